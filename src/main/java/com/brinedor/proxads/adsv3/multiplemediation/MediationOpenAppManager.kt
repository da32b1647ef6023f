/*
 * Shows an app-open or interstitial ad each time the application returns to the foreground. The ad
 * comes from Google Mobile Ads (AdMob) or AppLovin MAX, whichever ProxAdsConfig reports. One
 * instance listens for process ON_START events and for activity callbacks: the activity callbacks
 * keep currentActivity pointing at the visible screen, and onStart runs purchase, network and
 * other-ad checks before calling showAds. showAds either shows a ready ad or starts a load, and
 * the SDK listeners clear the loading and showing flags, retry a failed load once and reload after
 * an ad closes. registerLifecycle must run first, and setOpenType and setOpenAdsId decide what
 * gets loaded.
 */
package com.brinedor.proxads.adsv3.multiplemediation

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
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.dialog.DialogInterOpenAdsLoading
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.ProxAdsConfig
import com.brinedor.proxads.adsv3.remoteconfig.type.OpenType
import com.brinedor.purchase.ProxPurchase
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Implements both observer roles so one object sees both app-level foreground events and each
 * activity transition. All state lives in instance fields that both formats and both networks
 * share, including the loading and showing flags and the retry counter.
 */
class MediationOpenAppManager private constructor() : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    companion object {
    private const val TAG = "proxads"
    /**
     * Limits each load chain to one retry. A failure while retryAttempt is 0 schedules another
     * attempt, and the next failure (retryAttempt 1, not below 1) ends the chain.
     */
    private const val DEFAULT_MAX_RETRY_ATTEMPT = 1

    /**
     * Volatile makes the instance written under the lock visible to threads that read it without
     * locking.
     */
    @Volatile
    private var INSTANCE: MediationOpenAppManager? = null

