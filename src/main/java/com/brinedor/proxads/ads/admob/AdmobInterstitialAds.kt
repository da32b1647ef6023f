/*
 * Loads and shows an AdMob interstitial, retrying failed loads with delayed reloads on the main
 * thread and passing each outcome to the base-class hooks. loadAds requests an ad. On success it
 * attaches the shared full-screen and paid-event callbacks, stores the ad in ads and resets the
 * retry counter. On failure it logs to Firebase Analytics and either schedules another loadAds or
 * gives up. showAds only works after a successful load, since it shows whatever ads holds. The
 * inner callbacks forward show, dismiss and revenue events to AppOpenAdsManager, ProxAdsCache and
 * ProxAds.
 */
package com.brinedor.proxads.ads.admob

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.cache.ProxAdsCache

import java.util.concurrent.TimeUnit
import kotlin.math.pow

class AdmobInterstitialAds(
    activity: Activity,
    adsId: String,
    private val maxRetryAttempt: Int = 1,
    private val tagAds: String = "AdmobInterstitial",
): InterstitialAds<InterstitialAd>(activity, adsId) {

    /**
     * Counts failed loads in the current retry run. It is a Double so that it can feed pow
     * directly, and it goes back to zero on a successful load or when the run gives up.
     */
    private var retryAttempt = 0.0

    /**
     * Created lazily on first read and then kept, so every loaded ad from this instance shares one
     * callback object.
     */
    private var admobInterstitialCallback: AdmobInterstitialCallback? = null
        get() {
            if (field == null) {
                field = AdmobInterstitialCallback()
            }
            return field
        }

    private var admobPaidEventCallback: AdmobPaidEventCallback? = null
        get() {
            if (field == null) {
                field = AdmobPaidEventCallback()
            }
            return field
        }

    override fun loadAds() {
        super.loadAds()

        Firebase.analytics.logEvent(
            "DEV_load_admob_ads",
            Bundle().apply {
                putString("type_ads", tagAds)
                putString("id_ads", adsId)
                putString("type_cache_ads", ProxAdsCache.getInstance().getCacheAds()?.adsType)
            })

        val adRequest = AdRequest.Builder().build()
        Log.d(TAG, "$tagAds loadAds")
        InterstitialAd.load(activity, this.adsId, adRequest, object : InterstitialAdLoadCallback(){
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "$tagAds onAdLoaded (${retryAttempt}): ${interstitialAd.responseInfo.mediationAdapterClassName}")
                // The callbacks are attached before the ad is stored, so show and revenue events
                // are handled from the first show.
                interstitialAd.fullScreenContentCallback = admobInterstitialCallback
                interstitialAd.onPaidEventListener = admobPaidEventCallback
                ads = interstitialAd
                retryAttempt = 0.0
                onLoadSuccess()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                Firebase.analytics.logEvent(
                    "DEV_ads_error",
                    Bundle().apply {
                        putString("error_ads", tagAds)
                        putString("error_id_ads", adsId)
                        putString("error_event", "onAdFailedToLoad")
                        putInt("error_code", loadAdError.code)
                        putString("error_message", loadAdError.message)
                    })

                Log.d(TAG, "$tagAds onAdFailedToLoad (${retryAttempt}): ${loadAdError.message}")
                // With the default maxRetryAttempt of 1, the first failure raises retryAttempt
                // from 0 to 1 and retries after 3^1 = 3 s (3000 ms). A second failure fails the
                // check 1 > 1 and ends the run.
                if (maxRetryAttempt > retryAttempt ) {
                    retryAttempt++
                    // Exponential backoff: 3^attempt seconds, capped at 3^6
                    val delayMillis = TimeUnit.SECONDS.toMillis(3.0.pow(6.0.coerceAtMost(retryAttempt)).toLong())
                    // The retry runs on the main looper and re-enters loadAds, which calls
                    // super.loadAds and logs the load event again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadAds()
                    }, delayMillis)
                } else {
                    retryAttempt = 0.0
                    // The counter is reset before reporting, so a later loadAds starts with a full
                    // set of retries.
                    onLoadFailed(loadAdError.message)
                }
            }
        })
    }

    override fun showAds(container: FrameLayout) {
        super.showAds(container)
        // If no ad has loaded, the safe call skips the show and no callback fires.
        ads?.show(activity)
    }

    private inner class AdmobInterstitialCallback : FullScreenContentCallback(){
        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, "$tagAds onAdShowedFullScreenContent")
            // This flag stays set until dismissal. A failed show never sets it.
            AppOpenAdsManager.setAdOtherShowFullScreen(true)
            // The click time is recorded only when ProxAds has storage for this ad id.
            if (ProxAds.getInstance().isAdsStorageExists(adsId)) {
                ProxAdsCache.getInstance().setLastInterstitialTimeClick(System.currentTimeMillis())
            }
            onShowSuccess()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Firebase.analytics.logEvent(
                "DEV_ads_error",
                Bundle().apply {
                    putString("error_ads", tagAds)
                    putString("error_id_ads", adsId)
                    putString("error_event", "onAdFailedToShowFullScreenContent")
                    putInt("error_code", adError.code)
                    putString("error_message", adError.message)
                })

            Log.d(TAG, "$tagAds onAdFailedToShowFullScreenContent: ${adError.message}")
            onShowFailed(adError.message)
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, "$tagAds onAdDismissedFullScreenContent")
            AppOpenAdsManager.setAdOtherShowFullScreen(false)
            onAdClosed()
        }

        override fun onAdClicked() {
            Log.d(TAG, "$tagAds onAdClicked")
        }

        override fun onAdImpression() {
            Log.d(TAG, "$tagAds onAdImpression")
        }

    }

    private inner class AdmobPaidEventCallback : OnPaidEventListener{
        override fun onPaidEvent(adValue: AdValue) {
            Log.d(TAG, "$tagAds onPaidEvent")
            // Revenue values are handed to ProxAds together with the activity this instance was
            // built with.
            ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
        }
    }

    companion object {
        private const val TAG = "adsmanager"
    }
}
