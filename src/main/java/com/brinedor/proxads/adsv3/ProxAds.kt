/*
 * A process-wide singleton that makes every method which creates, loads or shows an ad first check
 * ProxPurchase, then builds AppLovin MAX or AdMob wrappers for splash, interstitial, reward,
 * banner, MREC and native formats. Interstitial and reward wrappers are created and loaded by the
 * init methods and cached in adsStorage by ad unit id; the show methods look them up and play them
 * behind a short loading dialog. Native ads turn a style number into a layout through
 * styleNativeAdsStorage. Pooled native ads are registered and preloaded by init, then shown by
 * putting a shimmer placeholder in the container and polling the pool every 700 ms until a free
 * view appears. Splash methods race a single load against a main-thread timeout through shared Ref
 * holders, and the revenue helpers log each paid event to Firebase Analytics while keeping a
 * running total in shared preferences.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AdSettings
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinedor.proxads.R
import com.brinedor.proxads.adsv3.admob.AdmobBannerAds
import com.brinedor.proxads.adsv3.admob.AdmobInterstitialAds
import com.brinedor.proxads.adsv3.admob.AdmobRewardAds
import com.brinedor.proxads.adsv3.admob.nativeads.AdmobNativeAds
import com.brinedor.proxads.adsv3.admob.nativeads.CustomAdmobNativeAdView
import com.brinedor.proxads.adsv3.admob.nativeads.CustomAdmobNativeAdViews
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAds
import com.brinedor.proxads.adsv3.base.BaseAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.dialog.DialogAdsLoading
import com.brinedor.proxads.adsv3.max.MaxBannerAds
import com.brinedor.proxads.adsv3.max.MaxInterstitialAds
import com.brinedor.proxads.adsv3.max.MaxMRECsAds
import com.brinedor.proxads.adsv3.max.MaxRewardAds
import com.brinedor.proxads.adsv3.max.nativeads.CustomMaxNativeAdView
import com.brinedor.proxads.adsv3.max.nativeads.CustomMaxNativeAdViews
import com.brinedor.proxads.adsv3.max.nativeads.MaxNativeAds
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAds
import com.brinedor.purchase.ProxPurchase
import java.io.File
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class ProxAds private constructor() {
    /**
     * Cached interstitial and reward wrappers keyed only by ad unit id. Only the init methods
     * insert entries, and an init returns early when the id already has an entry. A MAX init and
     * an AdMob init that use the same id therefore share one slot, and the first one wins.
     */
    private val adsStorage = HashMap<String, BaseAds<*>>()
    /**
     * Native preload pools for MAX, keyed by ad id. Each pool carries a layoutAdId, a preloads
     * counter, an isLoading flag and listNativeAdView, the loaded views that
     * removeShimmerAndShowMaxAds chooses from.
     */
    val maxNativeAdsViewsStorage = HashMap<String, CustomMaxNativeAdViews>()
    /**
     * The AdMob counterpart of maxNativeAdsViewsStorage, read and updated in the same way by the
     * AdMob native methods.
     */
    val admobNativeAdsViewsStorage = HashMap<String, CustomAdmobNativeAdViews>()
    /**
     * Maps a style number to a layout resource id. getInstance fills it with the built-in styles,
     * addStyleNative adds more, and both native init methods and the direct native show methods
     * resolve their layout here at call time.
     */
    val styleNativeAdsStorage = HashMap<Int, Int>()

    /**
     * Loads a one-off interstitial that is never put in adsStorage and gives it timeout
     * milliseconds to arrive. The timeout runnable and the load callback share isSplashDone, and
     * the runnable acts only while that flag is still false. With timeout 5000, a load that
     * completes at 6000 ms finds the holder already set to null and the ad destroyed.
     */
    fun showMaxInterstitialSplashAds(
        activity: Activity,
        adsId: String,
        timeout: Int,
        callback: AdsCallback?
    ) {
        // A purchased user gets an error through the callback and no network request is made.
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return
        }
        // Shared with the load callback, which finishes the splash when the ad arrives in time
        val splashInterstitialAds = Ref.ObjectRef<MaxInterstitialAds?>()
        splashInterstitialAds.element = MaxInterstitialAds(activity, adsId, "MaxInterstitialSplash")
        // A BooleanRef starts as false. Setting it to true settles the splash, so the timeout body
        // runs at most once.
        val isSplashDone = Ref.BooleanRef()
        // This main-looper handler runs the timeout on the UI thread. It is also passed to the
        // load callback, so both sides can post to the same queue.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!isSplashDone.element) {
                isSplashDone.element = true
                splashInterstitialAds.element?.destroyAds()
                splashInterstitialAds.element = null
                // The error is reported only while the activity is alive. If the activity is
                // finishing, the timeout just cleans up without a callback.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    callback?.onError("Ad request timed out")
                }
            }
        }, timeout.toLong())
        // The callback is attached before load() is issued, so a load result can never arrive
        // before a listener exists.
        splashInterstitialAds.element?.setLoadCallback(
            MaxInterstitialSplashLoadCallback(
                splashInterstitialAds,
                isSplashDone,
                handler,
                activity,
                this,
                callback
            )
        )?.load()
    }

    /**
     * This is the same timeout race as the MAX splash, using an AdmobInterstitialAds wrapper and
     * AdmobInterstitialSplashLoadCallback.
     */
    fun showAdmobInterstitialSplashAds(
        activity: Activity,
        adsId: String,
        timeout: Int,
        callback: AdsCallback?
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return
        }
        val splashInterstitialAds = Ref.ObjectRef<AdmobInterstitialAds?>()
        splashInterstitialAds.element = AdmobInterstitialAds(activity, adsId, "AdmobInterstitialSplash")
        val isSplashDone = Ref.BooleanRef()
        val handler = Handler(Looper.getMainLooper())
        // If the timer fires first, it marks the splash as done, destroys the wrapper and clears
        // the holder before any error is reported.
        handler.postDelayed({
            if (!isSplashDone.element) {
                isSplashDone.element = true
                splashInterstitialAds.element?.destroyAds()
                splashInterstitialAds.element = null
                if (!activity.isDestroyed && !activity.isFinishing) {
                    callback?.onError("Ad request timed out")
                }
            }
        }, timeout.toLong())
        splashInterstitialAds.element?.setLoadCallback(
            AdmobInterstitialSplashLoadCallback(
                splashInterstitialAds,
                isSplashDone,
                handler,
                activity,
                this,
                callback
            )
        )?.load()
    }

    /**
     * This is the app-open version of the splash race for MAX. It has the same purchase gate, the
     * same shared done flag and the same null-out on timeout.
     */
    fun showMaxOpenSplashAds(
        activity: Activity,
        adsId: String,
        timeout: Int,
        callback: AdsCallback?
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return
        }
        val splashOpenAds = Ref.ObjectRef<MaxOpenAds?>()
        splashOpenAds.element = MaxOpenAds(activity, adsId, "MaxOpenSplash")
        val isSplashDone = Ref.BooleanRef()
        val handler = Handler(Looper.getMainLooper())
        // Runs once after timeout milliseconds. It is a no-op if isSplashDone was already set to
        // true.
        handler.postDelayed({
            if (!isSplashDone.element) {
                isSplashDone.element = true
                splashOpenAds.element?.destroyAds()
                splashOpenAds.element = null
                if (!activity.isDestroyed && !activity.isFinishing) {
                    callback?.onError("Ad request timed out")
                }
            }
        }, timeout.toLong())
        splashOpenAds.element?.setLoadCallback(
            MaxOpenSplashLoadCallback(
                splashOpenAds,
                isSplashDone,
                handler,
                activity,
                this,
                callback
            )
        )?.load()
    }

    /**
     * This is the app-open version of the splash race for AdMob, built on AdmobOpenAds and
     * AdmobOpenSplashLoadCallback.
     */
    fun showAdmobOpenSplashAds(
        activity: Activity,
        adsId: String,
        timeout: Int,
        callback: AdsCallback?
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return
        }
        val splashOpenAds = Ref.ObjectRef<AdmobOpenAds?>()
        splashOpenAds.element = AdmobOpenAds(activity, adsId, "AdmobOpenSplash")
        val isSplashDone = Ref.BooleanRef()
        val handler = Handler(Looper.getMainLooper())
        // Runs once after timeout milliseconds. It is a no-op if isSplashDone was already set to
        // true.
        handler.postDelayed({
            if (!isSplashDone.element) {
                isSplashDone.element = true
                splashOpenAds.element?.destroyAds()
                splashOpenAds.element = null
                if (!activity.isDestroyed && !activity.isFinishing) {
                    callback?.onError("Ad request timed out")
                }
            }
        }, timeout.toLong())
        splashOpenAds.element?.setLoadCallback(
            AdmobOpenSplashLoadCallback(
                splashOpenAds,
                isSplashDone,
                handler,
                activity,
                this,
                callback
            )
        )?.load()
    }

    /**
     * Creates and caches one MAX interstitial per ad id and starts loading it. This must run
     * before showMaxInterstitialAds for that id. The call is silently skipped for purchased users
     * and for ids that already have any cached wrapper.
     */
    fun initMaxInterstitialAds(
        activity: Activity,
        adsId: String,
        maxRetryAttempt: Int = DEFAULT_MAX_RETRY_ATTEMPT
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        // An existing entry, whether loaded, loading or failed, blocks a second wrapper for the
        // same id.
        if (adsStorage[adsId] != null) return
        val cacheInterstitialAds = MaxInterstitialAds(activity, adsId)
        // The wrapper is stored before load() starts, so a show call made during loading finds the
        // entry instead of getting the "init first" error.
        adsStorage[adsId] = cacheInterstitialAds
        cacheInterstitialAds.setLoadCallback(
            MaxInterstitialInitLoadCallback(
                0.0,
                maxRetryAttempt,
                cacheInterstitialAds
            )
        )
        cacheInterstitialAds.load()
    }

    /**
     * The AdMob version of initMaxInterstitialAds. It has the same duplicate guard and stores the
     * wrapper before loading.
     */
    fun initAdmobInterstitialAds(
        activity: Activity,
        adsId: String,
        maxRetryAttempt: Int = DEFAULT_MAX_RETRY_ATTEMPT
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        if (adsStorage[adsId] != null) return
        val cacheInterstitialAds = AdmobInterstitialAds(activity, adsId)
        adsStorage[adsId] = cacheInterstitialAds
        cacheInterstitialAds.setLoadCallback(
            AdmobInterstitialInitLoadCallback(
                0.0,
                maxRetryAttempt,
                cacheInterstitialAds
            )
        )
        cacheInterstitialAds.load()
    }

    /**
     * Returns true only when the ad was handed to the loading dialog. The checks run in order: no
     * entry, still loading, not available, then show. Calling show right after init, while the
     * load is in flight, returns false with "Ads are being loading".
     */
    fun showMaxInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: AdsCallback?
    ): Boolean {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return false
        }
        val cacheInterstitialAds = adsStorage[adsId]
        if (cacheInterstitialAds == null) {
            callback?.onError("Please initMaxInterstitialAds() first")
            return false
        } else if (cacheInterstitialAds.isLoading()) {
            callback?.onError("Ads are being loading")
            return false
        } else if (!cacheInterstitialAds.isAvailable()) {
            // This starts a reload so that a later call may succeed, but the current call still
            // reports an error and returns false.
            cacheInterstitialAds.load()
            callback?.onError("Ads have not been initialized")
            return false
        } else {
            // The wrapper stays in adsStorage after showing, so later calls for this id reuse the
            // same object.
            showAdsWithDialogLoading(activity, cacheInterstitialAds, callback)
            return true
        }
    }

    /**
     * Mirrors showMaxInterstitialAds for an id cached by initAdmobInterstitialAds. The two differ
     * only in the "init first" message.
     */
    fun showAdmobInterstitialAds(
        activity: Activity,
        adsId: String,
        callback: AdsCallback?
    ): Boolean {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return false
        }
        val cacheInterstitialAds = adsStorage[adsId]
        if (cacheInterstitialAds == null) {
            callback?.onError("Please initAdmobInterstitialAds() first")
            return false
        } else if (cacheInterstitialAds.isLoading()) {
            callback?.onError("Ads are being loading")
            return false
        } else if (!cacheInterstitialAds.isAvailable()) {
            // This starts a reload so that a later call may succeed, but the current call still
            // reports an error and returns false.
            cacheInterstitialAds.load()
            callback?.onError("Ads have not been initialized")
            return false
        } else {
            showAdsWithDialogLoading(activity, cacheInterstitialAds, callback)
            return true
        }
    }

    /**
     * Drops every cached full-screen wrapper without calling destroyAds on any of them. Until init
     * runs again, the show methods answer with their "init first" error.
     */
    fun clearAdsStorage() {
        adsStorage.clear()
    }

    /**
     * Caches and loads a MAX rewarded ad under adsId, using the same skip rules as the
     * interstitial init.
     */
    fun initMaxRewardAds(
        activity: Activity,
        adsId: String,
        maxRetryAttempt: Int = DEFAULT_MAX_RETRY_ATTEMPT
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        if (adsStorage[adsId] != null) return
        val cacheRewardAds = MaxRewardAds(activity, adsId)
        adsStorage[adsId] = cacheRewardAds
        cacheRewardAds.setLoadCallback(
            MaxRewardInitLoadCallback(
                0.0,
                maxRetryAttempt,
                cacheRewardAds
            )
        )
        cacheRewardAds.load()
    }

    /**
     * Caches and loads an AdMob rewarded ad under adsId, using the same skip rules as the
     * interstitial init.
     */
    fun initAdmobRewardAds(
        activity: Activity,
        adsId: String,
        maxRetryAttempt: Int = DEFAULT_MAX_RETRY_ATTEMPT
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        if (adsStorage[adsId] != null) return
        val cacheRewardAds = AdmobRewardAds(activity, adsId)
        adsStorage[adsId] = cacheRewardAds
        cacheRewardAds.setLoadCallback(
            AdmobRewardInitLoadCallback(
                0.0,
                maxRetryAttempt,
                cacheRewardAds
            )
        )
        cacheRewardAds.load()
    }

    /**
     * Uses the same lookup, loading, availability and show sequence as the interstitial show. It
     * returns true only when the rewarded ad was passed to the loading dialog.
     */
    fun showMaxRewardAds(
        activity: Activity,
        adsId: String,
        callback: AdsCallback?
    ): Boolean {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return false
        }
        val cacheRewardedAds = adsStorage[adsId]
        if (cacheRewardedAds == null) {
            callback?.onError("Please initMaxRewardAds() first")
            return false
        } else if (cacheRewardedAds.isLoading()) {
            callback?.onError("Ads are being loading")
            return false
        } else if (!cacheRewardedAds.isAvailable()) {
            // This starts a reload so that a later call may succeed, but the current call still
            // reports an error and returns false.
            cacheRewardedAds.load()
            callback?.onError("Ads have not been initialized")
            return false
        } else {
            showAdsWithDialogLoading(activity, cacheRewardedAds, callback)
            return true
        }
    }

    /**
     * The AdMob rewarded version of showMaxRewardAds, using entries cached by initAdmobRewardAds.
     */
    fun showAdmobRewardAds(
        activity: Activity,
        adsId: String,
        callback: AdsCallback?
    ): Boolean {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            return false
        }
        val cacheRewardedAds = adsStorage[adsId]
        if (cacheRewardedAds == null) {
            callback?.onError("Please initAdmobRewardAds() first")
            return false
        } else if (cacheRewardedAds.isLoading()) {
            callback?.onError("Ads are being loading")
            return false
        } else if (!cacheRewardedAds.isAvailable()) {
            cacheRewardedAds.load()
            callback?.onError("Ads have not been initialized")
            return false
        } else {
            showAdsWithDialogLoading(activity, cacheRewardedAds, callback)
            return true
        }
    }

    /**
     * Builds a new MAX banner for this container on every call; nothing is cached in adsStorage.
     * isAutoRefresh goes to the load callback, and isShowAdsWhenLoaded goes to the banner wrapper.
     */
    fun showMaxBannerAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        callback: AdsCallback?,
        isAutoRefresh: Boolean = true,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            // The container is hidden as well, so no empty slot stays on screen for a purchased
            // user.
            container.visibility = View.GONE
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val bannerAds = MaxBannerAds(
            activity,
            container,
            adId,
            isShowAdsWhenLoaded
        )
        bannerAds.setLoadCallback(
            MaxBannerLoadCallback(
                isAutoRefresh,
                bannerAds,
                activity,
                callback
            )
        )
        // show(callback) runs on whatever load() returns and is skipped if load() returns null.
        bannerAds.load()?.show(callback)
    }

    /**
     * Builds a new AdMob banner on every call. adsSize and collapsibleType default to null and are
     * passed unchanged to AdmobBannerAds. Unlike the MAX banner, there is no auto-refresh argument
     * here.
     */
    fun showAdmobBannerAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        callback: AdsCallback?,
        adsSize: AdSize? = null,
        collapsibleType: String? = null,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            container.visibility = View.GONE
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val bannerAds = AdmobBannerAds(
            activity,
            container,
            adId,
            adsSize,
            collapsibleType,
            isShowAdsWhenLoaded
        )
        bannerAds.setLoadCallback(
            AdmobBannerLoadCallback(
                activity,
                bannerAds,
                callback
            )
        )
        // show(callback) runs on whatever load() returns and is skipped if load() returns null.
        bannerAds.load()?.show(callback)
    }

    /**
     * Builds a new MAX MREC for the container on every call. The flow matches showMaxBannerAds:
     * purchase gate, network check, then callback and load.
     */
    fun showMaxMRECsAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        callback: AdsCallback?,
        isAutoRefresh: Boolean = true,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            container.visibility = View.GONE
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val mrecsAds = MaxMRECsAds(
            activity,
            container,
            adId,
            isShowAdsWhenLoaded
        )
        mrecsAds.setLoadCallback(
            MaxMRECsLoadCallback(
                isAutoRefresh,
                mrecsAds,
                activity,
                callback
            )
        )
        mrecsAds.load()?.show(callback)

    }

    /**
     * Clears the style map and rebuilds it with 18 built-in entries: styles 1 to 12 use big
     * layouts, 21 and 22 use medium layouts, and 41 to 44 use small layouts. Any style added
     * through addStyleNative is lost.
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
    }

    /**
     * Registers a style number for a custom layout and returns whether it was stored. Style -4096
     * is always refused. For example, addStyleNative(1, id) returns false because style 1 is built
     * in, while passing override = true replaces the entry and returns true.
     */
    fun addStyleNative(style: Int, layoutAdId: Int, override: Boolean = false): Boolean {
        if (style == -4096) return false
        if (!override && styleNativeAdsStorage[style] != null) return false
        styleNativeAdsStorage[style] = layoutAdId
        return true
    }

    /**
     * Registers a MAX native pool for adsId with the layout of the given style, then starts
     * preloading. It returns silently when the user is purchased, the pool already exists, or the
     * style is unknown. In the last case no pool is created, so a later pooled show reports "Ads
     * have not been initialized".
     */
    fun initMaxNativeAds(
        activity: Activity, adsId: String, style: Int, preloads: Int = 1
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        if (maxNativeAdsViewsStorage[adsId] != null) return
        val layoutAdId: Int = styleNativeAdsStorage[style] ?: return
        maxNativeAdsViewsStorage[adsId] =
            CustomMaxNativeAdViews(
                true,
                layoutAdId,
                preloads,
                ArrayList<CustomMaxNativeAdView>()
            )
        // This call starts exactly one load. The preloads value is only stored in the pool.
        preloadMaxNativeAds(activity, adsId, layoutAdId)
    }

    /**
     * The AdMob version of initMaxNativeAds. It has the same three silent early exits and a single
     * initial preload.
     */
    fun initAdmobNativeAds(
        activity: Activity, adsId: String, style: Int, preloads: Int = 1
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) return
        if (admobNativeAdsViewsStorage[adsId] != null) return
        val layoutAdId: Int = styleNativeAdsStorage[style] ?: return
        admobNativeAdsViewsStorage[adsId] =
            CustomAdmobNativeAdViews(
                true,
                layoutAdId,
                preloads,
                ArrayList<CustomAdmobNativeAdView>()
            )
        preloadAdmobNativeAds(activity, adsId, layoutAdId)
    }

    /**
     * Shows a view from the pool registered by initMaxNativeAds. A shimmer is shown first, and the
     * pool is checked after delayTime milliseconds. An empty pool does not stop the call: the
     * shimmer stays up while the pool is polled.
     */
    fun showMaxNativeAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        callback: AdsCallback?,
        delayTime: Int = 0
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            container.visibility = View.GONE
            callback?.onError("Item is already purchased")
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val customMaxNativeAdViews = maxNativeAdsViewsStorage[adId]
        if (customMaxNativeAdViews == null) {
            container.visibility = View.GONE
            callback?.onError("Ads have not been initialized")
            return
        }
        // This only reports the state; execution goes on to the shimmer and the polling.
        if (customMaxNativeAdViews.listNativeAdView.isEmpty()) {
            callback?.onError("Ads are being loading")
        }
        showMaxAdsWithShimmer(
            activity,
            adId,
            customMaxNativeAdViews,
            callback,
            container,
            customMaxNativeAdViews.layoutAdId,
            delayTime.toLong()
        )
    }

    /**
     * The AdMob pooled show. It checks the same things as the MAX version and then hands off to
     * showAdmobAdsWithShimmer.
     */
    fun showAdmobNativeAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        callback: AdsCallback?,
        delayTime: Int = 0
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            container.visibility = View.GONE
            callback?.onError("Item is already purchased")
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val customAdmobNativeAdViews = admobNativeAdsViewsStorage[adId]
        if (customAdmobNativeAdViews == null) {
            container.visibility = View.GONE
            callback?.onError("Ads have not been initialized")
            return
        }
        if (customAdmobNativeAdViews.listNativeAdView.isEmpty()) {
            callback?.onError("Ads are being loading")
        }
        showAdmobAdsWithShimmer(
            activity,
            adId,
            customAdmobNativeAdViews,
            callback,
            container,
            customAdmobNativeAdViews.layoutAdId,
            delayTime.toLong()
        )
    }

    /**
     * Detaches every pooled view from its parent but keeps the pool and each view's isDisplayed
     * flag. Detached views that are already marked as displayed can still be reused when no
     * unshown view is left. The parent is cast to FrameLayout, which matches the containers the
     * show path adds views to.
     */
    fun removeMaxNativeAds(adId: String) {
        val customMaxNativeAdViews = maxNativeAdsViewsStorage[adId] ?: return
        customMaxNativeAdViews.listNativeAdView?.forEach { adView ->
            if (adView.maxNativeAdView?.parent != null) {
                (adView.maxNativeAdView?.parent as FrameLayout?)?.removeView(adView.maxNativeAdView)
            }
        }
    }

    /**
     * The AdMob version of removeMaxNativeAds. The pool and its flags are kept; only the views are
     * taken off screen.
     */
    fun removeAdmobNativeAds(adId: String) {
        val customAdmobNativeAdViews = admobNativeAdsViewsStorage[adId] ?: return
        customAdmobNativeAdViews.listNativeAdView?.forEach { customAdmobNativeAdView ->
            if (customAdmobNativeAdView.admobNativeAdView?.parent != null) {
                (customAdmobNativeAdView.admobNativeAdView?.parent as FrameLayout?)?.removeView(
                    customAdmobNativeAdView.admobNativeAdView
                )
            }
        }
    }

    /**
     * Forgets every MAX native pool. Views already in containers stay there, and a later pooled
     * show for those ids reports "Ads have not been initialized".
     */
    fun clearMaxNativeAdsViewsStorage() {
        maxNativeAdsViewsStorage.clear()
    }

    fun clearAdmobNativeAdsViewsStorage() {
        admobNativeAdsViewsStorage.clear()
    }

    /**
     * Loads one native ad straight into the container, bypassing the pools. The style is resolved
     * now, and an unknown style hides the container and reports "Invalid layoutAdId". Retries
     * default to 1, and isShowAdsWhenLoaded is passed to the load callback.
     */
    fun showMaxNativeAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        style: Int,
        callback: AdsCallback?,
        maxRetryAttempt: Int = 1,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            container.visibility = View.GONE
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val layoutAdId: Int? = styleNativeAdsStorage[style]
        if (layoutAdId == null) {
            callback?.onError("Invalid layoutAdId")
            container.visibility = View.GONE
            return
        }
        val nativeAds = MaxNativeAds(
            activity,
            container,
            layoutAdId,
            adId
        )
        nativeAds.setLoadCallback(
            MaxNativeLoadCallback(
                isShowAdsWhenLoaded,
                activity,
                container,
                0.0,
                maxRetryAttempt,
                nativeAds,
                callback
            )
        )
        nativeAds.enableShimmer(layoutAdId)
        nativeAds.load()?.show(callback)
    }

    /**
     * The AdMob version of the direct native show, built on AdmobNativeAds and
     * AdmobNativeLoadCallback.
     */
    fun showAdmobNativeAds(
        activity: Activity,
        container: FrameLayout,
        adId: String,
        style: Int,
        callback: AdsCallback?,
        maxRetryAttempt: Int = 1,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (ProxPurchase.getInstance().checkPurchased()) {
            callback?.onError("Item is already purchased")
            container.visibility = View.GONE
            return
        }
        if (!isNetworkAvailable(activity)) {
            callback?.onError("The device is not connected to the internet")
            container.visibility = View.GONE
        }
        val layoutAdId: Int? = styleNativeAdsStorage[style]
        if (layoutAdId == null) {
            callback?.onError("Invalid layoutAdId")
            container.visibility = View.GONE
            return
        }
        val nativeAds = AdmobNativeAds(
            activity,
            container,
            layoutAdId,
            adId
        )
        nativeAds.setLoadCallback(
            AdmobNativeLoadCallback(
                isShowAdsWhenLoaded,
                activity,
                container,
                0.0,
                maxRetryAttempt,
                nativeAds,
                callback
            )
        )
        nativeAds.enableShimmer(layoutAdId)
        nativeAds.load()?.show(callback)
    }

    /**
     * Empties the full-screen cache and both native pools. The style map is restored to the
     * built-in entries rather than emptied, so native init still works afterwards.
     */
    fun clearAllAdsStorage() {
        clearAdsStorage()
        clearMaxNativeAdsViewsStorage()
        clearAdmobNativeAdsViewsStorage()
        resetStyleNativeList()
    }

    /**
     * Initializes AppLovin MAX. It first removes cached files under filesDir/al. On Android 9 and
     * later, each process that uses WebView needs its own data directory. A secondary process,
     * whose name differs from the package name, therefore gets its process name as a suffix before
     * any WebView is created.
     */
    fun initMax(context: Context) {
        removeCacheMaxAds(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if (processName != null && context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // The privacy flags are fixed here: the user is not age restricted and consent is granted.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        // Mark this user as "Do Not Sell", false or true
        AppLovinPrivacySettings.setDoNotSell(false, context)
        // An empty array sets no data processing options for the Facebook Audience Network SDK.
        AdSettings.setDataProcessingOptions(arrayOf())
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        // The completion block is empty, so nothing in this class waits for initialization to
        // finish.
        AppLovinSdk.getInstance(context).initializeSdk {}
    }

    /**
     * Initializes the Google Mobile Ads SDK. It also clears the AppLovin cache and applies the
     * same per-process WebView suffix as initMax. The completion block only writes each adapter's
     * status to the log.
     */
    fun initAdmob(
        context: Context,
        listTestDeviceId: List<String> = emptyList()
    ) {
        removeCacheMaxAds(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if (processName != null && context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        MobileAds.initialize(context) { initializationStatus: InitializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            // For each mediation adapter, the log line shows its class name, status description
            // and latency. The status is looked up with a key taken from the same map.
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Log.d(
                    TAG, String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status!!.description, status.latency
                    )
                )
            }
        }
        // This registers the given test device ids, and an empty list registers none. It runs
        // right after initialize is called, without waiting for it to complete.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(listTestDeviceId).build()
        )
    }

    /**
     * Opens the AppLovin mediation debugger screen for the given context.
     */
    fun showMaxMediationDebug(context: Context) {
        AppLovinSdk.getInstance(context).showMediationDebugger()
    }

    /**
     * Opens the AdMob ad inspector. The completion callback is empty, so any result it reports is
     * ignored.
     */
    fun showAdInspectorDebug(context: Context) {
        MobileAds.openAdInspector(context) {

        }
    }

    /**
     * Logs one AdMob paid impression. valueMicros divided by 1,000,000 gives USD, so 2500 micros
     * becomes 0.0025. The value is sent as Ad_Impression_Revenue and then added to the running
     * total stored under "prox"/TaichiTroasCache.
     */
    fun logAdmobPaidEvent(activity: Activity, adValue: AdValue) {
        val params = Bundle()
        val valueUsd: Double = adValue.valueMicros.toDouble() / 1000000
        params.putDouble("value", valueUsd)
        params.putString("currency", "USD")
        params.putString(
            "precisionType", adValue.precisionType.toString()
        )
        FirebaseAnalytics.getInstance(activity).logEvent("Ad_Impression_Revenue", params)

        // The stored Float is added to a Double and the sum is narrowed back to Float, because
        // shared preferences only store Float.
        val taichiTroasCache: Float =
            (activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).getFloat("TaichiTroasCache", 0f) + valueUsd).toFloat()
        // Once the running total reaches 0.01, it is logged and reset to 0. For example, a stored
        // 0.008 plus 0.0025 gives 0.0105, which is logged. A stored 0.005 plus 0.0025 gives
        // 0.0075, which is saved and waits for more revenue.
        if (taichiTroasCache >= 0.01) {
            logTaichiTroasFirebaseAdRevenueEvent(activity, taichiTroasCache)
            // Writing 0 after logging means an amount that was already sent is not counted again.
            // apply() commits the write asynchronously.
            activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).edit()
                .putFloat("TaichiTroasCache", 0f)
                .apply()
        } else {
            activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).edit()
                .putFloat("TaichiTroasCache", taichiTroasCache)
                .apply()
        }
    }

    /**
     * Logs one MAX paid impression with its network name and format. It keeps the same running
     * total and 0.01 threshold as logAdmobPaidEvent, using ad.revenue directly as the amount.
     */
    fun logMaxPaidEvent(activity: Activity, ad: MaxAd) {
        val params = Bundle()

        params.putDouble("value", ad.revenue) // In USD


        params.putString("currency", "USD")
        params.putString("adNetwork", ad.networkName)
        params.putString("adFormat", ad.format.toString())

        FirebaseAnalytics.getInstance(activity).logEvent("Ad_Impression_Revenue", params)

        val taichiTroasCache: Float =
            (activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).getFloat("TaichiTroasCache", 0f) + ad.revenue).toFloat()
        if (taichiTroasCache >= 0.01) {
            logTaichiTroasFirebaseAdRevenueEvent(activity, taichiTroasCache)
            activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).edit()
                .putFloat("TaichiTroasCache", 0f)
                .apply()
        } else {
            activity.getSharedPreferences(
                "prox", Context.MODE_PRIVATE
            ).edit()
                .putFloat("TaichiTroasCache", taichiTroasCache)
                .apply()
        }
    }

    /**
     * Sends the accumulated total as Total_Ads_Revenue_001 in USD. It is called only from the two
     * paid-event loggers, right before they reset the total.
     */
    private fun logTaichiTroasFirebaseAdRevenueEvent(
        context: Activity, taichiTroasCache: Float
    ) {
        val params = Bundle()
        params.putDouble("value", taichiTroasCache.toDouble())
        params.putString("currency", "USD")
        FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", params)
    }

    /**
     * Finds the name of the current process by matching this pid against the running app
     * processes. It returns null when no entry matches, and in that case both init methods skip
     * the WebView suffix.
     */
    private fun getProcessName(activity: Context): String? {
        val manager = (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    /**
     * Clears the container and adds a started shimmer placeholder, but only when the network check
     * passes. The first attempt to fill the container is scheduled after delayTime milliseconds.
     * Later attempts are scheduled by removeShimmerAndShowMaxAds itself.
     */
    private fun showMaxAdsWithShimmer(
        activity: Activity,
        adId: String,
        customMaxNativeAdViews: CustomMaxNativeAdViews,
        callback: AdsCallback?,
        adFrame: FrameLayout,
        layoutAdId: Int,
        delayTime: Long
    ) {
        // The placeholder is inflated from the same layout as the ad, so it has the same shape.
        val shimmerFrameLayout: ShimmerFrameLayout = createShimmer(activity, layoutAdId)
        shimmerFrameLayout.startShimmer()
        adFrame.removeAllViews()
        if (isNetworkAvailable(activity)) {
            adFrame.addView(shimmerFrameLayout)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            removeShimmerAndShowMaxAds(activity, adId, customMaxNativeAdViews, adFrame, callback)
        }, delayTime)
    }

    /**
     * The AdMob version of showMaxAdsWithShimmer, with the same shimmer and delay steps.
     */
    private fun showAdmobAdsWithShimmer(
        activity: Activity,
        adId: String,
        customAdmobNativeAdViews: CustomAdmobNativeAdViews,
        callback: AdsCallback?,
        adFrame: FrameLayout,
        layoutAdId: Int,
        delayTime: Long
    ) {
        val shimmerFrameLayout: ShimmerFrameLayout = createShimmer(activity, layoutAdId)
        shimmerFrameLayout.startShimmer()
        adFrame.removeAllViews()
        if (isNetworkAvailable(activity)) {
            adFrame.addView(shimmerFrameLayout)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            removeShimmerAndShowAdmobAds(
                activity, adId, customAdmobNativeAdViews, adFrame, callback
            )
        }, delayTime)
    }

    /**
     * Runs as a polling loop that ends when the activity is gone or a view has been placed.
     * Otherwise it runs again after 700 ms. Unshown views are tried first, and if none are left,
     * it starts a preload and reuses any displayed view that is currently detached.
     */
    private fun removeShimmerAndShowMaxAds(
        activity: Activity,
        adsId: String,
        customMaxNativeAdViews: CustomMaxNativeAdViews,
        adFrame: FrameLayout,
        callback: AdsCallback?
    ) {
        // Checking the activity first stops the self-rescheduling loop once the screen closes.
        if (activity.isDestroyed || activity.isFinishing) return
        // The unshown views are selected once, at the start of the call. Everything below uses
        // this snapshot.
        val filterListNativeAdView = customMaxNativeAdViews.listNativeAdView.filter { it.isDisplayed.not() }
        if (filterListNativeAdView.isEmpty()) {
            // The isLoading guard keeps repeated polls from starting overlapping preloads for the
            // same pool.
            if (!customMaxNativeAdViews.isLoading) {
                customMaxNativeAdViews.isLoading = true
                // The pool's preloads counter goes up by one each time this method requests
                // another ad.
                customMaxNativeAdViews.preloads++
                preloadMaxNativeAds(activity, adsId, customMaxNativeAdViews.layoutAdId)
            }
            // Fallback path: an already displayed view is reused only if it has no parent, because
            // a view can be attached to one container at a time.
            for (customNativeAdView in customMaxNativeAdViews.listNativeAdView) {
                if (customNativeAdView.maxNativeAdView != null && customNativeAdView.maxNativeAdView!!.parent == null) {
                    // Removing all views drops the shimmer placeholder before the ad view goes in.
                    adFrame.removeAllViews()
                    adFrame.addView(customNativeAdView.maxNativeAdView)
                    adFrame.visibility = View.VISIBLE
                    callback?.onShow()
                    return
                }
            }
        } else {
            // The first unshown view that is loaded and detached is marked as displayed and shown.
            for (customNativeAdView in filterListNativeAdView) {
                if (customNativeAdView.maxNativeAdView != null && customNativeAdView.maxNativeAdView!!.parent == null) {
                    customNativeAdView.isDisplayed = true
                    adFrame.removeAllViews()
                    adFrame.addView(customNativeAdView.maxNativeAdView)
                    adFrame.visibility = View.VISIBLE
                    // If this was the last unshown view, one more is preloaded. For example, with
                    // unshown A and B, the first call shows A without preloading, and the next
                    // call sees only [B], shows it and starts a load.
                    if (filterListNativeAdView.size == 1 && !customMaxNativeAdViews.isLoading) {
                        customMaxNativeAdViews.isLoading = true
                        customMaxNativeAdViews.preloads++
                        preloadMaxNativeAds(
                            activity,
                            adsId,
                            customMaxNativeAdViews.layoutAdId
                        )
                    }
                    callback?.onShow()
                    return
                } else if (customNativeAdView.maxNativeAdView == null) {
                    // An entry without a view is marked as displayed so later polls skip it.
                    customNativeAdView.isDisplayed = true
                }
            }
        }
        // Nothing could be placed, so the loop tries again after 700 ms while the shimmer stays
        // up.
        Handler(Looper.getMainLooper()).postDelayed({
            removeShimmerAndShowMaxAds(activity, adsId, customMaxNativeAdViews, adFrame, callback)
        }, 700)
    }

    /**
     * The AdMob polling loop. It uses the same order of checks, the same preload trigger when the
     * last unshown view is used, and the same 700 ms retry as the MAX version.
     */
    private fun removeShimmerAndShowAdmobAds(
        activity: Activity,
        adsId: String,
        customAdmobNativeAdViews: CustomAdmobNativeAdViews,
        adFrame: FrameLayout,
        callback: AdsCallback?
    ) {
        // Checking the activity first stops the self-rescheduling loop once the screen closes.
        if (activity.isDestroyed || activity.isFinishing) return
        val filterListNativeAdView = customAdmobNativeAdViews.listNativeAdView.filter { it.isDisplayed.not() }
        if (filterListNativeAdView.isEmpty()) {
            if (!customAdmobNativeAdViews.isLoading) {
                customAdmobNativeAdViews.isLoading = true
                customAdmobNativeAdViews.preloads++
                preloadAdmobNativeAds(activity, adsId, customAdmobNativeAdViews.layoutAdId)
            }
            for (customAdmobNativeAdView in customAdmobNativeAdViews.listNativeAdView) {
                // An already displayed view is reused only if it has no parent, because a view can
                // be attached to one container at a time.
                if (customAdmobNativeAdView.admobNativeAdView != null && customAdmobNativeAdView.admobNativeAdView!!.parent == null) {
                    adFrame.removeAllViews()
                    adFrame.addView(customAdmobNativeAdView.admobNativeAdView)
                    adFrame.visibility = View.VISIBLE
                    callback?.onShow()
                    return
                }
            }
        } else {
            for (customAdmobNativeAdView in filterListNativeAdView) {
                if (customAdmobNativeAdView.admobNativeAdView != null && customAdmobNativeAdView.admobNativeAdView!!.parent == null) {
                    customAdmobNativeAdView.isDisplayed = true
                    adFrame.removeAllViews()
                    adFrame.addView(customAdmobNativeAdView.admobNativeAdView)
                    adFrame.visibility = View.VISIBLE
                    // If this was the last unshown view, one more is preloaded, guarded by
                    // isLoading as in the MAX version.
                    if (filterListNativeAdView.size == 1 && !customAdmobNativeAdViews.isLoading) {
                        customAdmobNativeAdViews.isLoading = true
                        customAdmobNativeAdViews.preloads++
                        preloadAdmobNativeAds(activity, adsId, customAdmobNativeAdViews.layoutAdId)
                    }
                    callback?.onShow()
                    return
                } else if (customAdmobNativeAdView.admobNativeAdView == null) {
                    customAdmobNativeAdView.isDisplayed = true
                }
            }
        }
        // Nothing could be placed, so the loop tries again after 700 ms while the shimmer stays
        // up.
        Handler(Looper.getMainLooper()).postDelayed({
            removeShimmerAndShowAdmobAds(activity, adsId, customAdmobNativeAdViews, adFrame, callback)
        }, 700)
    }

    /**
     * Starts one off-screen AdmobNativeAds load with a null container. Its callback receives this
     * singleton and adsId rather than a view to fill.
     */
    private fun preloadAdmobNativeAds(activity: Activity, adsId: String, layoutAdId: Int) {
        val nativeAds = AdmobNativeAds(
            activity,
            null,
            layoutAdId,
            adsId
        )
        nativeAds.setLoadCallback(
            AdmobNativePreloadLoadCallback(0.0, this@ProxAds, adsId, nativeAds)
        )
        nativeAds.load()
    }

    /**
     * Starts one off-screen MaxNativeAds load with a null container. Its callback receives this
     * singleton and adsId.
     */
    private fun preloadMaxNativeAds(activity: Activity, adsId: String, layoutAdId: Int) {
        val nativeAds = MaxNativeAds(
            activity,
            null,
            layoutAdId,
            adsId
        )
        nativeAds.setLoadCallback(
            MaxNativePreloadLoadCallback(0.0, this@ProxAds, adsId, nativeAds)
        )
        nativeAds.load()
    }

    /**
     * Builds the loading placeholder. The shimmer uses an alpha highlight with a 1500 ms sweep, a
     * 500 ms pause between sweeps and 0.6 highlight alpha. startShimmer is left to the caller.
     */
    private fun createShimmer(act: Activity, layout: Int): ShimmerFrameLayout {

        val shimmer: Shimmer = Shimmer.AlphaHighlightBuilder()
            .setClipToChildren(true)
            .setDuration(1500)
            .setRepeatDelay(500)
            .setHighlightAlpha(0.6f).build()

        val shimmerContainer = ShimmerFrameLayout(act)
        // A generated id keeps this container's id from clashing with views inside the inflated
        // layout.
        shimmerContainer.id = View.generateViewId()
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        shimmerContainer.layoutParams = params

        // Because a root is given, inflate attaches the layout to shimmerContainer and returns
        // shimmerContainer itself. The background and the lookups below therefore act on the
        // container and its children.
        val nativeAdPlaceHolder: View =
            act.layoutInflater.inflate(layout, shimmerContainer)

        nativeAdPlaceHolder.setBackgroundResource(R.drawable.bg_ads)

        // Each field is blanked and given a translucent background. The lookup is typed as
        // non-null, so a layout without that id throws, the exception is caught, and that field is
        // skipped.
        try {
            val textView = nativeAdPlaceHolder.findViewById<TextView>(R.id.ic_ad)
            textView.text = ""
            textView.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        try {
            val textView = nativeAdPlaceHolder.findViewById<TextView>(R.id.ad_headline)
            textView.text = ""
            textView.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        try {
            val textView = nativeAdPlaceHolder.findViewById<TextView>(R.id.ad_body)
            textView.text = ""
            textView.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        try {
            val textView = nativeAdPlaceHolder.findViewById<TextView>(R.id.ad_advertiser)
            textView.text = ""
            textView.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        // Icon, media and options slots only get the translucent fill; no image or content is set
        // on them.
        try {
            val imageView = nativeAdPlaceHolder.findViewById<ImageView>(R.id.ad_app_icon)
            imageView.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        try {
            val frameLayout = nativeAdPlaceHolder.findViewById<FrameLayout>(R.id.ad_media)
            frameLayout.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        try {
            val frameLayout = nativeAdPlaceHolder.findViewById<FrameLayout>(R.id.ad_options_view)
            frameLayout.setBackgroundResource(R.color.lightTransparent)
        } catch (ignored: Exception) {
        }

        // The tint is cleared so that the translucent background shows on the call-to-action
        // button instead of a themed tint.
        try {
            val button = nativeAdPlaceHolder.findViewById<Button>(R.id.ad_call_to_action)
            button.setBackgroundResource(R.color.lightTransparent)
            button.backgroundTintList = null
            button.text = ""
        } catch (ignored: Exception) {
        }

        // The shimmer is attached last, after the children are styled.
        shimmerContainer.setShimmer(shimmer)
        return shimmerContainer
    }

    /**
     * Deletes files directly under filesDir/al; nested contents are not visited. File.delete
     * returns false instead of throwing for a non-empty directory, so such directories stay.
     */
    private fun removeCacheMaxAds(context: Context) {
        val alCache =
            File(context.filesDir.path, "al")
        if (alCache.exists() && alCache.listFiles() != null) {
            // not empty, delete cache
            for (f in alCache.listFiles()!!) {
                // exclude .nomedia and persistent_postback_cache.json files
                if (f.name != ".nomedia" && f.name != "persistent_postback_cache.json") {
                    try {
                        f.delete()
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            }
        }
    }

    /**
     * Shows a loading dialog for 700 ms, then cancels it and shows the cached ad. This is used by
     * the interstitial and reward show methods. If the activity is finishing or destroyed by then,
     * the ad is not shown.
     */
    internal fun showAdsWithDialogLoading(
        activity: Activity,
        ads: BaseAds<*>,
        callback: AdsCallback?
    ) {
        val dialogAdsLoading = DialogAdsLoading(activity)
        dialogAdsLoading.show()
        Handler(Looper.getMainLooper()).postDelayed({
            if(!activity.isDestroyed && !activity.isFinishing){
                dialogAdsLoading.cancel()
                ads.show(callback)
            }
        }, 700)
    }

    companion object {
        /**
         * The log tag used for the AdMob adapter status lines.
         */
        private const val TAG = "multiple_mediation"
        /**
         * The default retry count passed to the interstitial and reward init callbacks.
         */
        const val DEFAULT_MAX_RETRY_ATTEMPT = 1

        private var instance: ProxAds? = null

        /**
         * Creates the singleton lazily, re-checking inside a lock on the class so that threads
         * racing on the first call get one instance. The built-in style map is loaded when the
         * instance is created.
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
         * Returns true only when there is an active network with Wi-Fi, cellular, Ethernet or
         * Bluetooth transport, and false when the service or network is missing. Only the
         * transport type is checked, so a Wi-Fi connection without working internet still counts
         * as available.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return false
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        }
    }
}
