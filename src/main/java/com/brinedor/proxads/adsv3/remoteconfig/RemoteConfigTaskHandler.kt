/*
 * Applies a fetched Firebase Remote Config value as a single Ads config, or uses the local copy
 * when the task is incomplete, failed, or processing throws. Parsed Ads run setupAds only when
 * status is true, and the raw string is saved locally after success.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProxAdsConfig.handleRemoteConfigTask(
    task: Task<Boolean>, activity: Activity, callback: LoadCallback?, remoteConfig: FirebaseRemoteConfig
) {
    if (!task.isComplete || !task.isSuccessful) {
        Log.d("ProxAdsConfig", "Remote: Task is not successful")
        setupLocalDataAdsRemoteConfig(activity, callback)
        return
    }

    try {
        val config = remoteConfig.getString(keyConfig)
        val ads = Gson().fromJson(config, Ads::class.java)
        if (ads.status == true) {
            setupAds(activity, ads)
        }
        isSetupSuccess = true
        isSetting = false
        isDataType = "remote"
        // The callback runs on Dispatchers.Main so listeners can touch UI, and the flags above are
        // already set, so the state reads as remote and finished by then.
        withContext(Dispatchers.Main) {
            Log.d("ProxAdsConfig", "Remote: Task is successful")
            callback?.onLoadSuccess()
        }
        writeLocalDataAdsRemoteConfig(activity, config)
    } catch (e: Exception) {
        // Any failure while applying the remote config falls back to the locally stored one
        Log.d("ProxAdsConfig", "Remote Exception: ${e.message}")
        setupLocalDataAdsRemoteConfig(activity, callback)
    }
}
