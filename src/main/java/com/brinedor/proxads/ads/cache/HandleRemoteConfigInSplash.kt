/*
 * Applies a finished Remote Config fetch during splash to the in-memory cacheAds only, with no
 * persistent write and no analytics event. With no cache yet the parsed value replaces it whole;
 * otherwise only the four ad lists are copied in and every other field keeps its current value.
 */
package com.brinedor.proxads.ads.cache

import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.brinedor.proxads.ads.cache.data.Ads

internal suspend fun ProxAdsCache.handleRemoteConfigInSplash(
    task: Task<Boolean>,
    firebaseRemoteConfig: FirebaseRemoteConfig,
) {
    if (task.isComplete && task.isSuccessful) {
        try {
            val data = firebaseRemoteConfig.getString(keyRemoteConfig)
            val value = Gson().fromJson(data, Ads::class.java)
            checkDataAds(value)

            // If parsing or checkDataAds throws, this block is skipped and cacheAds stays as it
            // was.
            if (cacheAds == null) {
                Log.d("proxadscache", "RemoteConfigSplash: Task is successful (Full)")
                cacheAds = value
            } else {
                Log.d("proxadscache", "RemoteConfigSplash: Task is successful (Only InApp)")
                cacheAds!!.let { cache ->
                    cache.interstitials = value.interstitials
                    cache.rewards = value.rewards
                    cache.banners = value.banners
                    cache.natives = value.natives
                }
            }
        } catch (exception: Exception) {
            Log.d("proxadscache", "RemoteConfigSplash Exception: ${exception.message}")
        }

    } else {
        Log.d("proxadscache", "RemoteConfigSplash: Task is not successful")
    }
}
