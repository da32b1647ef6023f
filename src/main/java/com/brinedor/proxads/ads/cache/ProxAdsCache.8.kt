package com.brinedor.proxads.ads.cache

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.io.File
import java.io.FileInputStream

// Reads the ad configuration from the bundled raw resource and from the cached
// file in the app's files directory, and provides the shared singleton instance.
class ProxAdsCache {
    private var nameFileDataConfigAdsLocal = "config_ads_local"
    private var nameFileDataConfigAdsCache = ".config_ads_cache_v2_1.txt"

    private fun readDataLocalAds(context: Context): String? {
        try {
            val resources = context.resources
            val rawName = nameFileDataConfigAdsLocal
            // getIdentifier returns 0 when no raw resource has this name, so openRawResource
            // throws and the method falls through to the catch and returns null.
            val resourceId = resources.getIdentifier(rawName, "raw", context.packageName)
            val inputStream = context.resources.openRawResource(resourceId)
            val text = inputStream.bufferedReader().use { it.readText() }
            inputStream.close()
            return text
        } catch (e: Exception) {
            Log.d("proxadscache", "Local: readDataLocalAds error: ${e.message}")
            val bundle = Bundle()
            bundle.putString("error_event", "readDataLocalAds")
            bundle.putString("error_message", e.message)
            // Any failure is reported as a "DEV_cache_error" event that names the failing method
            // and carries the exception message.
            Firebase.analytics.logEvent("DEV_cache_error", bundle)
        }
        return null
    }

    private fun readDataCacheAds(context: Context): String? {
        // Create a File object for the cache file
        val file = File(context.filesDir, nameFileDataConfigAdsCache)

        // Check if the file exists
        if (!file.exists()) return null

        // Read content from the input stream
        val inputStream = FileInputStream(file)
        // Closing the reader also closes the file stream. Read errors are not caught here, so they
        // reach the caller, unlike failures of the bundled resource read.
        val content = inputStream.bufferedReader().use { it.readText() }
        return content
    }

    companion object {
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                if (INSTANCE == null) {
                    synchronized(ProxAdsCache::class.java) {
                        // The second check runs under the lock, so threads that race past the
                        // first check still create only one instance.
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsCache()
                        }
                    }
                }
                return INSTANCE!!
            }
    }
}
