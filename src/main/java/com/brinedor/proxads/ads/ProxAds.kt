/*
 * Acts as the one entry point an app uses to load and show full-screen, banner and native ads
 * through either of two networks, chosen at runtime by setAdsType, and to report ad revenue to
 * Firebase Analytics. Interstitial, app open and reward objects are built once per ad ID, kept in
 * adsStorage and reused by later calls, while banner and native objects are built fresh and
 * returned. Every entry first rejects requests when a purchase is recorded or ads are disabled for
 * debug. Full-screen load paths called before a network is chosen poll for up to one second.
 * Splash display pairs a load with a timeout on a shared main-thread handler.
 */
package com.brinedor.proxads.ads

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ntduc.kprogresshud.KProgressHUD
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.admob.AdmobAppOpenAds
import com.brinedor.proxads.ads.admob.AdmobBannerAds
import com.brinedor.proxads.ads.admob.AdmobInterstitialAds
import com.brinedor.proxads.ads.admob.AdmobNativeAds
import com.brinedor.proxads.ads.admob.AdmobRewardAds
import com.brinedor.proxads.ads.base.BannerAds
import com.brinedor.proxads.ads.base.BaseAds
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.base.NativeAds
import com.brinedor.proxads.ads.cache.data.Native
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.proxads.ads.callback.ShowAdsCallback
import com.brinedor.proxads.ads.max.MaxAppOpenAds
import com.brinedor.proxads.ads.max.MaxBannerAds
import com.brinedor.proxads.ads.max.MaxInterstitialAds
import com.brinedor.proxads.ads.max.MaxNativeAds
import com.brinedor.proxads.ads.max.MaxRewardAds
import com.brinedor.proxads.ads.type.AdsType
import com.brinedor.proxads.ads.type.MediationType
import com.brinedor.proxads.ads.type.SplashType
import com.brinedor.purchase.billing.ProxPurchase

import java.io.File
import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * Singleton reached through getInstance; the private constructor means every caller shares one
 * adsStorage, one native style table and one splash timeout handler. The class does no locking
 * apart from creating the instance.
 */
class ProxAds private constructor() {
    /**
     * Full-screen ad objects keyed by the ID the caller passed, not by the literal debug ID that
     * may be handed to the network. An entry is added the first time a load for an unknown ID
     * builds an object, and is removed only by removeAdsStorage, which splash display calls after
     * a successful show. Interstitial, app open and reward objects share this map, so reusing one
     * ID across formats returns whichever object was stored first.
     */
    private val adsStorage = HashMap<String, BaseAds<*>>()
    /**
     * Main-looper handler used only for the splash timeout, so removeCallbacksAndMessages(null) on
     * it cancels every pending splash timeout without touching posts on other handlers.
     */
    private val handlerSplashAds = Handler(Looper.getMainLooper())
    /**
     * Lets the timeout runnable and the show branch act only once between them; reset to false at
     * the start of each splash attempt.
     */
    private var splashDone: Boolean = false
    /**
     * Set only by setAdsType. Until it holds "admob" or "max", full-screen loads and splash
     * display poll for it, and after the poll ends the internal builders fail with
     * _ads_type_unknown.
     */
    var isAdsType: String = "unknown"
        private set
    /**
     * The three debug flags start as null and every check compares with == true, so null and false
     * behave the same.
     */
    var isDisableAdsDebug: Boolean? = null
        private set
    var isAdsIdTestDebug: Boolean? = null
        private set
    var isPurchasedDebug: Boolean? = null
        private set
    @MediationType
    var isMediationType: String = "unknown"

    fun setAdsIdTestDebug(isAdsIdTestDebug: Boolean) {
        this.isAdsIdTestDebug = isAdsIdTestDebug
    }

    fun setDisableAdsDebug(isDisableAdsDebug: Boolean) {
        this.isDisableAdsDebug = isDisableAdsDebug
    }

    fun setPurchasedDebug(isPurchasedDebug: Boolean) {
        this.isPurchasedDebug = isPurchasedDebug
    }

    /**
     * Stores the type before initialising, so calls already polling in a CountDownTimer can
     * proceed at their next tick. Only "admob" and "max" trigger SDK setup; any other string is
     * stored but initialises nothing. listTestDeviceId is used only for "admob".
     */
    fun setAdsType(context: Context, @AdsType adsType: String, listTestDeviceId: List<String> = emptyList()) {
        isAdsType = adsType
        when (isAdsType) {
            "admob" -> initAdmob(context, listTestDeviceId)
            "max" -> initMax(context)
        }
    }

    /**
     * Only a non-null map entry counts; the check does not ask whether the stored ad has finished
     * loading.
     */
    fun isAdsStorageExists(adsId: String): Boolean {
        return adsStorage[adsId] != null
    }

    /**
     * Drops the stored object so the next load for this ID builds a new one; removing an absent ID
     * does nothing.
     */
    fun removeAdsStorage(adsId: String) {
        adsStorage.remove(adsId)
    }

