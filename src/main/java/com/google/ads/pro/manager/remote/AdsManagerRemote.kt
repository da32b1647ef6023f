/*
 * Loads the ads configuration from remote config. After a fetch, a background coroutine reads the
 * JSON string under the current key, parses it into Ads and checks it. It hands the result to the
 * caller on the main thread, then logs the load time and writes the raw string to the local cache.
 * Any exception from these steps is logged to analytics and reported through onFailed.
 * onFetchRemoteConfigComplete is called after either path, and a single lazily created instance is
 * shared.
 */
package com.google.ads.pro.manager.remote

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.ads.pro.cache.Ads
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.local.AdsManagerLocal
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.remoteconfig.RemoteConfigManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsManagerRemote private constructor() {
    /**
     * Set to true only when a cache write begins; nothing in this class resets it.
     */
    var updatingCache = false

    private var keyRemoteConfig = "config_ads_remote"

    /**
     * Changes the remote config key; the local cache file name follows the key.
     * */
    fun setKeyRemoteConfig(keyRemoteConfig: String) {
        this.keyRemoteConfig = keyRemoteConfig
        // For example, key "config_ads_remote" gives the cache file ".config_ads_remote.txt", so
        // call this before load to keep the read key and the cache file paired.
        AdsManagerLocal.getInstance().nameFileDataConfigAdsCache = ".${keyRemoteConfig}.txt"
    }


    /**
     * The body only registers a fetch callback, so results arrive through the callbacks, not when
     * this function returns.
     */
    suspend fun load(
        context: Context,
        onSuccess: (Ads) -> Unit,
        onFailed: () -> Unit,
        onFetchRemoteConfigComplete: (FirebaseRemoteConfig) -> Unit
    ) {
        val beginTime = System.currentTimeMillis()

        RemoteConfigManager.getInstance().fetch { remoteConfig ->
            var dataAds: String = ""
            CoroutineScope(Dispatchers.IO).launch {
                var e: Exception? = null
                try {
                    dataAds = remoteConfig.getString(keyRemoteConfig).trim()
                    val ads = Gson().fromJson(dataAds, Ads::class.java)
                    AdsManager.checkDataAds(ads)
                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "Remote: Success")
                        onSuccess.invoke(ads)
                    }
                } catch (ex: Exception) {
                    // Keeping the exception lets analytics and onFailed run from one place.
                    e = ex
                }

                // onSuccess has already run here, so a failure in this block still leads to
                // onFailed after it.
                if (e == null) {
                    try {
                        val endTime = System.currentTimeMillis()
                        val bundle = Bundle()
                        // Measured from the start of load, so it includes the fetch wait as well
                        // as parsing.
                        bundle.putLong("time", endTime - beginTime)
                        Firebase.analytics.logEvent("Lib_Remote_config_load_time", bundle)

                        Log.d(TAG, "load: UpdateCacheRemote")
                        updatingCache = true
                        AdsManagerLocal.getInstance().updateCache(context, dataAds, true)
                    } catch (ex: Exception) {
                        e = ex
                    }
                }

                //Always log error
                e?.let { ex ->
                    Log.d(TAG, "Remote Exception: ${ex.message}")

                    val bundle = Bundle()
                    bundle.putString("error_event", "loadCache")
                    bundle.putString("error_message", ex.message)
                    Firebase.analytics.logEvent("DEV_read_remote_ads_error", bundle)

                    withContext(Dispatchers.Main) {
                        onFailed.invoke()
                    }
                }

                withContext(Dispatchers.Main) {
                    onFetchRemoteConfigComplete(remoteConfig)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AdsManagerRemote"

        private val instance: AdsManagerRemote by lazy { AdsManagerRemote() }

        @JvmStatic
        internal fun getInstance() = instance
    }
}
