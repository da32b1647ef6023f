/*
 * Loads and shows an AppLovin MAX app-open ad as an InterstitialAds subtype. loadAds logs a
 * Firebase load event, builds a fresh MaxAppOpenAd, attaches revenue and lifecycle listeners, and
 * starts the load. The listener stores the ad into ads only on success and forwards each outcome
 * to the base class callbacks. A failed load is retried on the main looper up to maxRetryAttempt
 * times before onLoadFailed is reported. showAds depends on an earlier successful load, because
 * ads is assigned only in onAdLoaded.
 */
package com.brinedor.proxads.ads.max

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxAppOpenAds(
    activity: Activity,
    adsId: String,
    private val maxRetryAttempt: Int = 1,
    private val tagAds: String = "MaxAppOpen"
) : InterstitialAds<MaxAppOpenAd>(activity, adsId) {
    /**
     * Counts the retries made in the current load cycle; it is a Double so it can feed pow and
     * coerceAtMost directly. It goes back to zero on success or once retries run out, so the next
     * cycle starts fresh.
     */
    private var retryAttempt = 0.0
    override fun loadAds() {
        super.loadAds()
        val bundle = Bundle()
        bundle.putString("type_ads", tagAds)
        bundle.putString("id_ads", adsId)
        bundle.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
        Firebase.analytics.logEvent("DEV_load_max_ads", bundle)
        // A new ad object is built on every call, including each retry, so the listeners below
        // belong to this instance only.
        val maxAppOpenAd = MaxAppOpenAd(adsId, activity)
        maxAppOpenAd.setRevenueListener { ad ->
            Log.d("adsmanager", "$tagAds onPaidEvent")
            ProxAds.getInstance().logMaxPaidEvent(activity, ad)
        }
        maxAppOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdLoaded ${ad.networkName}")
                // ads is assigned here and nowhere else in this class, so showAds only finds a
                // ready ad after a successful load.
                ads = maxAppOpenAd
                retryAttempt = 0.0
                onLoadSuccess()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdLoadFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", bundle)
                
                Log.d("adsmanager", "$tagAds onAdLoadFailed ($retryAttempt): ${error.message}")
                // With the default maxRetryAttempt of 1, the first failure sees 0 < 1, raises the
                // count to 1 and retries after 3^1 = 3 s. A second failure sees 1 < 1 as false and
                // reports the error. Because of the exponent cap, the delay never exceeds 3^6 =
                // 729 s.
                if(maxRetryAttempt > retryAttempt) {
                    retryAttempt++
                    // Retry with exponential backoff: 3^attempt seconds, exponent capped at 6
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        3.0.pow(retryAttempt.coerceAtMost(6.0))
                            .toLong()
                    )
                    // Posting to the main looper runs the retry on the UI thread, whichever thread
                    // delivered the failure. The retry repeats super.loadAds and the analytics
                    // load event.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadAds()
                    }, delayMillis)
                }else{
                    retryAttempt = 0.0
                    onLoadFailed(error.message)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdDisplayed")
                // Set to true while this full-screen ad is up and cleared again in onAdHidden, so
                // AppOpenAdsManager is told that another full-screen ad is showing.
                AppOpenAdsManager.setAdOtherShowFullScreen(true)
                onShowSuccess()
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdHidden")
                AppOpenAdsManager.setAdOtherShowFullScreen(false)
                onAdClosed()
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdClicked")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdDisplayFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", bundle)
                
                Log.d("adsmanager", "$tagAds onAdDisplayFailed: ${error.message}")
                onShowFailed(error.message)
            }
        })
        Log.d("adsmanager", "$tagAds loadAds")
        maxAppOpenAd.loadAd()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // isReady is checked before showing; if the ad is missing or not ready, the caller gets
        // onShowFailed with a localized message rather than no callback at all.
        if (ads?.isReady == true) {
            ads?.showAd()
        } else {
            onShowFailed(activity.getString(R.string._ads_are_not_ready))
        }
    }
}