    /**
     * Loads and then shows an app open or interstitial ad at launch, bounded by timeout
     * milliseconds. Purchase and debug-disable checks report through onShowFailed before anything
     * is scheduled. If no network type is set yet, a one-second timer polls every 100 ms and
     * proceeds as soon as one appears. The default maxRetryAttempt of 0 differs from the load
     * methods' default of 1.
     */
    fun showSplashAds(
        @SplashType type: String,
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        timeout: Int = 10000,
        maxRetryAttempt: Int = 0,
        dialogLoading: Boolean = true,
        tagAds: String = "Splash"
    ) {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return
        }

        //Wait until the ads type is set before loading
        if (isAdsType == "admob" || isAdsType == "max") {
            showSplashAdsInternal(
                this,
                adsId,
                timeout,
                type,
                activity,
                maxRetryAttempt,
                tagAds,
                callback,
                dialogLoading
            )
        } else {
            object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdsType == "admob" || isAdsType == "max") {
                        val message = "$millisUntilFinished"
                        Log.d(TAG, "$tagAds onTick: $message")
                        // cancel stops the countdown so onFinish does not start a second attempt
                        // after this tick has already started one; the same pattern is used in
                        // every polling timer below.
                        cancel()
                        showSplashAdsInternal(
                            this@ProxAds,
                            adsId,
                            timeout,
                            type,
                            activity,
                            maxRetryAttempt,
                            tagAds,
                            callback,
                            dialogLoading
                        )
                    }
                }

                /**
                 * Runs only if no tick found a type, and proceeds regardless; for splash that
                 * leads into loadAppOpenAds or loadInterstitialAds, which run their own polling
                 * timer, while the timeout posted in showSplashAdsInternal bounds the overall
                 * wait.
                 */
                override fun onFinish() {
                    showSplashAdsInternal(
                        this@ProxAds,
                        adsId,
                        timeout,
                        type,
                        activity,
                        maxRetryAttempt,
                        tagAds,
                        callback,
                        dialogLoading
                    )
                }
            }.start()
        }
    }

    /**
     * Takes the singleton as proxAds so timer callbacks can call it with this@ProxAds. With no
     * stored ad for adsId it posts the timeout and starts a load whose SplashLoadAdsCallback
     * carries the splash parameters; with a stored ad it shows at once with autoReload false. A
     * type other than "open" or "inter" starts no load in the first branch and yields false in the
     * second.
     */
    private fun showSplashAdsInternal(
        proxAds: ProxAds,
        adsId: String,
        timeout: Int,
        type: String,
        activity: Activity,
        maxRetryAttempt: Int,
        tagAds: String,
        callback: ShowAdsCallback,
        dialogLoading: Boolean
    ) {
        // Reset before the runnable or the show branch can test it, so a flag left true by an
        // earlier splash does not block this one.
        proxAds.splashDone = false
        // Timeout path: if the show branch already ran it does nothing; otherwise it claims
        // splashDone and reports the time-out through onShowFailed, but only while the activity is
        // neither destroyed nor finishing.
        val runnable = Runnable {
            if (proxAds.splashDone) {
                return@Runnable
            }

            proxAds.splashDone = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                val message = activity.getString(R.string._ads_request_timed_out)
                Log.d(TAG, "$tagAds onLoadFailed: $message")
                callback.onShowFailed(message)
            }
        }

        // Check if ads exist in self storage.
        if (!proxAds.isAdsStorageExists(adsId)) {
            // Call timeout when start loading
            proxAds.handlerSplashAds.postDelayed(runnable, timeout.toLong())

            // Load and show
            val splashLoadAdsCallback = SplashLoadAdsCallback(
                proxAds,
                activity,
                type,
                adsId,
                callback,
                maxRetryAttempt,
                dialogLoading,
                tagAds
            )
            // Load tags gain a format suffix, so the default tag "Splash" becomes "SplashAppOpen"
            // or "SplashInterstitial", and the builders then prefix the network, giving for
            // example "AdmobSplashAppOpen".
            when (type) {
                "open" -> proxAds.loadAppOpenAds(
                    activity,
                    adsId,
                    splashLoadAdsCallback,
                    maxRetryAttempt,
                    "${tagAds}AppOpen"
                )

                "inter" -> proxAds.loadInterstitialAds(
                    activity,
                    adsId,
                    splashLoadAdsCallback,
                    maxRetryAttempt,
                    "${tagAds}Interstitial"
                )
            }
        } else {
            // Stored-ad branch: if the timeout already claimed this splash, nothing is shown.
            if (proxAds.splashDone) {
                return
            }
            // Claiming the flag and then clearing the handler cancels the pending timeout, so
            // onShowFailed is not sent after the show has started.
            proxAds.splashDone = true

            // Remove callback timeout
            proxAds.handlerSplashAds.removeCallbacksAndMessages(null)

            //Show Ads
            val isShowSuccess = when (type) {
                "open" -> proxAds.showAppOpenAds(
                    activity,
                    adsId,
                    callback,
                    false,
                    maxRetryAttempt,
                    dialogLoading,
                    "${tagAds}AppOpen"
                )

                "inter" -> proxAds.showInterstitialAds(
                    activity,
                    adsId,
                    callback,
                    false,
                    maxRetryAttempt,
                    dialogLoading,
                    "${tagAds}Interstitial"
                )

                else -> false
            }

            //Remove the shown ad from storage.
            if (isShowSuccess) {
                // Removal happens only when the show call returned true, that is when it passed
                // every check and started or scheduled the show; a failed attempt keeps the object
                // for the next splash.
                proxAds.removeAdsStorage(adsId)
            }
        }
    }

    //----------------------------------INTERTIAL----------------------------------
    fun loadInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        maxRetryAttempt: Int = 1,
        tagAds: String = "Interstitial"
    ) {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        // Routing shared by the three full-screen load methods: with a known type the internal
        // step runs at once; otherwise a one-second CountDownTimer polls every 100 ms and runs it
        // when a type appears, or after the second regardless, in which case the internal step
        // reports _ads_type_unknown through the callback.
        if (isAdsType == "admob" || isAdsType == "max") {
            loadInterstitialAdsInternal(
                this,
                adsId,
                callback,
                activity,
                maxRetryAttempt,
                tagAds
            )
        } else {
            object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdsType == "admob" || isAdsType == "max") {
                        val message = "$millisUntilFinished"
                        Log.d(TAG, "$tagAds onTick: $message")
                        cancel()
                        loadInterstitialAdsInternal(
                            this@ProxAds,
                            adsId,
                            callback,
                            activity,
                            maxRetryAttempt,
                            tagAds
                        )
                    }
                }

                override fun onFinish() {
                    loadInterstitialAdsInternal(
                        this@ProxAds,
                        adsId,
                        callback,
                        activity,
                        maxRetryAttempt,
                        tagAds
                    )
                }
            }.start()
        }
    }

    /**
     * Reuses the stored object for adsId when one exists, whatever network it was built for;
     * otherwise builds one for the current type, stores it under the caller's adsId and loads it.
     */
    private fun loadInterstitialAdsInternal(
        proxAds: ProxAds,
        adsId: String,
        callback: LoadAdsCallback?,
        activity: Activity,
        maxRetryAttempt: Int,
        tagAds: String,
    ) {
        if (proxAds.isAdsStorageExists(adsId)) {
            //Already exists in self storage
            val ads = proxAds.adsStorage[adsId]!!
            // Loads again through the stored object; maxRetryAttempt and tagAds given to this call
            // take effect only when a new object is built.
            ads.load(callback)
        } else {
            // For "admob" the literal ID is used only when isAdsIdTestDebug is exactly true,
            // otherwise adsId; "max" always receives adsId. Any other type yields null.
            val ads: InterstitialAds? = when (proxAds.isAdsType) {
                "admob" -> AdmobInterstitialAds(
                    activity,
                    if (proxAds.isAdsIdTestDebug == true) {
                        "ca-app-pub-3940256099942544/8691691433"
                    } else {
                        adsId
                    },
                    maxRetryAttempt,
                    "Admob$tagAds"
                )

                "max" -> MaxInterstitialAds(
                    activity,
                    adsId,
                    maxRetryAttempt,
                    "Max$tagAds"
                )

                else -> null
            }

            // On an unknown type nothing is stored, so a later call made after setAdsType can
            // still build the object.
            if (ads == null) {
                val message = activity.getString(R.string._ads_type_unknown)
                Log.d(TAG, "$tagAds onLoadFailed: $message")
                callback?.onLoadFailed(message)
            } else {
                //Save to self storage
                proxAds.adsStorage[adsId] = ads

                //Load now
                ads.load(callback)
            }
        }
    }

    /**
     * Shows a stored interstitial and returns true only when the show was started or scheduled
     * behind the loading dialog. Checks run in a fixed order: purchase, debug disable, missing
     * object, already showing, still loading, then availability, each failing through onShowFailed
     * and returning false. autoReload is applied to the stored object before the availability
     * check, so the setting is in place whether or not this show goes ahead.
     */
    fun showInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        maxRetryAttempt: Int = 1,
        dialogLoading: Boolean = true,
        tagAds: String = "Interstitial"
    ): Boolean {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        val ads = adsStorage[adsId]
        if (ads == null) {
            // A missing object triggers a load with no callback and the default tag, so this call
            // fails while a later call for the same ID can find the object.
            loadInterstitialAds(activity, adsId, null, maxRetryAttempt)
            val message = activity.getString(R.string._ads_just_started_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        // Showing and loading states are tested before availability, so a repeat call during a
        // show or load fails with its own message instead of starting another load.
        if (ads.isShowing()) {
            val message = activity.getString(R.string._ads_are_being_showing)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        if (ads.isLoading()) {
            val message = activity.getString(R.string._ads_are_being_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Apply the auto reload setting before checking availability
        if (autoReload) ads.turnOnAutoReload()
        else ads.turnOffAutoReload()

        if (!ads.isAvailable()) {
            val message = if (autoReload) {
                // With autoReload on, an unavailable ad starts a reload through the object itself
                // and the message says loading has begun; with it off, the call only reports a
                // load failure.
                ads.loadAds()
                activity.getString(R.string._ads_just_started_loading)
            } else {
                activity.getString(R.string._ads_failed_to_load)
            }

            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        // The activity is handed to the object before showing, since a stored object may have been
        // built with the activity of an earlier call.
        ads.setCurrentActivity(activity)
        if (dialogLoading) {
            showAdsWithDialogLoading(activity, ads, callback)
        } else {
            ads.show(callback)
        }
        // True does not mean the ad appeared: with dialogLoading the show runs 700 ms later and is
        // skipped if the activity is gone by then.
        return true
    }

    //----------------------------------APP OPEN----------------------------------
    fun loadAppOpenAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        maxRetryAttempt: Int = 1,
        tagAds: String = "AppOpen"
    ) {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        // Same purchase, debug and polling sequence as loadInterstitialAds, ending in
        // loadAppOpenAdsInternal.
        if (isAdsType == "admob" || isAdsType == "max") {
            loadAppOpenAdsInternal(
                this,
                adsId,
                callback,
                activity,
                maxRetryAttempt,
                tagAds
            )
        } else {
            object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdsType == "admob" || isAdsType == "max") {
                        val message = "$millisUntilFinished"
                        Log.d(TAG, "$tagAds onTick: $message")
                        cancel()
                        loadAppOpenAdsInternal(
                            this@ProxAds,
                            adsId,
                            callback,
                            activity,
                            maxRetryAttempt,
                            tagAds
                        )
                    }
                }

                override fun onFinish() {
                    loadAppOpenAdsInternal(
                        this@ProxAds,
                        adsId,
                        callback,
                        activity,
                        maxRetryAttempt,
                        tagAds
                    )
                }
            }.start()
        }
    }

    private fun loadAppOpenAdsInternal(
        proxAds: ProxAds,
        adsId: String,
        callback: LoadAdsCallback?,
        activity: Activity,
        maxRetryAttempt: Int,
        tagAds: String,
    ) {
        if (proxAds.isAdsStorageExists(adsId)) {
            //Already exists in self storage
            val ads = proxAds.adsStorage[adsId]!!
            ads.load(callback)
        } else {
            // App open objects are typed and stored as InterstitialAds in the same map as the
            // other full-screen formats, with their own literal ID for the admob debug case.
            val ads: InterstitialAds? = when (proxAds.isAdsType) {
                "admob" -> AdmobAppOpenAds(
                    activity,
                    if (proxAds.isAdsIdTestDebug == true) {
                        "ca-app-pub-3940256099942544/3419835294"
                    } else {
                        adsId
                    },
                    maxRetryAttempt,
                    "Admob$tagAds"
                )

                "max" -> MaxAppOpenAds(
                    activity,
                    adsId,
                    maxRetryAttempt,
                    "Max$tagAds"
                )

                else -> null
            }

            if (ads == null) {
                val message = activity.getString(R.string._ads_type_unknown)
                Log.d(TAG, "$tagAds onLoadFailed: $message")
                callback?.onLoadFailed(message)
            } else {
                //Save to self storage
                proxAds.adsStorage[adsId] = ads

                //Load now
                ads.load(callback)
            }
        }
    }

    /**
     * Same check order and return meaning as showInterstitialAds; a missing object starts
     * loadAppOpenAds with the default tag "AppOpen".
     */
    fun showAppOpenAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = true,
        maxRetryAttempt: Int = 1,
        dialogLoading: Boolean = true,
        tagAds: String = "AppOpen"
    ): Boolean {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        val ads = adsStorage[adsId]
        if (ads == null) {
            loadAppOpenAds(activity, adsId, null, maxRetryAttempt)
            val message = activity.getString(R.string._ads_just_started_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        if (ads.isShowing()) {
            val message = activity.getString(R.string._ads_are_being_showing)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        if (ads.isLoading()) {
            val message = activity.getString(R.string._ads_are_being_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Apply the auto reload setting before checking availability
        if (autoReload) ads.turnOnAutoReload()
        else ads.turnOffAutoReload()

        if (!ads.isAvailable()) {
            val message = if (autoReload) {
                ads.loadAds()
                activity.getString(R.string._ads_just_started_loading)
            } else {
                activity.getString(R.string._ads_failed_to_load)
            }

            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        ads.setCurrentActivity(activity)
        if (dialogLoading) {
            showAdsWithDialogLoading(activity, ads, callback)
        } else {
            ads.show(callback)
        }
        return true
    }

    //----------------------------------REWARD----------------------------------
    fun loadRewardAds(
        activity: Activity,
        adsId: String,
        callback: LoadAdsCallback? = null,
        maxRetryAttempt: Int = 1,
        tagAds: String = "Reward"
    ) {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        // Same routing as the other full-screen loads, ending in loadRewardAdsInternal.
        if (isAdsType == "admob" || isAdsType == "max") {
            loadRewardAdsInternal(
                this,
                adsId,
                callback,
                activity,
                maxRetryAttempt,
                tagAds
            )
        } else {
            object : CountDownTimer(1000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdsType == "admob" || isAdsType == "max") {
                        val message = "$millisUntilFinished"
                        Log.d(TAG, "$tagAds onTick: $message")
                        cancel()
                        loadRewardAdsInternal(
                            this@ProxAds,
                            adsId,
                            callback,
                            activity,
                            maxRetryAttempt,
                            tagAds
                        )
                    }
                }

                override fun onFinish() {
                    loadRewardAdsInternal(
                        this@ProxAds,
                        adsId,
                        callback,
                        activity,
                        maxRetryAttempt,
                        tagAds
                    )
                }
            }.start()
        }
    }

    private fun loadRewardAdsInternal(
        proxAds: ProxAds,
        adsId: String,
        callback: LoadAdsCallback?,
        activity: Activity,
        maxRetryAttempt: Int,
        tagAds: String,
    ) {
        if (proxAds.isAdsStorageExists(adsId)) {
            //Already exists in self storage
            val ads = proxAds.adsStorage[adsId]!!
            ads.load(callback)
        } else {
            // Reward objects are also typed and stored as InterstitialAds, with a separate literal
            // ID for the admob debug case.
            val ads: InterstitialAds? = when (proxAds.isAdsType) {
                "admob" -> AdmobRewardAds(
                    activity,
                    if (proxAds.isAdsIdTestDebug == true) {
                        "ca-app-pub-3940256099942544/5224354917"
                    } else {
                        adsId
                    },
                    maxRetryAttempt,
                    "Admob$tagAds"
                )

                "max" -> MaxRewardAds(
                    activity,
                    adsId,
                    maxRetryAttempt,
                    "Max$tagAds"
                )

                else -> null
            }

            if (ads == null) {
                val message = activity.getString(R.string._ads_type_unknown)
                Log.d(TAG, "$tagAds onLoadFailed: $message")
                callback?.onLoadFailed(message)
            } else {
                //Save to self storage
                proxAds.adsStorage[adsId] = ads

                //Load now
                ads.load(callback)
            }
        }
    }

    /**
     * Unlike the interstitial and app open versions, autoReload defaults to false, so with default
     * arguments an unavailable reward ad reports _ads_failed_to_load instead of reloading, and the
     * stored object has auto reload turned off.
     */
    fun showRewardAds(
        activity: Activity,
        adsId: String,
        callback: ShowAdsCallback,
        autoReload: Boolean = false,
        maxRetryAttempt: Int = 1,
        dialogLoading: Boolean = true,
        tagAds: String = "Reward"
    ): Boolean {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        val ads = adsStorage[adsId]
        if (ads == null) {
            loadRewardAds(activity, adsId, null, maxRetryAttempt)
            val message = activity.getString(R.string._ads_just_started_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        if (ads.isShowing()) {
            val message = activity.getString(R.string._ads_are_being_showing)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        if (ads.isLoading()) {
            val message = activity.getString(R.string._ads_are_being_loading)
            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        //Apply the auto reload setting before checking availability
        if (autoReload) ads.turnOnAutoReload()
        else ads.turnOffAutoReload()

        if (!ads.isAvailable()) {
            val message = if (autoReload) {
                ads.loadAds()
                activity.getString(R.string._ads_just_started_loading)
            } else {
                activity.getString(R.string._ads_failed_to_load)
            }

            Log.d(TAG, "$tagAds onShowFailed: $message")
            callback.onShowFailed(message)
            return false
        }

        ads.setCurrentActivity(activity)
        if (dialogLoading) {
            showAdsWithDialogLoading(activity, ads, callback)
        } else {
            ads.show(callback)
        }
        return true
    }

    //----------------------------------BANNER----------------------------------
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        callback: LoadAdsCallback,
        collapsibleType: String? = "normal",
        layoutShimmer: Int = R.layout.shimmer_banner,
        shimmerBaseColor: Int = R.color.shimmer_base_color,
        shimmerHighlightColor: Int = R.color.shimmer_highlight_color,
        tagAds: String = "Banner"
    ): BannerAds<*>? {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        // Banner objects are built on every call and never stored in adsStorage, so the returned
        // object belongs to the caller and each call starts a new load. Only the admob banner
        // receives collapsibleType and the debug ID switch. There is no polling here: with no type
        // set the call fails at once.
        val ads: BannerAds<*>? = when (isAdsType) {
            "admob" -> AdmobBannerAds(
                activity,
                container,
                if (isAdsIdTestDebug == true) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    adsId
                },
                collapsibleType,
                "Admob$tagAds"
            )

            "max" -> MaxBannerAds(
                activity,
                container,
                adsId,
                "Max$tagAds"
            )

            else -> null
        }

        return if (ads == null) {
            val message = activity.getString(R.string._ads_type_unknown)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            null
        } else {
            // load is started before the shimmer is attached to the container; the object is
            // returned so the caller can keep hold of it.
            ads.load(callback)
            ads.enableShimmer(container, layoutShimmer, shimmerBaseColor, shimmerHighlightColor)
            ads
        }
    }

    //----------------------------------NATIVE----------------------------------
    private val styleNativeAdsStorage = HashMap<Int, Int>()

    /**
     * Rebuilds the style table from scratch, discarding styles added through addStyleNative. Keys
     * 1 to 12 map to big layouts, 21 and 22 to medium, 41 to 44 to small and 51 to the fullscreen
     * layout. getInstance calls this once when the singleton is made, so these styles exist before
     * any native load.
     */
    fun resetStyleNativeList() {
        styleNativeAdsStorage.clear()
        styleNativeAdsStorage[1] = R.layout.ads_native_big_1
        styleNativeAdsStorage[2] = R.layout.ads_native_big_2
        styleNativeAdsStorage[3] = R.layout.ads_native_big_3
        styleNativeAdsStorage[4] = R.layout.ads_native_big_4
        styleNativeAdsStorage[5] = R.layout.ads_native_big_5
        styleNativeAdsStorage[6] = R.layout.ads_native_big_6
        styleNativeAdsStorage[7] = R.layout.ads_native_big_7
        styleNativeAdsStorage[8] = R.layout.ads_native_big_8
        styleNativeAdsStorage[9] = R.layout.ads_native_big_9
        styleNativeAdsStorage[10] = R.layout.ads_native_big_10
        styleNativeAdsStorage[11] = R.layout.ads_native_big_11
        styleNativeAdsStorage[12] = R.layout.ads_native_big_12
        styleNativeAdsStorage[21] = R.layout.ads_native_medium_21
        styleNativeAdsStorage[22] = R.layout.ads_native_medium_22
        styleNativeAdsStorage[41] = R.layout.ads_native_small_41
        styleNativeAdsStorage[42] = R.layout.ads_native_small_42
        styleNativeAdsStorage[43] = R.layout.ads_native_small_43
        styleNativeAdsStorage[44] = R.layout.ads_native_small_44
        styleNativeAdsStorage[51] = R.layout.ads_native_fullscreen_1
    }

    /**
     * Registers a layout for a style number and returns whether it was stored. The value -0x1000
     * is always refused. Without override an existing key is kept and false is returned:
     * addStyleNative(1, x) fails because style 1 is preset, while addStyleNative(1, x, true)
     * replaces it.
     */
    fun addStyleNative(style: Int, layoutAdId: Int, override: Boolean = false): Boolean {
        if (style == -0x1000) {
            return false
        }

        if (!override) {
            val check = styleNativeAdsStorage[style]
            if (check != null) {
                return false
            }
        }

        styleNativeAdsStorage[style] = layoutAdId
        return true
    }

    /**
     * Returns null for a style with no layout, the same condition under which loadNativeAds fails
     * with _style_native_ads_storage_is_null.
     */
    fun getLayoutNative(style: Int): Int? {
        return styleNativeAdsStorage[style]
    }

    /**
     * Builds a new native object per call for the layout registered under style, starts its load
     * and turns on its shimmer. Like banners it is not kept in adsStorage. The style lookup
     * happens before the type check, so an unknown style fails even when no network type is set.
     */
    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        style: Int,
        callback: LoadAdsCallback,
        tagAds: String = "Native"
    ): NativeAds<*>? {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        val layoutId = styleNativeAdsStorage[style]
        if (layoutId == null) {
            val message = activity.getString(R.string._style_native_ads_storage_is_null)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        val ads: NativeAds<*>? = when (isAdsType) {
            "admob" -> AdmobNativeAds(
                activity,
                container,
                layoutId,
                if (isAdsIdTestDebug == true) {
                    "ca-app-pub-3940256099942544/1044960115"
                } else {
                    adsId
                },
                "Admob$tagAds"
            )

            "max" -> MaxNativeAds(
                activity,
                container,
                layoutId,
                adsId,
                "Max$tagAds"
            )

            else -> null
        }

        return if (ads == null) {
            val message = activity.getString(R.string._ads_type_unknown)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            null
        } else {
            ads.load(callback)
            ads.enableShimmer()
            ads
        }
    }

    /**
     * Variant driven by a Native record: its style picks the layout and its idAds holds one ID per
     * network. The ID for the current type is read with !!, so a null idAdmob or idMax throws
     * instead of reaching onLoadFailed. The debug ID switch applies only to admob.
     */
    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        ad: Native,
        callback: LoadAdsCallback,
        tagAds: String = "Native"
    ): NativeAds<*>? {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        //Check isDisableAdsDebug
        if (isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        val layoutId = styleNativeAdsStorage[ad.style]
        if (layoutId == null) {
            val message = activity.getString(R.string._style_native_ads_storage_is_null)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            return null
        }

        val ads: NativeAds<*>? = when (isAdsType) {
            "admob" -> {
                val adsAdmob = AdmobNativeAds(
                    activity,
                    container,
                    layoutId,
                    if (isAdsIdTestDebug == true) {
                        "ca-app-pub-3940256099942544/1044960115"
                    } else {
                        ad.idAds.idAdmob!!
                    },
                    "Admob$tagAds"
                )
                // For fullscreen records the admob object gets a custom load builder whose
                // listener returns NativeAdOptions with media aspect ratio 1; other records keep
                // the object's default loading.
                if (ad.fullscreen) {
                    adsAdmob.setCustomNativeLoadBuilder(AdmobNativeLoadBuilder().withAdsListener {
                        val adNativeOptions =
                            NativeAdOptions.Builder().setMediaAspectRatio(1).build()
                        adNativeOptions
                    })
                }
                adsAdmob
            }

            "max" -> MaxNativeAds(
                activity,
                container,
                layoutId,
                ad.idAds.idMax!!,
                "Max$tagAds"
            )

            else -> null
        }

        return if (ads == null) {
            val message = activity.getString(R.string._ads_type_unknown)
            Log.d(TAG, "$tagAds onLoadFailed: $message")
            callback.onLoadFailed(message)
            null
        } else {
            ads.load(callback)
            ads.enableShimmer()
            ads
        }
    }

    //----------------------------------INITIALIZATION----------------------------------
    fun initMax(context: Context) {
        // Clears cached files of the max network before SDK start; removeCacheMaxAds lists which
        // files survive.
        removeCacheMaxAds(context)

        // From API 28 a WebView data directory cannot be shared between processes, so when running
        // in a process whose name differs from the package name, the process name becomes the
        // directory suffix. This has to happen before any WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if (processName != null) {
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        // Not an age restricted user.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
        // Consent flow for EU.
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        // CCPA for USA
        AppLovinPrivacySettings.setDoNotSell(false, context)

        // FAN data processing options.
        AdSettings.setDataProcessingOptions(arrayOf())

        // The privacy values set above are fixed constants, not read from any user choice in this
        // class. The provider is set before initializeSdk, whose completion block does nothing, so
        // callers get no signal of when setup finishes.
        AppLovinSdk.getInstance(context).setMediationProvider("max")
        AppLovinSdk.getInstance(context).initializeSdk {
            //Max init done
        }
    }

    /**
     * Also clears the max cache and applies the same WebView suffix rule as initMax.
     * MobileAds.initialize completes asynchronously and its callback only logs each adapter's
     * description and latency; nothing in this class waits for it before loading.
     */
    fun initAdmob(context: Context, listTestDeviceId: List<String> = emptyList()) {
        removeCacheMaxAds(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if (processName != null) {
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        MobileAds.initialize(context) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                val message = java.lang.String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
                Log.d("initads", message)
            }
        }

        // Important: When you set this, DON'T set the testDeviceIds anywhere else
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(listTestDeviceId)
            .build()
        // Test device IDs are applied globally once initialize has been called; the empty default
        // list marks no device.
        MobileAds.setRequestConfiguration(requestConfiguration)
    }

    /**
     * Debug helpers; each opens the network SDK's own inspection screen for the given context.
     */
    fun showMaxMediationDebug(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    fun showAdInspectorDebug(context: Context) {
        MobileAds.openAdInspector(
            context
        ) { adInspectorError ->
            // Error will be non-null if ad inspector closed due to an error.
            // Ad inspector closed.
        }
    }

    //----------------------------------TRACKING----------------------------------
    fun logAdmobPaidEvent(context: Context, adValue: AdValue) {
        // Logs each paid impression as Ad_Impression_Revenue, then adds its value to a running
        // total in the "prox" preferences and, once the total reaches 0.01, logs it as
        // Total_Ads_Revenue_001 and resets it to zero.
        val params = Bundle()
        // valueMicros counts millionths of the currency unit, so 4500 micros becomes 0.0045.
        val value = adValue.valueMicros.toDouble() / 1000000
        params.putDouble("value", value)
        params.putString("currency", "USD")
        params.putString(
            "precisionType",
            adValue.precisionType.toString()
        )
        Firebase.analytics.logEvent("Ad_Impression_Revenue", params)
        val preferences =
            context.getSharedPreferences("prox", Context.MODE_PRIVATE)
        // The stored total is a Float, so the Double sum is narrowed. Example: stored 0.006 plus
        // 0.0045 gives 0.0105, which reaches 0.01, so the total is logged and 0 is saved; stored
        // 0.003 plus 0.0045 gives 0.0075, which is saved for the next impression.
        var taichiTroasCache =
            (preferences.getFloat("TaichiTroasCache", 0f) + value).toFloat()
        if (taichiTroasCache >= 0.01) {
            logTaichiTroasFirebaseAdRevenueEvent(taichiTroasCache)
            taichiTroasCache = 0f
            preferences.edit()
                .putFloat("TaichiTroasCache", taichiTroasCache).apply()
        } else {
            preferences.edit()
                .putFloat("TaichiTroasCache", taichiTroasCache).apply()
        }
    }

    /**
     * Same accumulation as logAdmobPaidEvent, but revenue arrives as a unit value and the event
     * also carries the network name and ad format. Both methods share the TaichiTroasCache key, so
     * revenue from either network adds to one total.
     */
    fun logMaxPaidEvent(context: Context, ad: MaxAd) {
        val params = Bundle()
        params.putDouble("value", ad.revenue)
        params.putString("currency", "USD")
        params.putString("adNetwork", ad.networkName)
        params.putString("adFormat", ad.format.toString())
        Firebase.analytics.logEvent("Ad_Impression_Revenue", params)
        val preferences =
            context.getSharedPreferences("prox", Context.MODE_PRIVATE)
        var taichiTroasCache = (preferences.getFloat(
            "TaichiTroasCache",
            0f
        ) + ad.revenue).toFloat()
        if (taichiTroasCache >= 0.01) {
            logTaichiTroasFirebaseAdRevenueEvent(taichiTroasCache)
            taichiTroasCache = 0f
            preferences.edit()
                .putFloat("TaichiTroasCache", taichiTroasCache).apply()
        } else {
            preferences.edit()
                .putFloat("TaichiTroasCache", taichiTroasCache).apply()
        }
    }

    /**
     * Sends the accumulated total as one event with currency USD; the callers reset the stored
     * total after this returns.
     */
    private fun logTaichiTroasFirebaseAdRevenueEvent(taichiTroasCache: Float) {
        val taichiTroasCacheBundle = Bundle()
        taichiTroasCacheBundle.putDouble("value", taichiTroasCache.toDouble())
        taichiTroasCacheBundle.putString("currency", "USD")
        Firebase.analytics.logEvent(
            "Total_Ads_Revenue_001",
            taichiTroasCacheBundle
        )
    }

    //----------------------------------DIALOG LOADING----------------------------------
    private fun showAdsWithDialogLoading(
        activity: Activity,
        ads: BaseAds<*>,
        callback: ShowAdsCallback
    ) {
        // Shows a non-cancellable labelled spinner, then after 700 ms on the main looper dismisses
        // it and shows the ad. If the activity is destroyed or finishing at that moment, neither
        // dismiss nor show runs.
        val hud = createKProgressHud(activity)
        hud.show()
        val showAdsWithDialogLoadingHandler = Handler(Looper.getMainLooper())
        showAdsWithDialogLoadingHandler.postDelayed(
            {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    hud.dismiss()
                    ads.show(callback)
                }
            },
            700
        )
    }

    //----------------------------------OTHER----------------------------------
    private fun getProcessName(context: Context): String? {
        // Finds this process's name by matching its pid among the running app processes; returns
        // null when no entry matches.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    /**
     * Deletes the top-level entries of the "al" folder under the app's files directory, keeping
     * .nomedia and persistent_postback_cache.json. Both init methods call it, so these files are
     * cleared on each setAdsType call for either network.
     */
    private fun removeCacheMaxAds(context: Context) {
        val appLovinDir: File = File(context.filesDir.path, "al")
        // Returns early when the folder is missing or cannot be listed.
        if (!appLovinDir.exists() || appLovinDir.listFiles() == null) return

        for (file in appLovinDir.listFiles()) {
            if (file.name == ".nomedia" || file.name == "persistent_postback_cache.json") continue

            try {
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val TAG = "proxads"

        private var instance: ProxAds? = null

        /**
         * Double-checked creation: the class lock is taken only while instance is null, and
         * resetStyleNativeList runs right after construction inside the lock.
         */
        @JvmStatic
        fun getInstance(): ProxAds {
            if (instance == null) {
                synchronized(ProxAds::class.java) {
                    if (instance == null) {
                        instance = ProxAds()
                        instance?.resetStyleNativeList()
                    }
                }
            }
            return instance!!
        }

        /**
         * Builds but does not show the spinner: indeterminate, not cancellable by the user,
         * auto-dismissing, dim 0.5 and animation speed 2. The label comes from _loading_ads unless
         * isShowLabel is false.
         */
        @JvmStatic
        fun createKProgressHud(activity: Activity, isShowLabel: Boolean = true): KProgressHUD {
            val hud =
                KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false).setAnimationSpeed(2)
                    .setAutoDismiss(true).setDimAmount(0.5f)

            if (isShowLabel)
                hud.setLabel(
                    activity.getString(R.string._loading_ads),
                )
            return hud
        }
    }
}
