/*
 * Holds an ad configuration read from Firebase Remote Config and uses it to gate splash and
 * interstitial ads before handing loading and showing to ProxAds. loadRemoteConfigInSplash parses
 * the "ads_cache" JSON into cacheAds on a background coroutine. loadInterstitialAds waits briefly
 * for that value, then loadInterstitialAdsInternal finds the entry by its show id, checks the
 * status flags and passes the network-specific id and retry count to ProxAds. showSplashAds starts
 * showSplashAdsOrLoad at once or after a short wait, and that method loads into ProxAds storage
 * under a timeout and re-enters itself to show once the ad arrives. Both entry points first report
 * failure when a purchase is recorded or debug ad disabling is on.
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
import com.google.gson.GsonBuilder
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.cache.data.Interstitial
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.proxads.ads.callback.ShowAdsCallback
import com.brinedor.proxads.ads.type.SplashType
import com.brinedor.purchase.billing.ProxPurchase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProxAdsCache {

    /**
     * Parsed remote config; it stays null until a fetch succeeds with a non-null parse, and
     * loadInterstitialAdsInternal fails with the cache-null message while it is null.
     */
    private var cacheAds: Ads? = null

    /**
     * Click timestamps; in the code here they are only reset to zero by resetTimeClick.
     */
    private var lastInterstitialTimeClick: Long = 0
    private var lastRewardTimeClick: Long = 0

    /**
     * Passed to the Remote Config settings before each splash fetch; at 0 the fetch is not held
     * back by an earlier cached result.
     */
    private var minimumFetchIntervalInSeconds : Long = 0

    /**
     * Main-thread handler that owns the splash timeout; the show branch clears everything posted
     * to it with removeCallbacksAndMessages(null), so it must carry no other messages.
     */
    private val handlerSplashAds = Handler(Looper.getMainLooper())
    /**
     * True once the splash has timed out or begun showing; a late load success checks it so
     * nothing shows after a timeout, and each showSplashAdsOrLoad call resets it.
     */
    private var splashDone = false

    /**
     * Reference time for the 4 s minimum in callbackWithDelayIfNeed; it holds 0 until assigned.
     */
    private var startTimeLoading = 0L

    /**
     * File in filesDir whose absence makes isFirstShowSplashAds return true even after the
     * preference flag is cleared.
     */
    private var nameFileDataConfigAdsCache = ".config_ads_cache_v2_1.txt"

    companion object {
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                // Created lazily; the second null check inside the class lock stops two threads
                // that both saw null from each building an instance.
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
     * Entry point for a splash ad of type "open" or "inter"; timeout is in ms. With a purchase it
     * fails at once; with debug disabling it fails through the delayed path; for ad type "admob"
     * or "max" it proceeds at once; otherwise it polls every 100 ms for up to 3 s and then
     * proceeds regardless.
     */
    private fun showSplashAds(
        @SplashType type: String,
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        timeout: Int = 10000,
        maxRetryAttempt: Int = 0,
        dialogLoading: Boolean = true,
        tagAds : String = "Splash"
    ) {
        ProxPurchase.getInstance()
        if (ProxPurchase.checkPurchased()){
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d("proxadscache", "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return
        }

        if (ProxAds.instance.isDisableAdsDebug() == true){
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            callbackWithDelayIfNeed(activity, tagAds, message, callback)
            return
        }

        if (ProxAds.instance.isAdsType() == "admob" || ProxAds.instance.isAdsType() == "max"){
            showSplashAdsOrLoad(
                adsId, timeout, type, activity,
                maxRetryAttempt, tagAds, callback, dialogLoading
            )
            return
        }

        // The tick check needs both a parsed cache and a supported ad type; cancel() inside onTick
        // also stops the finish call, so showSplashAdsOrLoad starts only once either way.
        val countDownTimer = object : CountDownTimer(3000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (cacheAds != null && (ProxAds.instance.isAdsType() == "admob" || ProxAds.instance.isAdsType() == "max")){
                    Log.d("proxadscache", "$tagAds onTick: $millisUntilFinished")
                    cancel()
                    showSplashAdsOrLoad(
                        adsId, timeout, type, activity,
                        maxRetryAttempt, tagAds, callback, dialogLoading
                    )
                }
            }

            override fun onFinish() {
                showSplashAdsOrLoad(
                    adsId, timeout, type, activity,
                    maxRetryAttempt, tagAds, callback, dialogLoading
                )
            }
        }
        countDownTimer.start()
    }

    /**
     * Runs in two passes: when adsId is not yet in ProxAds storage, it arms the timeout and starts
     * a load. On load success it calls itself again with an effectively unbounded timeout to reach
     * the show branch.
     */
    private fun showSplashAdsOrLoad(
        adsId: String,
        timeout: Int,
        type: String,
        activity: Activity,
        maxRetryAttempt: Int,
        tagAds : String,
        callback: ShowAdsCallback,
        dialogLoading: Boolean
    ) {
        // Reset here so each pass, including the recursive one from onLoadSuccess, starts
        // unfinished.
        splashDone = false
        // Sets splashDone before failing, so a load that succeeds after the timeout is ignored;
        // nothing is reported if the activity is gone.
        val timeoutCallback = Runnable {
            if (!activity.isDestroyed && !activity.isFinishing) {
                Log.d("proxadscache", "$tagAds onShowFailed: Splash timeout")
                splashDone = true
                callback.onShowFailed("Splash timeout")
            }
        }
        if (!ProxAds.instance.isAdsStorageExists(adsId)) {
            // Example: with the default 10000 ms, a load still pending after 10 s ends in "Splash
            // timeout".
            handlerSplashAds.postDelayed(timeoutCallback, timeout.toLong())
            val callbackLoadAds = object : LoadAdsCallback {
                override fun onLoadFailed(message: String) {
                    // Cancels the timeout so a failed load is reported once and not again as a
                    // timeout.
                    handlerSplashAds.removeCallbacks(timeoutCallback)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // An app open failure on a live activity goes to
                        // loadInterstitialInSplashOpenFail with the same id and retry settings;
                        // other types report the load message directly.
                        if (type == "open") {
                            loadInterstitialInSplashOpenFail(
                                activity,
                                adsId,
                                callback,
                                maxRetryAttempt,
                                tagAds,
                                message
                            )
                        } else {
                            callback.onShowFailed(message)
                        }
                    } else {
                        callback.onShowFailed(message)
                    }
                }

                override fun onLoadSuccess() {
                    // The timeout was already reported; showing now would give the caller a second
                    // outcome.
                    if (splashDone) return
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // Int.MAX_VALUE keeps a timeout from firing if the second pass still finds
                        // no stored ad and loads again.
                        showSplashAdsOrLoad(
                            adsId,
                            Int.MAX_VALUE,
                            type,
                            activity,
                            maxRetryAttempt,
                            tagAds,
                            callback,
                            dialogLoading
                        )
                    } else {
                        callback.onShowFailed("ProxAdsCache activity")
                    }
                }
            }
            // Only "open" and "inter" start a load; for any other type only the armed timeout
            // remains.
            when (type) {
                "open" -> {
                    ProxAds.instance.loadAppOpenAds(
                        activity,
                        adsId,
                        callbackLoadAds,
                        maxRetryAttempt,
                        "${tagAds}AppOpen"
                    )
                }

                "inter" -> {
                    ProxAds.instance.loadInterstitialAds(
                        activity,
                        adsId,
                        callbackLoadAds,
                        maxRetryAttempt,
                        "${tagAds}Interstitial"
                    )
                }
            }
        } else if (!splashDone) {
            // Set before showing so a repeated pass cannot show twice; clearing all handler
            // messages also drops the pending timeout.
            splashDone = true
            handlerSplashAds.removeCallbacksAndMessages(null)
            val isAdsStorage = when (type) {
                "open" -> {
                    ProxAds.instance.showAppOpenAds(
                        activity,
                        adsId,
                        callback,
                        autoLoadAds = false,
                        maxRetryAttempt = maxRetryAttempt,
                        dialogLoading = dialogLoading,
                        tag = "${tagAds}AppOpen"
                    )
                }

                "inter" -> {
                    ProxAds.instance.showInterstitialAds(
                        activity,
                        adsId,
                        callback,
                        autoLoadAds = false,
                        maxRetryAttempt = maxRetryAttempt,
                        dialogLoading = dialogLoading,
                        tag = "${tagAds}Interstitial"
                    )
                }

                else -> {
                    false
                }
            }
            // The show call's result decides whether the stored ad under adsId is removed; any
            // other type yields false and leaves storage untouched.
            if (isAdsStorage) {
                ProxAds.instance.removeAdsStorage(adsId)
            }
        }
    }

    /**
     * Reports a show failure, held back on the first splash until startTimeLoading + 4000 ms and
     * dropped if the activity has ended by then. Example: started at 10000 and failing at 11500,
     * the callback is posted 2500 ms later; failing at 14500, it is called at once.
     */
    internal fun callbackWithDelayIfNeed(
        activity: Activity,
        tagAds: String,
        message: String,
        callback: ShowAdsCallback
    ) {
        val currentTime = System.currentTimeMillis()
        // On the first splash, the failure is reported no earlier than 4 s after loading started
        if (isFirstShowSplashAds(activity) && currentTime < startTimeLoading + 4000L) {
            // A fresh main-looper handler instead of handlerSplashAds, so this delayed failure is
            // not cleared by removeCallbacksAndMessages(null) in the show branch.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!activity.isDestroyed && !activity.isFinishing) {
                    Log.d("proxadscache", "$tagAds $message")
                    callback.onShowFailed(message)
                }
            }, startTimeLoading + 4000L - currentTime)
        } else {
            Log.d("proxadscache", "$tagAds $message")
            callback.onShowFailed(message)
        }
    }

    private fun resetTimeClick() {
        lastInterstitialTimeClick = 0
        lastRewardTimeClick = 0
    }

    /**
     * True while the preference flag is unset or true, or whenever the config file is missing from
     * filesDir.
     */
    private fun isFirstShowSplashAds(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences("prox", Activity.MODE_PRIVATE)
        return sharedPreferences.getBoolean("IS_FIRST_SHOW_SPLASH_ADS", true) ||
                !File(context.filesDir, nameFileDataConfigAdsCache).exists()
    }

    internal fun setFirstShowSplashAdsSuccess(context: Context) {
        val sharedPreferences = context.getSharedPreferences("prox", Activity.MODE_PRIVATE)
        // apply() writes to disk asynchronously, while reads in this process see the new value at
        // once.
        sharedPreferences.edit().putBoolean("IS_FIRST_SHOW_SPLASH_ADS", false).apply()
    }

    /**
     * Fetches and activates Remote Config, logs the elapsed time to Analytics, then parses the
     * "ads_cache" key into cacheAds off the main thread.
     */
    private fun loadRemoteConfigInSplash(activity: Activity) {
        val startTime = System.currentTimeMillis()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings =
            FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
                .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) {
                val endTime = System.currentTimeMillis()
                val time = endTime - startTime

                Firebase.analytics.logEvent("DEV_remote_config_ads_in_splash", Bundle().apply {
                    putLong("start_time_loading", startTime)
                    putLong("end_time_loading", endTime)
                    putLong("time_loading", time)
                })

                // Parsing runs on Dispatchers.IO; a failed fetch leaves cacheAds as it was.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        if (it.isSuccessful) {
                            // A missing key becomes an empty string, which Gson parses to null, so
                            // that case takes the ads == null branch.
                            val dataConfigJson = remoteConfig.all["ads_cache"]?.asString() ?: ""
                            val ads =
                                GsonBuilder()
                                    .disableHtmlEscaping()
                                    .create()
                                    .fromJson(
                                        dataConfigJson,
                                        Ads::class.java
                                    )
                            if (ads != null){
                                Log.d("proxadscache", "loadRemoteConfigInSplash: ads != null")
                                cacheAds = ads
                            } else {
                                Log.d("proxadscache", "loadRemoteConfigInSplash: ads == null")
                            }
                        }
                    } catch (e: Exception) {
                        // A malformed config leaves cacheAds unchanged
                    }
                }
            }
    }

    /**
     * Loads an interstitial by its show id; with a null callback, failures are only logged.
     * Purchase and debug checks fail at once; otherwise it loads immediately when the cache is
     * ready, or polls every 100 ms for up to 1 s and then tries regardless.
     */
    fun loadInterstitialAds(
        activity: Activity,
        idShowAds: String,
        callback: LoadAdsCallback? = null
    ) {
        ProxPurchase.getInstance()
        if (ProxPurchase.checkPurchased()){
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d("proxadscache", "Interstitial onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        if (ProxAds.instance.isDisableAdsDebug() == true){
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d("proxadscache", "Interstitial onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        if (cacheAds != null && (ProxAds.instance.isAdsType() == "admob" || ProxAds.instance.isAdsType() == "max")){
            loadInterstitialAdsInternal(activity, "Interstitial", callback, idShowAds)
            return
        }

        // If cache and type are not ready within the second, onFinish still calls the internal
        // method, which then fails with the cache-null or ad type message.
        val countDownTimer = object : CountDownTimer(1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (cacheAds != null && (ProxAds.instance.isAdsType() == "admob" || ProxAds.instance.isAdsType() == "max")){
                    Log.d("proxadscache", "Interstitial onTick: $millisUntilFinished")
                    cancel()
                    loadInterstitialAdsInternal(activity, "Interstitial", callback, idShowAds)
                }
            }

            override fun onFinish() {
                loadInterstitialAdsInternal(activity, "Interstitial", callback, idShowAds)
            }
        }
        countDownTimer.start()
    }

    /**
     * Checks run in order: cache present, cache status, an entry whose idShowAds matches, entry
     * status, interstitials group status, supported ad type. The first failing check reports its
     * message and stops.
     */
    private fun loadInterstitialAdsInternal(
        activity: Activity,
        tag: String,
        callback: LoadAdsCallback?,
        idShowAds: String
    ) {
        if (cacheAds == null){
            val message = activity.getString(R.string._cache_ads_is_null)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        if (!cacheAds!!.status){
            val message = activity.getString(R.string._all_status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        val idAds: String?
        val maxRetryAttempt: Int

        var interstitialItem: Interstitial? = null
        // firstOrNull is used for its side effect of capturing the matching entry; when nothing
        // matches, the elvis run block reports the id error and returns from this method.
        cacheAds!!.interstitials.values.firstOrNull {
            if (it.idShowAds == idShowAds){
                interstitialItem = it
                return@firstOrNull true
            }
            false
        }?.idShowAds ?: run {
            val message = activity.getString(R.string._id_show_ads_is_error)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        if (interstitialItem == null){
            val message = activity.getString(R.string._cache_null)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        if (!interstitialItem!!.status){
            val message = activity.getString(R.string._status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        if (!cacheAds!!.interstitials.status) {
            val message = activity.getString(R.string._interstitial_status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // admob takes idAdmob and max takes idMax; the !! below then requires that id to be
        // non-null in the parsed config.
        when (ProxAds.instance.isAdsType()) {
            "admob" -> {
                idAds = interstitialItem!!.idAds.idAdmob
            }
            "max" -> {
                idAds = interstitialItem!!.idAds.idMax
            }
            else -> {
                Log.d("proxadscache", "$tag ProxAds.instance.isAdsType() error")
                callback?.onLoadFailed("ProxAds.instance.isAdsType() error")
                return
            }
        }

        // A retry count set on the entry overrides the group default. Example: with the entry at
        // null and the group at 3 the result is 3; with the entry at 1 it is 1.
        maxRetryAttempt = if (interstitialItem!!.maxRetryAttempt == null) {
            cacheAds!!.interstitials.maxRetryAttempt
        } else {
            interstitialItem!!.maxRetryAttempt!!
        }
        // The resolved id and retry count go to ProxAds together with the same nullable callback.
        ProxAds.instance.loadInterstitialAds(
            activity, idAds!!, callback, maxRetryAttempt, tag
        )
    }

}