    @JvmStatic
    val instance: MediationOpenAppManager
    get() {
    // Double-checked locking: the outer check skips synchronization once the instance exists, and
    // the inner check stops two threads that both saw null from each creating one.
    if (INSTANCE == null) {
    synchronized(MediationOpenAppManager::class.java) {
    if (INSTANCE == null) {
        INSTANCE = MediationOpenAppManager()
    }
    }
    }
    return INSTANCE!!
    }
    }

    /**
     * One id serves whichever format and network is active; a null or empty id stops every load
     * path.
     */
    private var adId: String? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful AdMob app-open load, read by isAdAvailable; it
     * stays 0 until an ad loads.
     */
    private var loadTime = 0L
    /**
     * Shared by all four load paths and kept as a Double because the backoff feeds it to pow and
     * min, which take Doubles.
     */
    private var retryAttempt = 0.0
    private var myApplication: Application? = null
    /**
     * Updated by the activity callbacks and cleared in onActivityDestroyed; every show, dialog and
     * MAX ad construction uses it.
     */
    private var currentActivity: Activity? = null
    /**
     * True from the moment a load is requested until a loaded callback or the final failure clears
     * it; showAds refuses to act while it is set.
     */
    private var isLoadingAd = false
    private var isShowingAd = false
    private var maxAppOpenAd: MaxAppOpenAd? = null
    /**
     * Stays null until registerLifecycle creates it, so the register, remove and lookup methods
     * need registerLifecycle to have run first.
     */
    private var disableOpenAdsList: MutableList<Class<*>>? = null
    private var openAdsEnable = true
    private var interstitialAd: InterstitialAd? = null
    private var maxInterstitialAd: MaxInterstitialAd? = null
    private var callback: Callback? = null

    /**
     * Expected to be "open" or "inter". Any other value, including null, matches no branch in
     * showAds, so nothing is loaded or shown.
     */
    private var isOpenType: String? = null

    /**
     * Dereferences adId and currentActivity without checks, so each caller first confirms both are
     * present. Each new MAX object also restarts the retry count.
     */
    private fun initOpenAdsMax() {
        maxAppOpenAd = MaxAppOpenAd(adId!!, currentActivity!!)
        retryAttempt = 0.0
        initAdListener()
    }

    private fun initInterAdsMax() {
        maxInterstitialAd = MaxInterstitialAd(adId!!, currentActivity!!)
        retryAttempt = 0.0
        initInterAdListener()
    }

    /**
     * Created on first use and then reused, so every AdMob app-open and interstitial ad reports to
     * the same callback instance.
     */
    private var mListenerBacking: AdmobOpenAdsCallback? = null
    private val mListener: AdmobOpenAdsCallback
    get() {
        if (mListenerBacking == null) {
            mListenerBacking = AdmobOpenAdsCallback()
        }
        return mListenerBacking!!
    }
    private var onPaidEventListenerBacking: AdmobPaidEventCallback? = null
    private val onPaidEventListener: AdmobPaidEventCallback
    get() {
        if (onPaidEventListenerBacking == null) {
            onPaidEventListenerBacking = AdmobPaidEventCallback()
        }
        return onPaidEventListenerBacking!!
    }

    /**
     * Stores the format choice that showAds reads; it starts no load by itself.
     */
    fun setOpenType(@OpenType openType: String) {
        this.isOpenType = openType
    }

    /**
     * Register application with callbacks.
     *
     * @param application the application.
     */
    fun registerLifecycle(application: Application, callback: Callback) {
        // Stores the application and callback, registers for activity events, creates the
        // disabled-screen list and then observes the process lifecycle.
        myApplication = application
        this.callback = callback
        myApplication!!.registerActivityLifecycleCallbacks(this)
        disableOpenAdsList = ArrayList()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Calls onStart right away, so setting an id while an activity is already known can trigger a
     * load or a show immediately.
     */
    fun setOpenAdsId(adId: String?) {
        this.adId = adId
        onStart()
    }

    /**
     * Bound to ProcessLifecycleOwner, so it fires when the app as a whole comes to the foreground,
     * not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Does nothing until onActivityStarted or onActivityResumed has recorded an activity.
        if (currentActivity == null) return
        // For any mediation type other than these two, control passes to the host's initAds and no
        // ad logic runs here.
        if (ProxAdsConfig.instance.isMediationType() != "admob" && ProxAdsConfig.instance.isMediationType() != "max") {
            callback?.initAds(currentActivity!!)
            return
        }
        if (ProxPurchase.instance.checkPurchased()) {
            Log.d(TAG, "MediationOpenApp cannot show because item is already purchased")
            return
        }
        if (!ProxAds.isNetworkAvailable(currentActivity!!)) {
            Log.d(TAG, "MediationOpenApp cannot show because device is not connected to the internet")
            return
        }
        when (ProxAdsConfig.instance.isMediationType()) {
            "admob" -> {
                // A click on another manager's ad suppresses exactly one foreground show: the flag
                // is cleared here, so the next return to the foreground proceeds normally.
                if (AdmobOpenAppManager.isAdOtherClicked) {
                    AdmobOpenAppManager.isAdOtherClicked = false
                    return
                }
                // While another manager's full-screen ad is up, the show is skipped and that flag
                // is left for its owner to clear.
                if (AdmobOpenAppManager.isAdOtherShowFullScreen) return
            }
            "max" -> {
                if (MaxOpenAppManager.isAdOtherClicked) {
                    MaxOpenAppManager.isAdOtherClicked = false
                    return
                }
                if (MaxOpenAppManager.isAdOtherShowFullScreen) return
            }
        }
        showAds()
    }

    /**
     * Show the ad if one isn't already showing.
     */
    private fun showAds() {
        // Both flag checks come before any format logic, so a pending load is never restarted and
        // an ad already on screen is never stacked.
        if (isLoadingAd) {
            Log.d(TAG, "MediationOpenApp cannot show because ads are being loading")
            return
        }
        if (isShowingAd) {
            Log.d(TAG, "MediationOpenApp cannot show because ads are being showing")
            return
        }
        when (ProxAdsConfig.instance.isMediationType()) {
            "admob" -> {
                when (isOpenType) {
                    "open" -> {
                        // Also false when the loaded ad is four hours old or more; a fresh load
                        // then replaces it instead of showing the stale one.
                        if (!isAdAvailable) {
                            Log.d(TAG, "MediationOpenApp cannot show because ads have just started loading")
                            loadOpenAdsAdmob()
                            return
                        }
                        if (currentActivity == null) return
                        // Availability is checked before the disable rules, so a load can still
                        // start on a disabled screen, but nothing is shown there.
                        if (inDisableOpenAdsList() || !openAdsEnable) return
                        appOpenAd!!.show(currentActivity!!)
                    }
                    "inter" -> {
                        if (interstitialAd == null) {
                            Log.d(TAG, "MediationOpenApp cannot show because ads have just started loading")
                            loadInterAdsAdmob()
                            return
                        }
                        if (currentActivity == null) return
                        if (inDisableOpenAdsList() || !openAdsEnable) return
                        // The dialog appears at once and the interstitial follows 1500 ms later on
                        // the main looper. If the activity is gone, destroyed or finishing by
                        // then, the show is skipped.
                        val dialog = DialogInterOpenAdsLoading(currentActivity!!)
                        dialog.show()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            if (currentActivity == null
                                || currentActivity!!.isDestroyed
                                || currentActivity!!.isFinishing
                            ) return@postDelayed
                            dialog.cancel()
                            interstitialAd!!.show(currentActivity!!)
                        }, 1500)
                    }
                }
            }
            "max" -> {
                when (isOpenType) {
                    "open" -> {
                        // The MAX ad object is built on the first show attempt and bound to
                        // whatever activity is current at that moment.
                        if (maxAppOpenAd == null) {
                            if (adId == null || adId!!.isEmpty() || currentActivity == null) return
                            initOpenAdsMax()
                        }
                        if (!maxAppOpenAd!!.isReady) {
                            Log.d(TAG, "MediationOpenApp cannot show because ads have just started loading")
                            loadOpenAdsMax()
                            return
                        }
                        if (inDisableOpenAdsList() || !openAdsEnable) return
                        maxAppOpenAd!!.showAd()
                    }
                    "inter" -> {
                        if (maxInterstitialAd == null) {
                            if (adId == null || adId!!.isEmpty() || currentActivity == null) return
                            initInterAdsMax()
                        }
                        if (!maxInterstitialAd!!.isReady) {
                            Log.d(TAG, "MediationOpenApp cannot show because ads have just started loading")
                            loadInterAdsMax()
                            return
                        }
                        // Here currentActivity is checked after the readiness test because the
                        // loading dialog and the delayed show both need it.
                        if (inDisableOpenAdsList() || !openAdsEnable || currentActivity == null) return
                        val dialog = DialogInterOpenAdsLoading(currentActivity!!)
                        dialog.show()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            if (currentActivity == null
                                || currentActivity!!.isDestroyed
                                || currentActivity!!.isFinishing
                            ) return@postDelayed
                            dialog.cancel()
                            maxInterstitialAd!!.showAd()
                        }, 1500)
                    }
                }
            }
        }
    }

    /**
     * Attaches the revenue logger and the state listener to the MAX app-open ad. The revenue
     * listener only logs; the listener keeps isLoadingAd, isShowingAd and retryAttempt in step
     * with the SDK.
     */
    private fun initAdListener() {
        // Add revenue listener
        maxAppOpenAd?.setRevenueListener { maxAd ->
            Log.d("AdRevenue", "-------------------------------------------")
            Log.d("AdRevenue", "MediationOpenApp Revenue: " + maxAd.revenue)
            Log.d("AdRevenue", "MediationOpenApp NetworkName: " + maxAd.networkName)
            Log.d("AdRevenue", "MediationOpenApp AdUnitId: " + maxAd.adUnitId)
            Log.d("AdRevenue", "MediationOpenApp Placement: " + maxAd.placement)
            Log.d("AdRevenue", "-------------------------------------------")
        }

        // Add Listener
        maxAppOpenAd?.setListener(object: MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                Log.d(TAG, "MediationOpenApp onAdLoaded")
                isLoadingAd = false
                retryAttempt = 0.0
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                Log.d(TAG, "MediationOpenApp onAdDisplayed")
                isShowingAd = true
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Log.d(TAG, "MediationOpenApp onAdHidden")
                isShowingAd = false
                // Rebuilds the ad object if it is missing, then reloads, so an ad can be ready by
                // the next foreground.
                if (maxAppOpenAd == null) {
                    if (adId == null || adId!!.isEmpty() || currentActivity == null) return
                    initOpenAdsMax()
                }
                loadOpenAdsMax()
            }

            override fun onAdClicked(maxAd: MaxAd) {

                Log.d(TAG, "MediationOpenApp onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                Log.d(TAG, "MediationOpenApp onAdLoadFailed: ${maxError.message}")

                // With the limit at 1, the first failure raises retryAttempt from 0 to 1 and waits
                // 2^min(6, 1) = 2 s, which is 2000 ms. The second failure finds 1 not below 1, so
                // it clears isLoadingAd and resets the counter. The min caps any wait at 64 s.
                if (DEFAULT_MAX_RETRY_ATTEMPT > retryAttempt) {

                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt))
                        .toLong())

                    // isLoadingAd stays true through this delay, so showAds will not start a
                    // competing load meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed({

                        if (maxAppOpenAd == null) {
                            if (adId == null || adId!!.isEmpty() || currentActivity == null) return@postDelayed
                            initOpenAdsMax()
                        }
                        loadOpenAdsMax()
                    }, delayMillis)
                } else {
                    isLoadingAd = false
                    retryAttempt = 0.0
                }
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                Log.d(TAG, "MediationOpenApp onAdDisplayFailed: ${maxError.message}")
                isShowingAd = false
            }

        })
    }

    /**
     * Mirrors initAdListener for the MAX interstitial. Its revenue listener also forwards each
     * event to ProxAds.logMaxPaidEvent together with currentActivity.
     */
    private fun initInterAdListener() {
        // Add revenue listener
        maxInterstitialAd?.setRevenueListener { maxAd ->
            ProxAds.instance.logMaxPaidEvent(currentActivity!!, maxAd)

            Log.d("AdRevenue", "-------------------------------------------")
            Log.d("AdRevenue", "MediationOpenApp Revenue: " + maxAd.revenue)
            Log.d("AdRevenue", "MediationOpenApp NetworkName: " + maxAd.networkName)
            Log.d("AdRevenue", "MediationOpenApp AdUnitId: " + maxAd.adUnitId)
            Log.d("AdRevenue", "MediationOpenApp Placement: " + maxAd.placement)
            Log.d("AdRevenue", "-------------------------------------------")
        }

        // Add Listener
        maxInterstitialAd?.setListener(object: MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                Log.d(TAG, "MediationOpenApp onAdLoaded")
                isLoadingAd = false
                retryAttempt = 0.0
            }

            override fun onAdDisplayed(maxAd: MaxAd) {
                Log.d(TAG, "MediationOpenApp onAdDisplayed")
                isShowingAd = true
            }

            override fun onAdHidden(maxAd: MaxAd?) {
                Log.d(TAG, "MediationOpenApp onAdHidden")
                isShowingAd = false
                // Rebuilds and reloads after the interstitial closes, using the same null and
                // empty checks as the app-open path.
                if (maxInterstitialAd == null) {
                    if (adId == null || adId!!.isEmpty() || currentActivity == null) return
                    initInterAdsMax()
                }
                loadInterAdsMax()
            }

            override fun onAdClicked(maxAd: MaxAd) {

                Log.d(TAG, "MediationOpenApp onAdClicked")
            }

            override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
                Log.d(TAG, "MediationOpenApp onAdLoadFailed: ${maxError.message}")

                // Uses the same one-retry schedule as the app-open path: the first failure waits
                // 2000 ms, and the second clears isLoadingAd.
                if (DEFAULT_MAX_RETRY_ATTEMPT > retryAttempt) {

                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt))
                        .toLong())

                    Handler(Looper.getMainLooper()).postDelayed({

                        if (maxInterstitialAd == null) {
                            if (adId == null || adId!!.isEmpty() || currentActivity == null) return@postDelayed
                            initInterAdsMax()
                        }
                        loadInterAdsMax()
                    }, delayMillis)
                } else {
                    isLoadingAd = false
                    retryAttempt = 0.0
                }
            }

            override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
                Log.d(TAG, "MediationOpenApp onAdDisplayFailed: ${maxError.message}")
                isShowingAd = false
            }

        })
    }

    /**
     * Start a fetch request for an app open ad.
     */
    private fun loadOpenAdsAdmob() {
        // Nothing to load without an application or an ad id.
        if (myApplication == null
            || adId == null
            || adId!!.isEmpty()
        ) return
        // On success, the callback attaches the shared full-screen and paid-event listeners,
        // stores the ad and stamps loadTime for the four-hour freshness check.
        val loadCallback = object: AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(TAG, "MediationOpenApp onAdLoaded")
                isLoadingAd = false
                retryAttempt = 0.0
                ad.fullScreenContentCallback = mListener
                ad.onPaidEventListener = onPaidEventListener
                appOpenAd = ad
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "MediationOpenApp onAdFailedToLoad: ${loadAdError.message}")
                if (DEFAULT_MAX_RETRY_ATTEMPT > retryAttempt) {

                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt))
                        .toLong())

                    val mainHandler = Handler(Looper.getMainLooper())
                    // The retry passes this same callback object, so a second failure reaches the
                    // same counter logic and ends the chain.
                    mainHandler.postDelayed({
                        if (myApplication != null
                            && adId != null
                            && adId!!.isNotEmpty()
                        ) {
                            AppOpenAd.load(
                                myApplication!!,
                                adId!!,
                                AdRequest.Builder().build(),
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                this
                            )
                        }
                    }, delayMillis)
                } else {
                    isLoadingAd = false
                    retryAttempt = 0.0
                }
            }
        }
        // Requests a portrait app-open ad using the application context, so no activity is needed
        // to load.
        AppOpenAd.load(
            myApplication!!,
            adId!!,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
        // Resets the counter for the new request and marks loading, which keeps showAds from
        // showing or loading again until a callback clears the flag.
        retryAttempt = 0.0
        isLoadingAd = true
    }

    /**
     * Unlike the app-open load, the interstitial load needs the current activity as its context,
     * so it returns when there is none.
     */
    private fun loadInterAdsAdmob() {
        if (currentActivity == null
            || adId == null
            || adId!!.isEmpty()
        ) return
        val adLoadCallback = object: InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "MediationOpenApp onAdLoaded")
                isLoadingAd = false
                retryAttempt = 0.0
                interstitialAd.fullScreenContentCallback = mListener
                interstitialAd.onPaidEventListener = onPaidEventListener
                // Qualified this is needed because the callback parameter shadows the field of the
                // same name.
                this@MediationOpenAppManager.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "MediationOpenApp onAdFailedToLoad: ${loadAdError.message}")

                if (DEFAULT_MAX_RETRY_ATTEMPT > retryAttempt) {

                    retryAttempt++
                    val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt))
                        .toLong())

                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.postDelayed({
                        if (currentActivity != null
                            && adId != null
                            && adId!!.isNotEmpty()
                        ) {
                            InterstitialAd.load(
                                currentActivity!!,
                                adId!!,
                                AdRequest.Builder().build(),
                                this
                            )
                        }
                    }, delayMillis)
                } else {
                    isLoadingAd = false
                    retryAttempt = 0.0
                }
            }
        }

        InterstitialAd.load(
            currentActivity!!,
            adId!!,
            AdRequest.Builder().build(),
            adLoadCallback
        )
        retryAttempt = 0.0
        isLoadingAd = true
    }

    /**
     * Does nothing when no MAX object exists yet; callers create one first through initOpenAdsMax.
     */
    private fun loadOpenAdsMax() {
        if (maxAppOpenAd == null) return
        maxAppOpenAd!!.loadAd()
        isLoadingAd = true
    }

    private fun loadInterAdsMax() {
        if (maxInterstitialAd == null) return
        maxInterstitialAd!!.loadAd()
        isLoadingAd = true
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: for 4 hours the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 3 h 59
        // min ago passes and one loaded 4 h ago does not.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
    get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Duplicates are kept, and remove drops only the first match, so a class registered twice
     * needs two removals.
     */
    fun registerDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.add(cls)
    }

    fun removeDisableOpenAdsAt(cls: Class<*>) {
        disableOpenAdsList!!.remove(cls)
    }

    /**
     * Compares the exact runtime class, so a subclass of a registered activity is not matched.
     */
    private fun inDisableOpenAdsList(): Boolean {
        val cls = currentActivity!!.javaClass
        return disableOpenAdsList!!.contains(cls)
    }

    /**
     * A global switch that showAds checks next to the per-screen list; loads still proceed while
     * it is off.
     */
    fun disableOpenAds() {
        openAdsEnable = false
    }

    fun enableOpenAds() {
        openAdsEnable = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * While an ad is showing, or while another manager's ad is full screen or was just clicked, a
     * newly started activity (such as an ad's own screen) leaves currentActivity unchanged.
     */
    override fun onActivityStarted(activity: Activity) {
        if (isShowingAd) return
        when (ProxAdsConfig.instance.isMediationType()) {
            "admob" -> {
                if (!AdmobOpenAppManager.isAdOtherShowFullScreen && !AdmobOpenAppManager.isAdOtherClicked) {
                    currentActivity = activity
                }
            }
            "max" -> {
                if (!MaxOpenAppManager.isAdOtherShowFullScreen && !MaxOpenAppManager.isAdOtherClicked) {
                    currentActivity = activity
                }
            }
            else -> currentActivity = activity
        }
    }

    /**
     * Tracks the activity under the same rules as onActivityStarted. On the admob path it also
     * forwards the resume to IronSource.
     */
    override fun onActivityResumed(activity: Activity) {
        if (isShowingAd) return
        when (ProxAdsConfig.instance.isMediationType()) {
            "admob" -> {
                if (!AdmobOpenAppManager.isAdOtherShowFullScreen && !AdmobOpenAppManager.isAdOtherClicked) {
                    currentActivity = activity
                    IronSource.onResume(activity)
                }
            }
            "max" -> {
                if (!MaxOpenAppManager.isAdOtherShowFullScreen && !MaxOpenAppManager.isAdOtherClicked) {
                    currentActivity = activity
                }
            }
            else -> currentActivity = activity
        }

    }

    override fun onActivityPaused(activity: Activity) {
        if (isShowingAd) return
        // Forwards pauses to IronSource only on the admob path and under the same conditions that
        // gate the resume call.
        if (ProxAdsConfig.instance.isMediationType() == "admob" && !AdmobOpenAppManager.isAdOtherShowFullScreen && !AdmobOpenAppManager.isAdOtherClicked) {
            IronSource.onPause(activity);
        }
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference only when the destroyed activity is the tracked one, so later shows
        // never target it.
        if (currentActivity == activity) currentActivity = null
    }

    /**
     * Inner class that implements a FullScreenContentCallback.
     */
    private inner class AdmobOpenAdsCallback: FullScreenContentCallback() {
        /**
         * Runs for AdMob interstitials as well as app-open ads, because both use this callback.
         * Either way it clears appOpenAd and starts a new app-open load.
         */
        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "MediationOpenApp onAdDismissedFullScreenContent")
            // Set the reference to null so isAdAvailable() returns false.
            appOpenAd = null
            isShowingAd = false
            loadOpenAdsAdmob()
        }

        /**
         * Clears only the showing flag and keeps the loaded ad, so the next foreground event can
         * try to show it again.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(TAG, "MediationOpenApp onAdFailedToShowFullScreenContent: ${adError.message}")
            isShowingAd = false
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "MediationOpenApp onAdShowedFullScreenContent")
            isShowingAd = true
        }

        override fun onAdClicked() {

            Log.d(TAG, "MediationOpenApp onAdClicked")
        }

        override fun onAdImpression() {

            Log.d(TAG, "MediationOpenApp onAdImpression")
        }
    }

    private inner class AdmobPaidEventCallback: OnPaidEventListener {
        /**
         * Forwards each AdMob paid event to ProxAds together with the activity tracked at that
         * moment.
         */
        override fun onPaidEvent(adValue: AdValue) {
            Log.d(TAG, "MediationOpenApp onPaidEvent")
            ProxAds.instance.logAdmobPaidEvent(currentActivity!!, adValue)
        }
    }

    /**
     * Called from onStart only when the configured mediation type is neither "admob" nor "max".
     */
    interface Callback {
        fun initAds(activity: Activity)
    }

}
