/*
 * Shows full-screen app open ads when the app comes back to the foreground, using the AdMob or the
 * AppLovin MAX SDK as chosen by AdsManager.isAdsType(). One shared instance listens to process
 * lifecycle events, whose ON_START runs onStart, and to activity lifecycle callbacks, which record
 * the started activity an ad is shown over. onStart checks purchase, consent and other-ad flags,
 * then showAds either shows a cached ad or starts a load. The load and full-screen callbacks
 * update the shared isLoadingAd, isShowingAd, appOpenAd or maxAppOpenAd and loadTime fields, and
 * reload after each dismissal. registerLifecycle has to run before the other public calls, because
 * they depend on the fields it sets.
 */
package com.google.ads.pro.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.consent.ConsentManager
import com.google.ads.pro.application.dialog.AppOpenDialogFragment
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.mediationsdk.IronSource
import com.brinedor.proxpurchase.billing.ProxPurchase

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.pow

/** Loads and shows app open ads.  */
class AppOpenAdsManager private constructor() : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Activity classes on which ads are not shown. It is null until registerLifecycle creates it,
     * so registerDisableOpenAdsAt and removeDisableOpenAdsAt throw if called before that.
     */
    private var disableOpenAdsList: MutableList<Class<*>>? = null
    var application: Application? = null
    /**
     * Set in onActivityStarted and never cleared, so it keeps the last activity started while no
     * ad was showing.
     */
    private var currentActivity: Activity? = null
    /**
     * Keeps the last AppCompatActivity seen, even after a later non-AppCompat activity starts. Its
     * supportFragmentManager hosts the dialog fragment while an AdMob ad is on screen.
     */
    private var currentActivityDialog: AppCompatActivity? = null
    /**
     * Only one of these two holds an ad at a time, depending on which SDK isAdsType names.
     */
    var appOpenAd: AppOpenAd? = null
    var maxAppOpenAd: MaxAppOpenAd? = null
    var adId: String? = null
    /**
     * True from the start of a load until its callback ends it. While it is true, showAds returns
     * at once, so no second load or show can begin.
     */
    var isLoadingAd = false
    var isShowingAd = false
    /**
     * The getter creates the callback the first time it is read, so every loaded AdMob ad gets the
     * same instance.
     */
    private var admobOpenAdsCallback: AdmobOpenAdsCallback? = null
        get() {
            if (field == null) {
                field = AdmobOpenAdsCallback()
            }
            return field
        }
    /**
     * Checked only when an ad is about to be shown. Loading goes on while it is false.
     */
    private var openAdsEnable = true
    private var appOpenDialogFragment: AppOpenDialogFragment? = null

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
    var loadTime: Long = 0

    /**
     * Stores the application, subscribes to both kinds of lifecycle events, and creates the
     * disable list and the dialog fragment.
     */
    fun registerLifecycle(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        disableOpenAdsList = ArrayList()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenDialogFragment = AppOpenDialogFragment()
    }

    /**
     * ads id you create in [Admob](https://admob.google.com).
     * It's look like `ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX`
     */
    fun setOpenAdsId(adId: String?) {
        this.adId = adId
        // Running onStart right away starts the first load, or a show, without waiting for the
        // next foreground event.
        onStart()
    }

    /**
     * ProcessLifecycleOwner sends this each time the app as a whole moves to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Users who bought ad removal never get a load or a show.
        if (ProxPurchase.getInstance().isRemoveAds()) {
            return
        }
        if (application == null) {
            Log.d(TAG, "AppOpenAds cannot show because application is null")
            return
        }
        if (currentActivity == null) {
            Log.d(TAG, "AppOpenAds cannot show because currentActivity is null")
            return
        }
        // Ads are skipped only when consent is missing and the user falls under GDPR. Outside
        // GDPR, missing consent does not block them.
        if (!ConsentManager(currentActivity!!).canShowAds(currentActivity!!)) {
            if (ConsentManager(currentActivity!!).isGDPR(currentActivity!!)) {
                return
            }
        }
        // A click on another ad takes the user away and then back. So the next foreground is
        // skipped once, and the flag is cleared so the one after that can show.
        if (
            isAdOtherClicked
        ) {
            Log.d(TAG, "AppOpenAds cannot show because isAdOtherClicked is true")
            isAdOtherClicked = false
            return
        }
        // Unlike the click flag, this one is not reset here. It blocks every foreground until it
        // is set back to false.
        if ( isAdOtherShowFullScreen) {
            Log.d(TAG, "AppOpenAds cannot show because isAdOtherShowFullScreen is true")
            return
        }
        showAds()
    }

    private fun showAds() {
        if (isLoadingAd) {
            Log.d(TAG, "AppOpenAds cannot show because ads are being loading")
            return
        }

        if (isShowingAd) {
            Log.d(TAG, "AppOpenAds cannot show because ads are being showing")
            return
        }

        if (AdsManager.isAdsType().equals("admob")) {
            if (isAdAvailable()) {
                logFirebaseEvent("AM_AppOpen_CallShow")
                if (currentActivity == null) return
                // These checks come after the availability check, so a cached ad stays cached for
                // a later foreground.
                if (inDisableOpenAdsList() || !openAdsEnable) {
                    return
                }
                logFirebaseEvent("AM_AppOpen_Show")
                appOpenAd!!.show(currentActivity!!)
            } else {
                logFirebaseEvent("AM_AppOpen_NotAvailable")
                Log.d(TAG, "AppOpenAds cannot show because ads have just started loading")
                // No ad is shown on this foreground. The load only fills the cache for a later
                // onStart.
                loadOpenAdsAdmob()
            }
        } else if (AdsManager.isAdsType().equals("max")) {
            if (isAdAvailable()) {
                logFirebaseEvent("MAX_AppOpen_CallShow")
                if (application == null) return
                if (inDisableOpenAdsList() || !openAdsEnable) {
                    return
                }
                logFirebaseEvent("MAX_AppOpen_Show")
                // If the MAX ad is not ready, nothing is shown and the cached reference is kept.
                if (maxAppOpenAd!!.isReady) {
                    maxAppOpenAd!!.showAd()
                }
            } else {
                Log.d(TAG, "AppOpenAds cannot show because ads have just started loading")
                logFirebaseEvent("MAX_AppOpen_NotAvailable")
                loadOpenAdsMax()
            }
        }
    }

    /**
     * Needs a started activity and a non-empty ad id. On success it stores the ad in appOpenAd and
     * stamps loadTime.
     */
    fun loadOpenAdsAdmob() {
        if (currentActivity == null || adId == null || adId!!.isEmpty()) {
            return
        }

        retryAttempt = 0.0
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        Log.d(TAG, "AppOpenAds loadAds")
        val adsStore = AdsManager.isAdsStore()
        // Loading is refused when the store config is off as a whole, or when it has an appOpen
        // entry that is off. A null config or a null appOpen entry lets loading go ahead.
        if (adsStore != null && !adsStore.status || adsStore?.appOpen != null && !adsStore.appOpen.status) {
            isLoadingAd = false
            return
        }
        val tagAds = "AppOpen"
        // Start time for the load duration. For example, a load that finishes 1200 ms later logs
        // number 1200 under AM_AppOpen_TimeLoadDone.
        val currentTimeMillis = System.currentTimeMillis()
        logFirebaseEvent("AM_AppOpen_CallLoad")
        AppOpenAd.load(
            currentActivity as Context,
            adId!!,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    logFirebaseEvent("AM_" + tagAds + "_LoadDone")
                    val timeSpent = System.currentTimeMillis() - currentTimeMillis
                    Log.d("TAG", "logFirebaseEvent: TimeLoadDOne $timeSpent")
                    val timeLoadEvent = "AM_${tagAds}_TimeLoadDone"
                    val params = Bundle()
                    params.putLong("number", timeSpent)
                    logFirebaseEvent(timeLoadEvent, params)

                    Log.d(
                        TAG,
                        "AppOpenAds onAdLoaded: " + ad.responseInfo.mediationAdapterClassName
                    )
                    // This is what sends show, dismiss and failure events for this ad to
                    // AdmobOpenAdsCallback.
                    ad.fullScreenContentCallback = admobOpenAdsCallback
                    ad.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
                        Log.d(TAG, "AppOpenAds onPaidEvent")
                        LogPaidEvent.log(
                            application!!,
                            adValue,
                            ad.responseInfo.toString(),
                            adId,
                            "AppOpen",
                            "AppOpen"
                        )
                    }
                    appOpenAd = ad
                    isLoadingAd = false
                    retryAttempt = 0.0
                    // isAdAvailable measures its four-hour limit from this timestamp.
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val eventName = "AM_${tagAds}_LoadFail"
                    val params = Bundle()
                    // The SDK's error message is logged under the errormsg key.
                    params.putString("errormsg", loadAdError.message)
                    logFirebaseEvent(eventName, params)

                    Log.d(TAG, "AppOpenAds onAdFailedToLoad: " + loadAdError.message)
                    if (retryAttempt < 0) {
                        retryAttempt++
                        val delayMillis = TimeUnit.SECONDS.toMillis(
                            3.0.pow(
                                retryAttempt.coerceAtMost(6.0)
                            ).toLong()
                        )
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({ loadOpenAdsAdmob() }, delayMillis)
                    } else {
                        retryAttempt = 0.0
                        isLoadingAd = false
                    }
                }
            })
    }

    /**
     * The MAX path does not check the current activity, only the application. MAX shows the ad
     * without being given an activity.
     */
    fun loadOpenAdsMax() {
        if (application == null || adId == null || adId!!.isEmpty()) {
            return
        }
        val adsStore = AdsManager.isAdsStore()
        if (adsStore != null && !adsStore.status || adsStore?.appOpen != null && !adsStore.appOpen.status) {
            return
        }
        val tagAds = "AppOpen"
        logFirebaseEvent("MAX_AppOpen_CallLoad")
        // A new ad object is made on each call. It is assigned to the field only in onAdLoaded, so
        // isAdAvailable sees it only once it has loaded.
        val maxAppOpenAd = MaxAppOpenAd(adId!!, application as Context)
        // Each revenue event of this ad is passed to LogPaidEvent with AppOpen as both labels.
        maxAppOpenAd.setRevenueListener { maxAd: MaxAd? ->
            Log.d(TAG, "AppOpenAds onPaidEvent")
            LogPaidEvent.log(
                application!!,
                maxAd!!, "AppOpen", "AppOpen"
            )
        }
        val currentTimeMillis = System.currentTimeMillis()
        maxAppOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                logFirebaseEvent("MAX_" + tagAds + "_LoadDone")
                val timeSpent = System.currentTimeMillis() - currentTimeMillis
                Log.d("TAG", "logFirebaseEvent: TimeLoadDOne $timeSpent")
                val timeLoadEvent = "MAX_${tagAds}_TimeLoadDone"
                val params = Bundle()
                params.putLong("number", timeSpent)
                logFirebaseEvent(timeLoadEvent, params)

                Log.d(TAG, "AppOpenAds onAdLoaded " + ad.networkName)
                this@AppOpenAdsManager.maxAppOpenAd = maxAppOpenAd
                retryAttempt = 0.0
                isLoadingAd = false
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdDisplayed")
                // For MAX, the showing flag is set here, on display, not when showAd is called.
                isShowingAd = true
            }

            override fun onAdHidden(maxAd: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdHidden")
                // Clearing the reference makes isAdAvailable return false until the reload below
                // finishes. That way the same ad is never offered twice.
                this@AppOpenAdsManager.maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d(TAG, "AppOpenAds onAdClicked")
                // Clicks from both SDKs are logged under the same event name.
                logFirebaseEvent("AM_OpenAds_Click")
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val eventName = "MAX_${tagAds}" + "_LoadFail"
                val params = Bundle()
                params.putString("errormsg", error.message)
                logFirebaseEvent(eventName, params)

                Log.d(TAG, "AppOpenAds onAdLoadFailed: " + error.message)
                if (retryAttempt < 0) {
                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        3.0.pow(retryAttempt.coerceAtMost(6.0)).toLong()
                    )
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ loadOpenAdsMax() }, delayMillis)
                } else {
                    retryAttempt = 0.0
                    isLoadingAd = false
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                logFirebaseEvent("MAX_" + tagAds + "_FDisplay")
                Log.d(TAG, "AppOpenAds onAdDisplayFailed: " + error.message)
                // A failed display is handled like a dismissal: the ad is dropped and a new one is
                // loaded.
                this@AppOpenAdsManager.maxAppOpenAd = null
                isShowingAd = false
                loadOpenAdsMax()
            }
        })
        Log.d(TAG, "AppOpenAds loadAds")
        retryAttempt = 0.0
        // The flags are set only after both listeners are attached and just before loadAd runs.
        isLoadingAd = true
        maxAppOpenAd.loadAd()
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        // For AdMob, an ad counts only if it loaded less than four hours ago. For MAX, only its
        // presence counts. Any other ads type gives false.
        if (AdsManager.isAdsType().equals("admob")) {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        } else {
            return AdsManager.isAdsType().equals("max") && maxAppOpenAd != null
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded three hours ago gives 10,800,000 ms, and the limit is 3,600,000 ×
        // 4 = 14,400,000 ms as a Long, so the ad is still available.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private var retryAttempt = 0.0

    companion object {
        private const val TAG = "AdsManager"

        /**
         * Public flags that other ad formats can set to hold back the next app open ad. onStart
         * reads both of them.
         */
        var isAdOtherClicked = false
        var isAdOtherShowFullScreen: Boolean = false
        @Volatile
        private var INSTANCE: AppOpenAdsManager? = null

        /**
         * The constructor is private, so this getter is the only way to get the instance, and it
         * creates it on first use.
         */
        @JvmStatic
        val instance: AppOpenAdsManager
            get() {
                synchronized(AppOpenAdsManager::class.java) {
                    if (INSTANCE == null) {
                        synchronized(AppOpenAdsManager::class.java) {
                            INSTANCE = AppOpenAdsManager()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    fun registerDisableOpenAdsAt(cls: Class<*>) {
        // Matching uses the exact class, so subclasses of a registered activity are not excluded.
        disableOpenAdsList!!.add(cls)
    }

    fun removeDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.remove(cls)
    }

    private fun inDisableOpenAdsList(): Boolean {
        // showAds is reached only from onStart, which has already returned if currentActivity is
        // null, so the !! holds here.
        return disableOpenAdsList!!.contains(currentActivity!!.javaClass)
    }

    fun disableOpenAds() {
        // Turning ads off always takes effect, but turning them back on can be refused by the
        // store config.
        openAdsEnable = false
    }

    fun enableOpenAds() {
        val adsStore = AdsManager.isAdsStore()
        // Same store-config rule as in the loaders. While the config is off, openAdsEnable keeps
        // its current value.
        if (adsStore != null && !adsStore.status || adsStore?.appOpen != null && !adsStore.appOpen.status) {
            return
        }
        openAdsEnable = true
    }

    /**
     * Handles full-screen events for each AdMob ad that loadOpenAdsAdmob attaches it to. It keeps
     * the showing flag and the dialog fragment in step with the ad.
     */
    private inner class AdmobOpenAdsCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "AppOpenAds onAdDismissedFullScreenContent")
            // Set the reference to null so isAdAvailable() returns false.
            appOpenAd = null
            isShowingAd = false
            // The dialog is shown and dismissed only when its host activity is neither finishing
            // nor destroyed.
            if (currentActivityDialog != null && !currentActivityDialog!!.isDestroyed && !currentActivityDialog!!.isFinishing) {
                if (appOpenDialogFragment != null) {
                    appOpenDialogFragment!!.dismiss()
                }
            }
            // The next ad is fetched right after dismissal, so the next foreground can show it.
            loadOpenAdsAdmob()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            logFirebaseEvent("AM_AppOpen_FDisplay")
            Log.d(TAG, "AppOpenAds onAdFailedToShowFullScreenContent: " + adError.message)
            // No dialog was shown on this path, so none is dismissed before the reload.
            appOpenAd = null
            isShowingAd = false
            loadOpenAdsAdmob()
        }

        override fun onAdShowedFullScreenContent() {
            logFirebaseEvent("AM_AppOpen_Displayed")
            Log.d(TAG, "AppOpenAds onAdShowedFullScreenContent")
            isShowingAd = true
            if (currentActivityDialog != null && !currentActivityDialog!!.isDestroyed && !currentActivityDialog!!.isFinishing) {
                if (appOpenDialogFragment != null) {
                    appOpenDialogFragment!!.show(
                        currentActivityDialog!!.supportFragmentManager,
                        "AppOpenDialogFragment"
                    )
                }
            }
        }

        override fun onAdClicked() {
            Log.d(TAG, "AppOpenAds onAdClicked")
            logFirebaseEvent("AM_OpenAds_Click")
        }

        override fun onAdImpression() {
            Log.d(TAG, "AppOpenAds onAdImpression")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("activitylifecycle", "onActivityCreated: $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen, activity starts are ignored. This keeps the recorded activity
        // as the one the ad was shown over.
        if (!this.isShowingAd) {
            this.currentActivity = activity
            if (activity is AppCompatActivity) {
                this.currentActivityDialog = activity
            }
        }
        Log.d("activitylifecycle", "onActivityStarted: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        // IronSource pause and resume are passed on only when the ads type is admob.
        if (AdsManager.isAdsType().equals("admob")) {
            IronSource.onResume(activity)
        }
        Log.d("activitylifecycle", "onActivityResumed: $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        if (AdsManager.isAdsType().equals("admob")) {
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
}
