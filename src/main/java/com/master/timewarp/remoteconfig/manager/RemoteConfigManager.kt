/*
 * Fetches Firebase Remote Config when init is called, parses its values into public static fields
 * (some are also written to SharePreferenceExt), then runs queued callbacks. Callers use
 * addOnFetchSuccessListener: before the first fetch completes, the callback waits in a queue;
 * after that, it runs at once on the IO dispatcher. Until completion, the fields keep their
 * defaults or previously stored values. Queued listeners only run after init has been called and
 * its fetch has completed.
 */
package com.master.timewarp.remoteconfig.manager

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.ConfigAds
import com.master.timewarp.rate.RateConfig
import com.master.timewarp.remoteconfig.params.CameraRemoteConfigParams
import com.master.timewarp.remoteconfig.params.CmpParams
import com.master.timewarp.utils.SharePreferenceExt
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RemoteConfigManager {
    private var isFetchSuccess = false
    @JvmStatic
    fun init() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // An interval of 0 sends every fetch to the server instead of reusing cached values, and
        // each fetch is abandoned after 15 seconds.
        val build = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .setFetchTimeoutInSeconds(15L)
            .build()
        remoteConfig.setConfigSettingsAsync(build)
        Log.d("configRatings", "initRemoteConfig: ongoing")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // This completion listener runs on both success and failure of the Task. Setting
                // the flag first makes any listener added from this point run immediately instead
                // of being queued.
                isFetchSuccess = true
                freeScanCount = remoteConfig.getLong("config_free_scan_count").toInt()
                chooseLevelAds = remoteConfig.getString("config_ads_choose_level")
                val jsonCameraRemote = remoteConfig.getString("camera_config")
                // A blank value leaves the previously stored params in place, and those are still
                // written back to preferences below.
                if (!jsonCameraRemote.isNullOrBlank()) {
                    cameraRemoteConfigParams = Gson().fromJson(jsonCameraRemote, CameraRemoteConfigParams::class.java)
                }
                SharePreferenceExt.cameraRemoteConfigParams = cameraRemoteConfigParams
                val jsonConfigRating = remoteConfig.getString("config_rating_2")
                if (jsonConfigRating.isNotEmpty()) {
                    // The TypeToken keeps the generic element type, so Gson builds a
                    // List<RateConfig> rather than a list of maps.
                    val configRateType = object : TypeToken<List<RateConfig>>() {}.type
                    val configRating = Gson().fromJson<List<RateConfig>>(jsonConfigRating, configRateType)
                    SharePreferenceExt.configRating = configRating
                }
                Log.d("configRatings", "initRemoteConfig: $jsonConfigRating")
                isCameraFirst = remoteConfig.getBoolean("is_camera_first")
                showChooseLevel = remoteConfig.getBoolean("turn_on_choose_level_config")
                val jsonStringConfigOnboarding = remoteConfig.getString("config_onboarding_order_2")
                // An empty string keeps the current list, for example the default ["onboarding",
                // "language"].
                onBoardingScreenOrder2 = if (jsonStringConfigOnboarding.isEmpty()) onBoardingScreenOrder2
                else {
                    val type = object : TypeToken<List<String>>() {}.type
                    Gson().fromJson(jsonStringConfigOnboarding, type)
                }
                isShowRequestPermissionScreen = remoteConfig.getBoolean("config_show_request_permission_screen")

                val jsonStringCmp = remoteConfig.getString("CMP")
                cmpParams = if (jsonStringCmp.isEmpty()) cmpParams
                else Gson().fromJson(jsonStringCmp, CmpParams::class.java)

                val jsonStringAdsConfig = remoteConfig.getString("config_ads_141")
                if(!jsonStringAdsConfig.isNullOrEmpty()){
                    SharePreferenceExt.configAds = Gson().fromJson(jsonStringAdsConfig,ConfigAds::class.java)
                }

                // run queue task
                CoroutineScope(Dispatchers.IO).launch {
                    while (pendingOnSuccessTask.isNotEmpty()) {
                        pendingOnSuccessTask.poll()?.run()
                    }
                }

                SharePreferenceExt.configColor = remoteConfig.getBoolean("config_new_color_home_screen")

            }
            .addOnFailureListener {
                Log.d("configRatings", "initRemoteConfig: false")
                it.printStackTrace()
            }
    }

    /**
     * A concurrent queue is used because callers add from their own threads while the queue is
     * polled on an IO thread.
     */
    private val pendingOnSuccessTask = ConcurrentLinkedQueue<Runnable>()
    fun addOnFetchSuccessListener(listener: Runnable) {
        if (isFetchSuccess) {
            CoroutineScope(Dispatchers.IO).launch {
                listener.run()
            }
        } else {
            pendingOnSuccessTask.add(listener)
        }
    }

    @JvmStatic
    var freeScanCount = 0
    @JvmStatic
    var cameraRemoteConfigParams = SharePreferenceExt.cameraRemoteConfigParams
    @JvmStatic
    var chooseLevelAds = "none"
    @JvmStatic
    var isCameraFirst = false
    @JvmStatic
    var showChooseLevel = true
    @JvmStatic
    var onBoardingScreenOrder2 = listOf("onboarding", "language")
    @JvmStatic
    var isShowRequestPermissionScreen = true
    @JvmStatic
    var cmpParams = CmpParams()
}
