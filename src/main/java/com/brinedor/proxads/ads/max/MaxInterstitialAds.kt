/*
 * Loads and shows a full-screen AppLovin MAX interstitial on top of the InterstitialAds base
 * class, and reports each load request and each error to Firebase Analytics. loadAds builds a
 * fresh MaxInterstitialAd. Its listener stores the ad in ads only after it loads, retries failed
 * loads with exponential backoff up to maxRetryAttempt times, and passes the results to the base
 * load and show callbacks. showAds needs a successful load first; otherwise it reports the
 * not-ready string through onShowFailed.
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
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxInterstitialAds constructor(
    activity: Activity,
    adsId: String,
    private val maxRetryAttempt: Int = 1,
    private val tagAds: String = "MaxInterstitial"
) : InterstitialAds<MaxInterstitialAd>(
    activity,
    adsId,
) {

    /**
     * Counts the retries used in the current load cycle. It is a Double so it can go straight into
     * pow and coerceAtMost, and it is reset to zero on success or once the retries run out.
     */
    private var retryAttempt = 0.0

    override fun loadAds() {
        super.loadAds()
        val bundle = Bundle()
        bundle.putString("type_ads", tagAds)
        bundle.putString("id_ads", adsId)
        bundle.putString(
            "type_cache_ads",
            ProxAdsCache.instance.getCacheAds()?.adsType
        )
        Firebase.analytics.logEvent("DEV_load_max_ads", bundle)
        // Every call, each retry included, builds a new ad object. ads is replaced only in
        // onAdLoaded, so a failed attempt leaves the previous value in place.
        val maxInterstitialAd = MaxInterstitialAd(adsId, activity)
        maxInterstitialAd.setRevenueListener {
            Log.d("adsmanager", "$tagAds onPaidEvent")
            ProxAds.instance.logMaxPaidEvent(activity, it)
        }
        maxInterstitialAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdLoaded ${ad.networkName}")
                this@MaxInterstitialAds.ads = maxInterstitialAd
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
                // With the default maxRetryAttempt of 1, the first failure retries (count goes
                // from 0 to 1), and the second failure reports onLoadFailed and resets the count.
                if (maxRetryAttempt > retryAttempt) {
                    // The wait is 3 raised to the retry count, in seconds, with the exponent
                    // capped at 6: retry 1 waits 3 s, retry 2 waits 9 s, and no wait is longer
                    // than 729 s.
                    retryAttempt++
                    // exponential backoff before retrying
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        3.0.pow(
                            6.0.coerceAtMost(
                                retryAttempt
                            )
                        ).toLong()
                    )
                    // Posting to the main looper means the repeated loadAds runs on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        loadAds()
                    }, delayMillis)
                } else {
                    retryAttempt = 0.0
                    onLoadFailed(error.message)
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdDisplayed")
                // The flag is set here and cleared in onAdHidden, so it is true for the time this
                // interstitial is on screen.
                AppOpenAdsManager.adOtherShowFullScreen = true
                // The cached click time is recorded only for ad ids that ProxAds reports as having
                // storage.
                if (ProxAds.instance.isAdsStorageExists(adsId)) {
                    ProxAdsCache.instance.lastInterstitialTimeClick = System.currentTimeMillis()
                }
                onShowSuccess()
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdHidden")
                AppOpenAdsManager.adOtherShowFullScreen = false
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
        maxInterstitialAd.loadAd()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // Until onAdLoaded has run, ads is null, so this branch falls through to onShowFailed.
        if (ads?.isReady == true) {
            ads?.showAd()
        } else {
            onShowFailed(activity.getString(R.string._ads_are_not_ready))
        }
    }
}
