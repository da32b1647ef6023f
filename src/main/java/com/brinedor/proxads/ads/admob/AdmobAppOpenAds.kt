/*
 * Loads and shows a portrait AdMob app-open ad through the InterstitialAds base, logging each load
 * request and every load or show error to Firebase Analytics. loadAds requests the ad; on success
 * the load callback attaches the shared full-screen and paid-event listeners, stores the ad in ads
 * and calls onLoadSuccess, while on failure it retries with growing delays until maxRetryAttempt
 * is spent and then calls onLoadFailed. showAds displays whatever ad is stored. The full-screen
 * callback sets AppOpenAdsManager's other-ad-full-screen flag to true when the ad shows and back
 * to false when it is dismissed.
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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.DEFAULT_MAX_RETRY_ATTEMPT
import com.brinedor.proxads.TAG_LOG_ADS
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class AdmobAppOpenAds constructor(
    activity: Activity,
	adsId: String,
	private val maxRetryAttempt: Int = DEFAULT_MAX_RETRY_ATTEMPT,
	private val tagAds: String = "AdmobAppOpen"
) : InterstitialAds<AppOpenAd>(activity, adsId) {
    /**
     * Created on first use, then the same instance is attached to every ad loaded by this object.
     */
    private val admobAppOpenCallback: AdmobAppOpenCallback by lazy { AdmobAppOpenCallback() }
    private val admobPaidEventCallback: AdmobPaidEventCallback by lazy { AdmobPaidEventCallback() }
    /**
     * Kept as a Double so it can feed Math.min and pow directly; it counts retries of the current
     * load sequence and returns to 0 after a success or after the final failure.
     */
    private var retryAttempt = 0.0

    private inner class AdmobAppOpenCallback(): FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            Log.d(TAG_LOG_ADS, "$tagAds onAdShowedFullScreenContent")
            // The flag is raised before onShowSuccess so base-class handling already sees it set.
            AppOpenAdsManager.setAdOtherShowFullScreen(true)
	        onShowSuccess()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            val bundle = Bundle()
            bundle.putString("error_ads", tagAds)
            bundle.putString("error_id_ads", adsId)
            bundle.putString("error_event", "onAdFailedToShowFullScreenContent")
            bundle.putInt("error_code", adError.code)
            bundle.putString("error_message", adError.message)
            Firebase.analytics.logEvent("DEV_ads_error", bundle)
            Log.d(TAG_LOG_ADS, "$tagAds onAdFailedToShowFullScreenContent: ${adError.message}")
	        onShowFailed(adError.message)
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG_LOG_ADS, "$tagAds onAdDismissedFullScreenContent")
            // The flag is lowered before onAdClosed so code reacting to the close sees no
            // full-screen ad.
            AppOpenAdsManager.setAdOtherShowFullScreen(false)
	        onAdClosed()
        }

        override fun onAdClicked() {
            Log.d(TAG_LOG_ADS, "$tagAds onAdClicked")
        }

	    override fun onAdImpression() {
		    Log.d(TAG_LOG_ADS, "$tagAds onAdImpression")
	    }
    }

	private inner class AdmobPaidEventCallback : OnPaidEventListener {

		override fun onPaidEvent(adValue: AdValue) {
			Log.d(TAG_LOG_ADS, "$tagAds onPaidEvent")
			ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
		}

	}

    override fun loadAds() {
        super.loadAds()
	    val bundle = Bundle()
	    bundle.putString("type_ads", tagAds)
	    bundle.putString("id_ads", adsId)
	    // cacheAds may be null, in which case type_cache_ads is logged as null.
	    bundle.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
	    Firebase.analytics.logEvent("DEV_load_admob_ads", bundle)
        val request = AdRequest.Builder().build()
        Log.d(TAG_LOG_ADS, "$tagAds loadAds")
        AppOpenAd.load(
            activity, adsId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    Log.d(TAG_LOG_ADS, "$tagAds onAdLoaded ($retryAttempt): ${appOpenAd.responseInfo.mediationAdapterClassName}")
                    // Listeners go on the new ad before it is stored, so no show can happen
                    // without them.
                    appOpenAd.fullScreenContentCallback = admobAppOpenCallback
	                appOpenAd.onPaidEventListener = admobPaidEventCallback
                    ads = appOpenAd
                    retryAttempt = 0.0
	                onLoadSuccess()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val bundle = Bundle()
                    bundle.putString("error_ads", tagAds)
                    bundle.putString("error_id_ads", adsId)
                    bundle.putString("error_event", "onAdFailedToLoad")
                    bundle.putInt("error_code", loadAdError.code)
                    bundle.putString("error_message", loadAdError.message)
                    Firebase.analytics.logEvent("DEV_ads_error", bundle)
                    Log.d(TAG_LOG_ADS, "$tagAds onAdFailedToLoad ($retryAttempt): ${loadAdError.message}")
	                // Worked example with maxRetryAttempt 1: the first failure sees 0 < 1, raises
	                // retryAttempt to 1 and waits 3^1 = 3 s (3000 ms); the retry failing sees 1
	                // not < 1, resets to 0 and reports onLoadFailed. With a larger budget, the
	                // exponent is capped at 6, so one wait never exceeds 3^6 = 729 s.
	                if (maxRetryAttempt > retryAttempt) {
		                retryAttempt++
		                val delayMillis = TimeUnit.SECONDS.toMillis(
			                3.0.pow(Math.min(6.0, retryAttempt)).toLong()
		                )
		                // Posting to the main looper runs the retry on the main thread.
		                Handler(Looper.getMainLooper()).postDelayed({
			                loadAds()
		                }, delayMillis)
	                } else {
		                // Resetting here gives the next external loadAds call a full retry budget.
		                retryAttempt = 0.0
		                onLoadFailed(loadAdError.message)
	                }
                }
            }
        )
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // If no ad is loaded this does nothing, and no show or failure callback fires.
        ads?.show(activity)
    }
}
