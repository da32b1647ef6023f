/*
 * After a Remote Config fetch task finishes, reads the JSON under keyRemoteConfig, parses it into
 * Ads, validates it with checkDataAds and stores the raw string through updateCache. Firebase
 * Analytics gets a success or error event either way, while an unsuccessful task only writes a log
 * line.
 */
package com.brinedor.proxads.ads.cache

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.brinedor.proxads.ads.cache.data.Ads

internal suspend fun ProxAdsCache.handleRemoteConfig(
    task: Task<Boolean>,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    context: Context
) {
    if (task.isComplete && task.isSuccessful) {
        try {
            val data = firebaseRemoteConfig.getString(keyRemoteConfig)
            val value = Gson().fromJson(data, Ads::class.java)
            // A parse or validation exception jumps to the catch before updateCache, so this call
            // leaves the stored cache untouched.
            checkDataAds(value)
            updateCache(context, data)
            val bundle = Bundle()
            bundle.putString("key_config", keyRemoteConfig)
            // The success event carries the whole config string, not just the key.
            bundle.putString("config_content", data)
            Firebase.analytics.logEvent("REMOTE_CONFIG_SUCCESS", bundle)
        } catch (exception: Exception) {
            val bundle = Bundle()
            bundle.putString("key_config", keyRemoteConfig)
            bundle.putString("error_message", exception.message)
            Firebase.analytics.logEvent("REMOTE_CONFIG_ERROR", bundle)
            Log.d("proxadscache", "RemoteConfig Exception: ${exception.message}")
        }

    } else {
        Log.d("proxadscache", "RemoteConfig: Task is not successful")
    }
}
