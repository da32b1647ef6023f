/*
 * Holds one shared ad configuration and runs the splash-ad flow. loadCache reads an encrypted
 * cache file first and a local file second, decodes each with AESUtils and parses it with Gson
 * into Ads, then stores the result in cacheAds. The isSetting and isSetupSuccess flags guard the
 * loading work. showSplashAds checks the purchase and debug switches, waits up to one second for
 * cacheAds and a supported network type, then lets showAds pick the ad ID. loadRemoteConfig
 * fetches Firebase Remote Config, logs how long the fetch took, and passes the result to
 * handleRemoteConfigResult on the IO dispatcher.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.proxads.ads.callback.ShowAdsCallback
import com.brinedor.proxads.utils.AESUtils
import com.brinedor.purchase.billing.ProxPurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor means callers obtain the object only through instance.
 */
class ProxAdsCache private constructor() {

    /**
     * Read by showAds on every splash attempt. loadCache fills it only while it is still null, so
     * an existing value is never replaced there.
     */
    internal var cacheAds: Ads? = null
    internal var splashDone = false

    var nameFileDataConfigAdsLocal = "config_ads_local"
    var nameFileDataConfigAdsCache = ".config_ads_cache_v2_1.txt"

    /**
     * Applied to the Remote Config settings each time loadRemoteConfig runs.
     */
    var minimumFetchIntervalInSeconds : Long = 0

    /**
     * Set to true even when neither file yields data, so later loadCache calls answer from
     * cacheAds without reading again.
     */
    private var isSetupSuccess = false
    private var isSetting = false
    // unknown - cache or local
    private var isDataType = "unknown"

    internal val handlerSplashAds = Handler(Looper.getMainLooper())
    // trạng thái loading
    private var startTimeLoading: Long = 0L

    // số lần click quảng cáo
    private val numberClick = hashMapOf<String, Int>()

    // key remote config
    var keyRemoteConfig = "config_ads_default"

    var lastInterstitialTimeClick: Long = 0
    var lastRewardTimeClick: Long = 0

