/*
 * Sets up ads from a JSON config that comes from Firebase Remote Config or, as a fallback, from
 * data read on the device. One shared instance holds the setup state. init or initMediation marks
 * setup as running, then races a Remote Config fetch against a 10-second main-thread timer.
 * Whichever finishes first continues on an IO coroutine, and the other is ignored.
 * setupLocalDataAdsRemoteConfig parses stored JSON into Ads, reports through LoadCallback on the
 * main thread, and resetSetup clears the flags so setup can run again.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads
import com.brinedor.proxads.adsv3.remoteconfig.type.MediationType
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProxAdsConfig {

    companion object {
        /**
         * Milliseconds that init and initMediation wait for fetchAndActivate before they take the
         * timeout path instead.
         */
        private const val DEFAULT_TIMEOUT_REMOTE_CONFIG = 10000L
        private const val DELAY_RELOAD_BANNER = 5000L
        private const val DELAY_RELOAD_INIT = 5000L
        private const val DELAY_RELOAD_MRECS = 5000L
        private const val DELAY_RELOAD_NATIVE = 5000L
        private const val NAME_LOCAL_DATA_ADS_REMOTE_CONFIG = ".prox_local_data_ads_remote_config.txt"
        private const val TAG = "ProxAdsConfig"
        private var INSTANCE: ProxAdsConfig? = null

        @JvmStatic
        val instance: ProxAdsConfig
            get() {
                // Double-checked creation: the outer test skips the lock once the instance exists,
                // and the inner test stops two threads that both saw null from each building one.
                if (INSTANCE == null) {
                    synchronized(ProxAdsConfig::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsConfig()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * Passed to setMinimumFetchIntervalInSeconds, so it is in seconds; with 0, each init may go to
     * the server rather than reuse the cached config.
     */
    private var fetchTime: Long = 0
    private var idSplash: String? = null
    private var statusSplash: Boolean = false
    private var timeoutSplash: Int = 0
    private var typeSplash: String? = null
    internal var keyConfig: String = "config_ads"
    private var nameFileRemoteConfigAdsLocal: String = "config_ads_default"
    /**
     * Keys are arrays, which compare and hash by identity, so a lookup matches only the same array
     * object, not another array with equal contents.
     */
    private val collapsibleType = HashMap<Array<String>, String>()
    private val numberClick = HashMap<Array<String>, Int>()
    private val locationMediationStorage = HashMap<Array<String>, MediationAds>()
    private val pendingPreloadNativeAdsStorage = HashMap<Array<String>, Int>()
    private val pendingStyleNativeAdsStorage = HashMap<Array<String>, Int>()

    fun setReleaseFetchTime(fetchTime: Long) {
        this.fetchTime = fetchTime
    }

    fun setKeyConfig(keyConfig: String) {
        this.keyConfig = keyConfig
    }

    fun setNameFileRemoteConfigAdsLocal(nameFileRemoteConfigAdsLocal: String) {
        this.nameFileRemoteConfigAdsLocal = nameFileRemoteConfigAdsLocal
    }

    /**
     * isSetting is true from the start of init until a setup path ends, and isSetupSuccess stays
     * true after success; together they reject repeated init calls.
     */
    internal var isSetting: Boolean = false
    internal var isSetupSuccess: Boolean = false

    /**
     * Returns the state to its initial values and calls clearStorage, which lets init or
     * initMediation run again after a success or a stuck setup.
     */
    fun resetSetup() {
        isDataType = "unknown"
        isSetting = false
        isSetupSuccess = false
        clearStorage()
    }

    fun isSetupSuccess(): Boolean {
        return isSetupSuccess
    }

    private var isMediationType: String = "unknown"

    fun setMediationType(@MediationType mediationType: String) {
        isMediationType = mediationType
    }

    fun isMediationType() = isMediationType
    /**
     * Set to "local" after local setup succeeds and back to "unknown" on failure or reset.
     */
    internal var isDataType: String = "unknown"

    fun isDataType() = isDataType


    /**
     * Checks run in this order: network, then already set up, then in progress. Each rejection
     * calls onLoadFailed and returns without touching isSetting.
     */
    fun init(activity: Activity, callback: LoadCallback? = null) {
        if (!ProxAds.isNetworkAvailable(activity)) {
            callback?.onLoadFailed("The device is not connected to the internet")
            return
        }
        if (isSetupSuccess) {
            callback?.onLoadFailed("Task has been setup")
            return
        }
        if (isSetting) {
            callback?.onLoadFailed("Task is setting")
            return
        }

        // Set before any async work, so a second call made during the fetch is rejected with "Task
        // is setting".
        isSetting = true

        // Shared by the timer and the completion listener, which both run on the main thread, so
        // only the first of them to run goes on.
        var remoteConfigDone = false
        val handler = Handler(Looper.getMainLooper())
        // Example: if the fetch has not completed 10000 ms after init, this sets the flag and runs
        // initRunnable, and a later fetch completion returns early.
        handler.postDelayed({
            if (remoteConfigDone) return@postDelayed
            remoteConfigDone = true

            GlobalScope.launch(Dispatchers.IO) {
                initRunnable(activity, callback)
            }
        }, DEFAULT_TIMEOUT_REMOTE_CONFIG)

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchTime)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (remoteConfigDone) return@addOnCompleteListener
                remoteConfigDone = true

                // Drops the pending timeout once the fetch wins; the flag alone would also stop
                // it, but this frees the posted runnable.
                handler.removeCallbacksAndMessages(null)

                GlobalScope.launch(Dispatchers.IO) {
                    initTask(task, activity, callback, remoteConfig)
                }
            }
    }

    /**
     * Same race and guards as init, but the timeout leads to initMediationRunnable and completion
     * leads to initMediationTask.
     */
    fun initMediation(activity: Activity, callback: LoadCallback? = null) {
        if (!ProxAds.isNetworkAvailable(activity)) {
            callback?.onLoadFailed("The device is not connected to the internet")
            return
        }
        if (isSetupSuccess) {
            callback?.onLoadFailed("Task has been setup")
            return
        }
        if (isSetting) {
            callback?.onLoadFailed("Task is setting")
            return
        }

        isSetting = true

        var remoteConfigDone = false
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (remoteConfigDone) return@postDelayed
            remoteConfigDone = true

            GlobalScope.launch(Dispatchers.IO) {
                initMediationRunnable(activity, callback)
            }
        }, DEFAULT_TIMEOUT_REMOTE_CONFIG)

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchTime)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (remoteConfigDone) return@addOnCompleteListener
                remoteConfigDone = true

                handler.removeCallbacksAndMessages(null)

                GlobalScope.launch(Dispatchers.IO) {
                    initMediationTask(task, activity, callback, remoteConfig)
                }
            }
    }

    /**
     * Falls back in order: readLocalDataAdsRemoteConfig, then readFileRemoteConfigAdsDefaultLocal
     * if that is empty. If both are empty, it fails with Utils.NETWORK_UNAVAILABLE.
     */
    internal suspend fun setupLocalDataAdsRemoteConfig(activity: Activity, callback: LoadCallback?) {
        var dataRemoteConfigLocal = readLocalDataAdsRemoteConfig(activity)
        if (dataRemoteConfigLocal.isEmpty()) {
            dataRemoteConfigLocal = readFileRemoteConfigAdsDefaultLocal(activity)
        }

        if (dataRemoteConfigLocal.isNotEmpty()) {
            try {
                // Malformed JSON throws here and goes to the catch, as does any exception from
                // setupAds.
                val jsonAdsRemoteConfigLocal =
                    Gson().fromJson(dataRemoteConfigLocal, Ads::class.java)

                //Setup Ads with Remote Config
                if (jsonAdsRemoteConfigLocal.status == true) {
                    setupAds(activity, jsonAdsRemoteConfigLocal)
                }
                // A status that is false or null skips setupAds, yet setup still counts as
                // successful with data type "local".
                isSetupSuccess = true
                isSetting = false
                isDataType = "local"
                // Runs on the caller's coroutine dispatcher, so the callback is switched to the
                // main thread.
                withContext(Dispatchers.Main) {
                    callback?.onLoadSuccess()
                }
            } catch (e: Exception) {
                Log.d(TAG, "Local Exception: ${e.message}")
                // isSetting is cleared on every path, so a later init is not blocked by a failed
                // attempt.
                isSetupSuccess = false
                isSetting = false
                isDataType = "unknown"
                withContext(Dispatchers.Main) {
                    callback?.onLoadFailed(e.message)
                }
            }
        } else {
            isSetupSuccess = false
            isSetting = false
            isDataType = "unknown"
            withContext(Dispatchers.Main) {
                callback?.onLoadFailed(Utils.NETWORK_UNAVAILABLE)
            }
        }
    }

    /**
     * Holds an ad id and an optional click rate, the value type of locationMediationStorage; as an
     * inner class, each instance keeps a reference to its ProxAdsConfig.
     */
    inner class MediationAds(
        val id: String, val clickRate: Int?
    )
}
