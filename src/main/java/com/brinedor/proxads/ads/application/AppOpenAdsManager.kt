/*
 * Shows an app-open full-screen ad each time the app returns to the foreground, through either the
 * AdMob or the AppLovin MAX SDK, depending on the string returned by ProxAds.isAdsType(). The
 * single instance listens to process-wide ON_START events and to per-activity lifecycle callbacks.
 * The activity callbacks keep currentActivity up to date. onStart runs a chain of guards, and then
 * showAds either shows the cached ad or starts loading one. The loaded ad is kept in appOpenAd or
 * maxAppOpenAd. The SDK callbacks share the isLoadingAd and isShowingAd flags with showAds so that
 * loads and shows do not overlap. After an ad is dismissed or fails to show, the cached ad is
 * dropped and a new load starts right away. registerLifecycle must run before any member that
 * touches disableOpenAdsList.
 */
package com.brinedor.proxads.ads.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ironsource.mediationsdk.IronSource
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import com.brinedor.purchase.billing.ProxPurchase

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic
import kotlin.math.min
import kotlin.math.pow

/**
 * The constructor is private, so callers get the one instance through getInstance(). The class
 * acts both as a process lifecycle observer, for foreground events, and as activity callbacks, for
 * tracking the current activity.
 */
class AppOpenAdsManager private constructor() : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private var admobOpenAdsCallback: AdmobOpenAdsCallback? = null
    private var admobPaidEventCallback: AdmobPaidEventCallback? = null
    private var application: Application? = null
    /**
     * Non-null from a successful AdMob load until that ad is dismissed or fails to show.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Assigned only in the MAX onAdLoaded callback, so an instance that is still loading is
     * invisible to isAdAvailable.
     */
    private var maxAppOpenAd: MaxAppOpenAd? = null
    /**
     * The activity used to show and load AdMob ads. onActivityStarted leaves it unchanged while
     * isShowingAd is true.
     */
    private var currentActivity: Activity? = null
    private var adId: String? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var retryAttempt = 0.0
    /**
     * Wall-clock milliseconds of the last AdMob load success. It is read by
     * wasLoadTimeLessThanNHoursAgo.
     */
    private var loadTime: Long = 0
    /**
     * Null until registerLifecycle runs. The members that use it apply !!, so calling them earlier
     * throws NullPointerException.
     */
    private var disableOpenAdsList: MutableList<Class<*>>? = null

    /**
     * Checked only at show time, so ads still load while it is false and can show once it is set
     * back to true.
     */
    private var openAdsEnable = true


    /**
     * A second call would register both sets of callbacks again and replace the disable list with
     * an empty one, losing earlier registrations.
     */
    fun registerLifecycle(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        disableOpenAdsList = ArrayList()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Calls onStart directly after storing the id. This way the guards run and a first load can
     * begin without waiting for the next foreground event.
     */
    fun setOpenAdsId(adId: String?) {
        this.adId = adId
        onStart()
    }


    /**
     * Runs when the whole process moves to the foreground, not for each activity switch.
     * isAdOtherClicked suppresses exactly one such event and then resets. isAdOtherShowFullScreen
     * is not reset here and blocks every event while it stays true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        ProxPurchase.getInstance()
        if (ProxPurchase.checkPurchased()) {
            Log.d("proxads", "AppOpenAds cannot show because item is already purchased")
            return
        }
        if (ProxAds.getInstance().isDisableAdsDebug() == true) {
            Log.d("proxads", "AppOpenAds cannot show because isDisableAdsDebug is true")
            return
        }
        if (application == null) {
            Log.d("proxads", "AppOpenAds cannot show because application is null")
            return
        }
        if (currentActivity == null) {
            Log.d("proxads", "AppOpenAds cannot show because currentActivity is null")
            return
        }
        if (isAdOtherClicked) {
            Log.d("proxads", "AppOpenAds cannot show because isAdOtherClicked is true")
            isAdOtherClicked = false
            return
        }
        if (isAdOtherShowFullScreen) {
            Log.d("proxads", "AppOpenAds cannot show because isAdOtherShowFullScreen is true")
            return
        }
        showAds()
    }

    /**
     * When no usable ad is cached, this call only starts a load. For example, the first foreground
     * starts a load, and a foreground within four hours of its success shows the ad.
     */
    private fun showAds() {
        if (isLoadingAd) {
            Log.d("proxads", "AppOpenAds cannot show because ads are being loading")
            return
        }
        if (isShowingAd) {
            Log.d("proxads", "AppOpenAds cannot show because ads are being showing")
            return
        }
        // Any other ads type, including null, matches no branch, so nothing loads or shows.
        when (ProxAds.getInstance().isAdsType()) {
            "admob" -> {
                if (isAdAvailable()) {
                    if (currentActivity == null) return
                    // The disable list and the enable switch are checked after availability, so a
                    // blocked activity keeps the cached ad for a later foreground.
                    if (inDisableOpenAdsList() || !openAdsEnable) return
                    appOpenAd!!.show(currentActivity!!)
                } else {
                    Log.d("proxads", "AppOpenAds cannot show because ads have just started loading")
                    loadOpenAdsAdmob()
                }
            }
            "max" -> {
                if (isAdAvailable()) {
                    if (application == null) return
                    if (inDisableOpenAdsList() || !openAdsEnable) return
                    // If the MAX ad is not ready, nothing is shown and no reload starts.
                    if (maxAppOpenAd!!.isReady) {
                        maxAppOpenAd!!.showAd()
                    }
                } else {
                    Log.d("proxads", "AppOpenAds cannot show because ads have just started loading")
                    loadOpenAdsMax()
                }
            }
        }
    }

    /**
     * Needs a current activity and a non-empty adId. It logs a DEV_load_admob_ads analytics event,
     * and sets isLoadingAd so showAds refuses to start a second load. In test-id debug mode a
     * fixed unit id replaces adId in the request, while the analytics still record adId.
     */
    private fun loadOpenAdsAdmob() {
        if (currentActivity == null) return
        if (adId == null) return
        if (adId!!.isEmpty()) return
        val analyticsParams = Bundle()
        analyticsParams.putString("type_ads", "AdmobAppOpen")
        analyticsParams.putString("id_ads", adId)
        analyticsParams.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
        Firebase.analytics.logEvent("DEV_load_admob_ads", analyticsParams)
        retryAttempt = 0.0
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        Log.d("adsmanager", "AppOpenAds loadAds")
        AppOpenAd.load(
            currentActivity!!,
            if (ProxAds.getInstance().isAdsIdTestDebug() == true) "ca-app-pub-3940256099942544/3419835294" else adId!!,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // The shared callbacks are attached before the ad is stored, so they are in place
                // before any show. loadTime starts the four-hour freshness window.
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("adsmanager", "AppOpenAds onAdLoaded: " + ad.responseInfo.mediationAdapterClassName)
                    ad.fullScreenContentCallback = getAdmobOpenAdsCallback()
                    ad.onPaidEventListener = getAdmobPaidEventCallback()
                    appOpenAd = ad
                    isLoadingAd = false
                    retryAttempt = 0.0
                    loadTime = Date().time
                }

                // Logs a DEV_ads_error event with the SDK error code and message. It then resets
                // retryAttempt and clears isLoadingAd, so the next foreground event starts a fresh
                // load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val analyticsParams = Bundle()
                    analyticsParams.putString("error_ads", "AdmobAppOpen")
                    analyticsParams.putString("error_id_ads", adId)
                    analyticsParams.putString("error_event", "onAdFailedToLoad")
                    analyticsParams.putInt("error_code", loadAdError.code)
                    analyticsParams.putString("error_message", loadAdError.message)
                    Firebase.analytics.logEvent("DEV_ads_error", analyticsParams)
                    Log.d("adsmanager", "AppOpenAds onAdFailedToLoad: " + loadAdError.message)
                    if (retryAttempt >= 0.0) {
                        retryAttempt = 0.0
                        isLoadingAd = false
                        return
                    }
                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(3.0.pow(min(6.0, retryAttempt)).toLong())
                    Handler(Looper.getMainLooper()).postDelayed({ loadOpenAdsAdmob() }, delayMillis)
                }
            }
        )
    }

    /**
     * Creates a new MaxAppOpenAd for each load, bound to the application rather than to an
     * activity. The revenue listener forwards each paid event to ProxAds.logMaxPaidEvent.
     */
    private fun loadOpenAdsMax() {
        if (application == null) return
        if (adId == null) return
        if (adId!!.isEmpty()) return
        val analyticsParams = Bundle()
        analyticsParams.putString("type_ads", "MaxAppOpen")
        analyticsParams.putString("id_ads", adId)
        analyticsParams.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
        Firebase.analytics.logEvent("DEV_load_max_ads", analyticsParams)
        val maxOpenAd = MaxAppOpenAd(adId!!, application!!)
        maxOpenAd.setRevenueListener { ad: MaxAd? ->
            Log.d("adsmanager", "AppOpenAds onPaidEvent")
            ProxAds.getInstance().logMaxPaidEvent(application!!, ad!!)
        }
        maxOpenAd.setListener(object : MaxAdListener {
            // Only here does the new instance replace maxAppOpenAd.
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("adsmanager", "AppOpenAds onAdLoaded " + ad.networkName)
                maxAppOpenAd = maxOpenAd
                retryAttempt = 0.0
                isLoadingAd = false
            }

            // Logs the same DEV_ads_error event as the AdMob path, then resets retryAttempt and
            // clears isLoadingAd so a later foreground can load again.
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val analyticsParams = Bundle()
                analyticsParams.putString("error_ads", "MaxAppOpen")
                analyticsParams.putString("error_id_ads", adId)
                analyticsParams.putString("error_event", "onAdLoadFailed")
                analyticsParams.putInt("error_code", error.code)
                analyticsParams.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", analyticsParams)
                Log.d("adsmanager", "AppOpenAds onAdLoadFailed: " + error.message)
                if (retryAttempt >= 0.0) {
                    retryAttempt = 0.0
                    isLoadingAd = false
                    return
                }
                retryAttempt++
                val delayMillis = TimeUnit.SECONDS.toMillis(3.0.pow(min(6.0, retryAttempt)).toLong())
                Handler(Looper.getMainLooper()).postDelayed({ loadOpenAdsMax() }, delayMillis)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("adsmanager", "AppOpenAds onAdDisplayed")
                isShowingAd = true
            }

            // Logs the error, drops the cached ad, clears isShowingAd and reloads at once, so the
            // next foreground has an ad.
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                val analyticsParams = Bundle()
                analyticsParams.putString("error_ads", "MaxAppOpen")
                analyticsParams.putString("error_id_ads", adId)
                analyticsParams.putString("error_event", "onAdDisplayFailed")
                analyticsParams.putInt("error_code", error.code)
                analyticsParams.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", analyticsParams)
                Log.d("adsmanager", "AppOpenAds onAdDisplayFailed: " + error.message)
                maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }

            // After the user closes the ad, the used instance is dropped and a replacement load
            // begins.
            override fun onAdHidden(ad: MaxAd) {
                Log.d("adsmanager", "AppOpenAds onAdHidden")
                maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("adsmanager", "AppOpenAds onAdClicked")
            }
        })
        Log.d("adsmanager", "AppOpenAds loadAds")
        maxOpenAd.loadAd()
        retryAttempt = 0.0
        isLoadingAd = true
    }


    /**
     * AdMob ads count only if loaded less than four hours ago. MAX ads have no age limit. For
     * example, an ad loaded at 10:00 is available at 13:59 and not at 14:00, so showAds loads a
     * new one instead.
     */
    private fun isAdAvailable(): Boolean {
        return when (ProxAds.getInstance().isAdsType()) {
            "admob" -> appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
            "max" -> maxAppOpenAd != null
            else -> false
        }
    }

    /**
     * For numHours 4, the limit is 3,600,000 × 4 = 14,400,000 ms. A difference of exactly that
     * amount returns false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Matches by exact runtime class, so subclasses are not covered. Duplicates are kept, so a
     * class added twice needs two removes.
     */
    fun registerDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.add(cls)
    }

    fun removeDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.remove(cls)
    }

    /**
     * Compares the runtime class of the current activity against the list.
     */
    private fun inDisableOpenAdsList(): Boolean {
        return disableOpenAdsList!!.contains(currentActivity!!.javaClass)
    }

    fun disableOpenAds() {
        openAdsEnable = false
    }

    fun enableOpenAds() {
        openAdsEnable = true
    }

    // Lazily creates the shared full-screen callback
    private fun getAdmobOpenAdsCallback(): AdmobOpenAdsCallback {
        if (admobOpenAdsCallback == null) {
            admobOpenAdsCallback = AdmobOpenAdsCallback()
        }
        return admobOpenAdsCallback!!
    }

    // Lazily creates the shared paid-event listener
    private fun getAdmobPaidEventCallback(): AdmobPaidEventCallback {
        if (admobPaidEventCallback == null) {
            admobPaidEventCallback = AdmobPaidEventCallback()
        }
        return admobPaidEventCallback!!
    }

    /**
     * The created, stopped, save-state and destroyed callbacks only log. They do not clear
     * currentActivity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("activitylifecycle", "onActivityCreated: $activity")
    }

    /**
     * While an ad is showing, the started activity is not recorded.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) {
            currentActivity = activity
        }
        Log.d("activitylifecycle", "onActivityStarted: $activity")
    }

    /**
     * Resume and pause are forwarded to IronSource only when the ads type is "admob".
     */
    override fun onActivityResumed(activity: Activity) {
        if (ProxAds.getInstance().isAdsType() == "admob") {
            IronSource.onResume(activity)
        }
        Log.d("activitylifecycle", "onActivityResumed: $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        if (ProxAds.getInstance().isAdsType() == "admob") {
            IronSource.onPause(activity)
        }
        Log.d("activitylifecycle", "onActivityPaused: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("activitylifecycle", "onActivityStopped: $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("activitylifecycle", "onActivitySaveInstanceState: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("activitylifecycle", "onActivityDestroyed: $activity")
    }

    /**
     * A single instance is shared by every AdMob ad. Dismissal and show failure both clear the
     * cached ad and isShowingAd, then start a reload with the current activity.
     */
    private inner class AdmobOpenAdsCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d("adsmanager", "AppOpenAds onAdDismissedFullScreenContent")
            appOpenAd = null
            isShowingAd = false
            loadOpenAdsAdmob()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val analyticsParams = Bundle()
            analyticsParams.putString("error_ads", "AdmobAppOpen")
            analyticsParams.putString("error_id_ads", adId)
            analyticsParams.putString("error_event", "onAdFailedToShowFullScreenContent")
            analyticsParams.putInt("error_code", adError.code)
            analyticsParams.putString("error_message", adError.message)
            Firebase.analytics.logEvent("DEV_ads_error", analyticsParams)
            Log.d("adsmanager", "AppOpenAds onAdFailedToShowFullScreenContent: " + adError.message)
            appOpenAd = null
            isShowingAd = false
            loadOpenAdsAdmob()
        }

        /**
         * isShowingAd becomes true here, when the SDK reports the ad on screen, rather than when
         * show() is called.
         */
        override fun onAdShowedFullScreenContent() {
            Log.d("adsmanager", "AppOpenAds onAdShowedFullScreenContent")
            isShowingAd = true
        }

        override fun onAdClicked() {
            Log.d("adsmanager", "AppOpenAds onAdClicked")
        }

        override fun onAdImpression() {
            Log.d("adsmanager", "AppOpenAds onAdImpression")
        }
    }

    /**
     * Forwards AdMob revenue to ProxAds.logAdmobPaidEvent. It relies on registerLifecycle having
     * set application.
     */
    private inner class AdmobPaidEventCallback : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d("adsmanager", "AppOpenAds onPaidEvent")
            ProxAds.getInstance().logAdmobPaidEvent(application!!, adValue)
        }
    }

    companion object {
        @Volatile private var INSTANCE: AppOpenAdsManager? = null

        @JvmStatic
        fun getInstance(): AppOpenAdsManager {
            return INSTANCE ?: synchronized(AppOpenAdsManager::class.java) {
                INSTANCE ?: synchronized(AppOpenAdsManager::class.java) {
                    AppOpenAdsManager().also {
                        INSTANCE = it
                    }
                }
            }
        }

        /**
         * When true, the next onStart skips showing and sets it back to false.
         */
        var isAdOtherClicked = false
        /**
         * While true, onStart skips showing on every foreground event. Nothing in this class
         * resets it.
         */
        var isAdOtherShowFullScreen = false
    }
}