    companion object {
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                // The second null check inside the lock stops two threads that passed the first
                // check from each building an instance.
                if (INSTANCE == null) {
                    synchronized(ProxAdsCache::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsCache()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * Tải dữ liệu từ cache hoặc local khi bắt đầu ứng dụng
     * @param context context của application
     * @param callback callback trả về kết quả thành công hay thất bại
     */
    fun loadCache(context: Context, callback: LoadAdsCallback? = null) {
        // After setup, the outcome depends only on whether cacheAds ended up set.
        if (isSetupSuccess) {
            if (cacheAds == null) {
                context.getString(R.string._cache_ads_is_null).also { message ->
                    Log.d("proxadscache", message)
                    callback?.onLoadFailed(message)
                } 
                return
            }
            context.getString(R.string._task_is_successful).also {
                Log.d("proxadscache", it)
                callback?.onLoadSuccess()
            }
            return
        }

        // A call made while the IO job is still running fails at once with a message; it is not
        // queued for the result.
        if (isSetting) {
            context.getString(R.string._task_is_setting).also {
                Log.d("proxadscache", it)
                callback?.onLoadFailed(it)
            }
            return
        }
        isSetting = true
        // File reading and decoding run on the IO dispatcher, and every callback is switched to
        // Main before it fires.
        CoroutineScope(Dispatchers.IO).launch {
            var ads: Ads
            val cacheData = readDataCacheAds(context)
            if (cacheData.isNullOrBlank()) {
                "Cache null or Cache empty".also {
                    Log.d("proxadscache", it)
                }
            } else {
                try {
                    // Any exception from decoding, parsing or checkDataAds is caught below, and
                    // control then falls through to the local file.
                    val dataDecrypt = AESUtils.decode(cacheData.trim())
                    val gson = Gson()
                    ads = gson.fromJson(dataDecrypt, Ads::class.java)
                    checkDataAds(ads)
                    clearStorage()
                    // An existing cacheAds is kept, but the flags still record this load as a
                    // success.
                    if (cacheAds == null) {
                        "Cache: Task is successful".also {
                            Log.d("proxadscache", it)
                        }
                        cacheAds = ads
                    }
                    isSetupSuccess = true
                    isSetting = false
                    isDataType = "cache"

                    withContext(Dispatchers.Main) {
                        callback?.onLoadSuccess()
                    }
                    return@launch
                } catch (e: Exception) {
                    "Cache Exception: ${e.message}".also {
                        Log.d("proxadscache", it)
                    } 
                }
            }

            // The local file is reached only when the cache was blank or threw an exception.
            val localData = readDataLocalAds(context)
            if (localData.isNullOrBlank()) {
                "Local null or Local empty".also {
                    Log.d("proxadscache", it)
                }
            } else {
                try {
                    val dataDecrypt = AESUtils.decode(localData.trim())
                    val gson = Gson()
                    ads = gson.fromJson(dataDecrypt, Ads::class.java)
                    checkDataAds(ads)
                    clearStorage()

                    if (cacheAds == null) {
                        "Local: Task is successful".also {
                            Log.d("proxadscache", it)
                        }
                        cacheAds = ads
                    }
                    isSetupSuccess = true
                    isSetting = false
                    isDataType = "local"

                    withContext(Dispatchers.Main) {
                        callback?.onLoadSuccess()
                    }
                    return@launch
                } catch (e: Exception) {
                    "Local Exception: ${e.message}".also {
                        Log.d("proxadscache", it)
                    }
                }
            }
            // Both sources failed. The load is still marked as done, so later calls fail
            // synchronously through the isSetupSuccess branch.
            isSetupSuccess = true
            isSetting = false
            isDataType = "unknown"
            withContext(Dispatchers.Main) {
                callback?.onLoadFailed(context.getString(R.string._cache_ads_is_null))
            }
            return@launch
        }
    }

    fun loadRemoteConfig(context: Context) {
        // This local value hides the startTimeLoading field, so a Remote Config fetch does not
        // disturb the splash timing.
        val startTimeLoading = System.currentTimeMillis()
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
            .build()

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The listener runs on success and on failure alike, so the timing event is logged either
        // way.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->

                val endTimeLoading = System.currentTimeMillis()
                Bundle().apply {
                    putLong("start_time_loading", startTimeLoading)
                    putLong("end_time_loading", endTimeLoading)
                    // For example, a start of 1000 and an end of 1450 log a time_loading of 450
                    // ms.
                    putLong("time_loading", endTimeLoading - startTimeLoading)
                }.also {
                    Firebase.analytics.logEvent("DEV_remote_config_ads", it)
                }

                CoroutineScope(Dispatchers.IO).launch {
                    // The result is handled off the main thread, and the singleton is passed along
                    // so the handler can update it.
                    handleRemoteConfigResult(task, firebaseRemoteConfig, this@ProxAdsCache, context)
                }
            }
    }

    /**
     * @param activity activity khi khởi động ứng dụng
     * @param callback callback ShowAdsCallback trả về kết quả thành công hay thất bại ?
     */
    fun showSplashAds(activity: Activity, callback: ShowAdsCallback) {
        // The click timestamps are reset before any early return.
        resetTimeClick()
        // remote config chỉ load khi lần đầu hiển thị splash
        if (isFirstShowSplashAds(activity)) {
            // Remote Config is loaded only on the first splash display.
            loadRemoteConfigInSplash(activity)
        }
        startTimeLoading = System.currentTimeMillis()

        ProxPurchase.getInstance()
        // Purchased users get onShowFailed directly, without going through callbackWithDelayIfNeed
        // like the other failure paths.
        if (ProxPurchase.checkPurchased()) {
            activity.getString(R.string._item_is_already_purchased).also {
                Log.d("proxadscache", "Splash: $it")
                callback.onShowFailed(it)
            }
            return
        }
        // Comparing with true keeps a null flag from counting as disabled.
        if (ProxAds.instance.isDisableAdsDebug == true) {
            activity.getString(R.string._is_disable_ads_debug_is_true).also {
                callbackWithDelayIfNeed(activity, "Splash", it, callback)
            }
            return
        }

        if (cacheAds != null && (ProxAds.instance.isAdsType == "admob" || ProxAds.instance.isAdsType == "max")) {
            showAds(activity, "Splash", callback)
        } else {
            // Checks every 100 ms for up to 1000 ms. If cacheAds is ready at about 300 ms, the
            // tick calls cancel() so onFinish never runs. If it never becomes ready, onFinish
            // still calls showAds, which then reports the failure.
            object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    if (cacheAds != null && (ProxAds.instance.isAdsType == "admob" || ProxAds.instance.isAdsType == "max")) {
                        Log.d("proxadscache", "Splash" + " onTick: " + millisUntilFinished)
                        cancel()
                        showAds(activity, "Splash", callback)
                    }
                }
                override fun onFinish() {
                    showAds(activity, "Splash", callback)
                }
            }.start()
        }
    }

    private fun showAds(activity: Activity, tagAds: String, callback: ShowAdsCallback) {
        if (cacheAds == null) {
            activity.getString(R.string._cache_ads_is_null).also {
                callbackWithDelayIfNeed(activity, tagAds, it, callback)
            }
            return
        }
        // The global switch and the splash switch must both be true for an ad to load.
        if (!cacheAds!!.status || !cacheAds!!.splash.status) {
            activity.getString(R.string._status_false).also {
                callbackWithDelayIfNeed(activity, tagAds, it, callback)
            }
            return
        }

        val adId: String?
        if (ProxAds.instance.isAdsType == "admob") {
            adId = if (cacheAds!!.splash.type == "open") cacheAds!!.splash.idAppOpenAds.idAdmob
            else cacheAds!!.splash.idInterAds.idAdmob
        } else if (ProxAds.instance.isAdsType == "max") {
            adId = if (cacheAds!!.splash.type == "open") cacheAds!!.splash.idAppOpenAds.idMax
            else cacheAds!!.splash.idInterAds.idMax
        } else {
            // A network type other than "admob" or "max" ends here with a fixed error message.
            callbackWithDelayIfNeed(activity, tagAds, "ProxAds.instance.isAdsType() error", callback)
            return
        }
        // Hands the ad type, ID, timeout, retry limit and loading-dialog setting to the
        // showSplashAds overload. The adId!! call throws if the chosen ID is null.
        showSplashAds(
                cacheAds!!.splash.type,
                activity,
                adId!!,
                callback,
                cacheAds!!.splash.timeout,
                cacheAds!!.splash.maxRetryAttempt,
                cacheAds!!.splash.dialogLoading,
                tagAds
            )
    }

}
