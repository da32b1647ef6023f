/*
 * Loads the ads configuration, preferring a plain JSON copy in the app's private files directory
 * and falling back to a packaged raw resource. load reads ads.json, parses it with Gson into Ads,
 * runs AdsManager.checkDataAds and hands the result to onSuccess on the main thread. If that file
 * is missing, blank or fails to parse, load reads the raw resource, passes it through
 * AESUtils.decode, refreshes ads.json through updateCache and delivers the parsed result the same
 * way. A single lazily created instance holds the resource name used for the fallback.
 */
package com.google.ads.pro.manager.local

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.pro.cache.Ads
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.remote.AdsManagerRemote
import com.google.ads.pro.utils.AESUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AdsManagerLocal private constructor() {

    /**
     * Resource entry name, without extension, looked up under the raw type in readDataLocalAds; a
     * name with no match makes that read return null.
     */
    private var nameFileDataConfigAdsLocal = "config_ads_local"
    private var nameFileDataConfigAdsCache = ".config_ads_cache.txt"

    fun setNameFileDataConfigAdsLocal(nameFileDataConfigAdsLocal: String) {
        this.nameFileDataConfigAdsLocal = nameFileDataConfigAdsLocal
    }

    fun setNameFileDataConfigAdsCache(nameFileDataConfigAdsCache: String) {
        this.nameFileDataConfigAdsCache = nameFileDataConfigAdsCache
    }

    /**
     * timeStart is taken before moving to the IO dispatcher, so the reported time covers file
     * reads and parsing and, on the fallback path, the 3000 ms delay; a fallback run therefore
     * reports at least 3000.
     */
    suspend fun load(context: Context, onSuccess: (Ads) -> Unit) {
        val timeStart = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            var dataJson: String?
            //region data
            val now = System.currentTimeMillis()
            val gson = Gson()
            dataJson = readDataCacheAds(context)?.trim()
            try {
                // A whitespace-only file is empty after trim and counts as missing, so load goes
                // straight to the packaged resource.
                if (!dataJson.isNullOrEmpty()) {
                    val dataAdsSuccess: Ads = gson.fromJson(dataJson, Ads::class.java)
                    Log.d(TAG, "TimeLoadData Cache : ${System.currentTimeMillis() - now}")
                    AdsManager.checkDataAds(dataAdsSuccess)
                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "Cache: Success")
                        onSuccess(dataAdsSuccess)
                    }
                    //analytics
                    val bundle = Bundle().apply {
                        this.putLong("time", System.currentTimeMillis() - timeStart)
                    }
                    Firebase.analytics.logEvent("Lib_Decode_time", bundle)
                    // Ends the IO block after a cache hit, so the packaged resource is not read on
                    // this path.
                    return@withContext
                } else {
                    Log.d(TAG, "Cache Error: null or empty")
                }
            } catch (e: Exception) {
                Log.d(TAG, "Cache Exception: " + e.message)
                //analytics
                val bundle = Bundle().apply {
                    this.putString("error_message", e.message)
                }
                Firebase.analytics.logEvent("DEV_read_cache_ads_error", bundle)
            }
            //endregion data
            //region newData
            dataJson = readDataLocalAds(context)?.trim()
            try {
                if (dataJson.isNullOrEmpty()) {
                    Log.d(TAG, "Local Error: null or empty")
                    Firebase.analytics.logEvent("DEV_cache_error", Bundle())
                } else {
                    // The packaged text is decoded before use, and ads.json receives the decoded
                    // text, so later cache hits parse it directly. If decode returns null, the !!
                    // throws and the catch below reports it.
                    val dataJsonDecode = AESUtils.decode(dataJson.trim())?.trim()
                    Log.d("AdsManagerRemote", "load: UpdateCacheLocal")
                    // The coroutine stays suspended for 3000 ms before the cache write, and
                    // onSuccess comes only after that.
                    delay(3000L)
                    // Leaves ads.json alone while AdsManagerRemote reports updatingCache as true.
                    updateCache(
                        context, dataJsonDecode!!, !AdsManagerRemote.getInstance().updatingCache
                    ) //force update cache unless remote is already updating it

                    val dataAdsSuccess: Ads = gson.fromJson(dataJsonDecode, Ads::class.java)
                    Log.d(TAG, "TimeLoadData NoCache : ${System.currentTimeMillis() - now}")
                    AdsManager.checkDataAds(dataAdsSuccess)
                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "Local: Success")
                        onSuccess(dataAdsSuccess)
                    }
                    val bundle = Bundle().apply {
                        this.putLong("time", System.currentTimeMillis() - timeStart)
                    }
                    Firebase.analytics.logEvent("Lib_Decode_time", bundle)
                }
            } catch (e: Exception) {
                Log.d(TAG, "Local Exception: " + e.message)
                //analytics
                val bundle = Bundle().apply {
                    this.putString("error_message", e.message)
                }
                Firebase.analytics.logEvent("DEV_read_local_ads_error", bundle)
            }
            //endregion newData
        }
    }

    /**
     * Overwrites ads.json in the files directory with json only when forceUpdate is true; with the
     * default false it only logs. The returned value is whatever the last call in the taken branch
     * yields and carries no success flag; write errors are logged and sent to analytics.
     */
    suspend fun updateCache(context: Context, json: String, forceUpdate: Boolean = false): Any =
        withContext(Dispatchers.IO) {
            try {
                if (forceUpdate) {
                    val time1 = System.currentTimeMillis()
                    // createNewFile leaves an existing file in place, and writeText then replaces
                    // its whole content.
                    val newConfig = File(context.filesDir, "ads.json").apply { this.createNewFile() }
                    newConfig.writeText(json)
                    Log.d(TAG, "Update Cache: Success")
                    Log.d(TAG, "TimeLoadData TimeUpdateCache: ${System.currentTimeMillis() - time1}")
                } else {
                    Log.d(TAG, "updateCache: None")
                }
            } catch (e: Exception) {
                Log.d(TAG, "Update Cache Exception: " + e.message)
                //analytics
                val bundle = Bundle().apply {
                    this.putString("error_message", e.message)
                }
                Firebase.analytics.logEvent("DEV_update_cache_error", bundle)
            }
        }

    /**
     * Returns the full text of ads.json, or null when that file does not exist; read errors are
     * not caught here and propagate to the caller.
     */
    private suspend fun readDataCacheAds(context: Context): String? {
        return withContext(Dispatchers.IO) {
            val fileAds = File(context.filesDir, "ads.json")
            if (fileAds.exists()) {
                FileInputStream(fileAds).use { inputStream ->
                    return@withContext inputStream.bufferedReader().use { it.readText() }
                }
            }
            return@withContext null
        }
    }

    private suspend fun readDataLocalAds(context: Context): String? {
        return withContext(Dispatchers.IO) {
            try {
                // getIdentifier yields 0 when no raw resource has this name, and openRawResource
                // then throws; the catch turns that into null plus an analytics event.
                val rawId =
                    context.resources.getIdentifier(
                        nameFileDataConfigAdsLocal, "raw", context.packageName
                    )

                context.resources.openRawResource(rawId).use { inputStream ->
                    return@withContext inputStream.bufferedReader()
                        .use { it.readText() } //resource local
                }
            } catch (e: Exception) {
                Log.d(TAG, "Local: readDataLocalAds error: ${e.message}")
                val bundle = Bundle().apply {
                    this.putString("error_event", "readDataLocalAds")
                    this.putString("error_message", e.message)
                }
                Firebase.analytics.logEvent("DEV_cache_error", bundle)
                return@withContext null
            }
        }
    }

    companion object {
        private const val TAG = "AdsManagerLocal"

        /**
         * by lazy uses synchronized initialization by default, so concurrent first accesses still
         * get one instance.
         */
        @JvmStatic
        internal val instance: AdsManagerLocal by lazy { AdsManagerLocal() }
    }
}
