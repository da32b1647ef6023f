/*
 * Applies a fetched Firebase Remote Config value as a multiple-mediation setup, or uses the
 * locally stored config when the fetch task failed or applying it throws. On success it parses the
 * JSON under keyConfig with Gson and runs setupMediation. It then marks ProxAdsConfig as set up
 * from remote, notifies the callback on the main thread, and saves the raw string locally for
 * later fallbacks.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProxAdsConfig.handleMediationConfigTask(
    task: Task<Boolean>, activity: Activity, callback: LoadCallback?, remoteConfig: FirebaseRemoteConfig
) {
    if (!task.isComplete || !task.isSuccessful) {
        Log.d("ProxAdsConfig", "Remote: Task is not successful")
        setupLocalDataMediationAdsRemoteConfig(activity, callback)
        return
    }

    try {
        val config = remoteConfig.getString(keyConfig)
        val multipleMediation = Gson().fromJson(config, MultipleMediation::class.java)
        // status is a nullable Boolean, so null or false skips mediation setup, yet the load is
        // still reported as successful.
        if (multipleMediation.status == true) {
            setupMediation(activity, multipleMediation)
        }
        isSetupSuccess = true
        isSetting = false
        isDataType = "remote"
        withContext(Dispatchers.Main) {
            Log.d("ProxAdsConfig", "Remote: Task is successful")
            callback?.onLoadSuccess()
        }
        writeLocalDataAdsRemoteConfig(activity, config)
    } catch (e: Exception) {
        // Any failure while applying the remote config falls back to the locally stored one
        Log.d("ProxAdsConfig", "Remote Exception: ${e.message}")
        setupLocalDataMediationAdsRemoteConfig(activity, callback)
    }
}
