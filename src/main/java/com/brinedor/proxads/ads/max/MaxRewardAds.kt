/*
 * Loads and shows an AppLovin MAX rewarded ad for one ad unit, and reports each stage to the base
 * class hooks such as onLoadSuccess, onShowSuccess, onAdClosed and onGetReward. loadAds logs a
 * Firebase event, wires the revenue and lifecycle listeners, then starts the load. A failed load
 * is retried on the main looper after a growing delay until maxRetryAttempt is reached. showAds
 * shows the ad only once a loaded instance reports ready.
 */
package com.brinedor.proxads.ads.max

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.InterstitialAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxRewardAds (
    activity: Activity,
    adsId: String,
    private val maxRetryAttempt: Int = 1,
    private val tagAds: String = "MaxReward",
): InterstitialAds<MaxRewardedAd?>(activity, adsId){

    /**
     * Counts consecutive failed loads in the current retry run, and is reset to zero on a
     * successful load or when retries run out; it is a Double so it can go straight into pow.
     */
    private var retryAttempt = 0.0

    /**
     * Every call, including each scheduled retry, registers both listeners again and logs another
     * load event before asking MAX to load.
     */
    override fun loadAds(){
        super.loadAds()

        val bundle = Bundle()
        bundle.putString("type_ads", tagAds)
        bundle.putString("id_ads", adsId)
        // The safe call puts a null cache type into the bundle when no cached ads exist.
        bundle.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
        Firebase.analytics.logEvent("DEV_load_max_ads", bundle)

        val maxRewardAd = MaxRewardedAd.getInstance(adsId,activity)
        maxRewardAd.setRevenueListener { ad ->
            Log.d("adsmanager", "$tagAds onPaidEvent")
            ProxAds.getInstance().logMaxPaidEvent(activity, ad)
        }
        maxRewardAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdLoaded " + ad.networkName)
                // This listener sets ads only after a load succeeds, so the ready check in showAds
                // works on a loaded instance.
                this@MaxRewardAds.ads = maxRewardAd
                retryAttempt = 0.0
                onLoadSuccess()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onAdDisplayed")
                // Tells AppOpenAdsManager that another full-screen ad is on screen; onAdHidden
                // clears the flag again.
                AppOpenAdsManager.setAdOtherShowFullScreen(true)
                // The reward display time is stored in the cache only for ad ids that ProxAds
                // reports as having storage.
                if (ProxAds.getInstance().isAdsStorageExists(adsId))
                    ProxAdsCache.getInstance().lastRewardTimeClick = System.currentTimeMillis()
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

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdLoadFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", bundle)
                Log.d("adsmanager", "$tagAds onAdLoadFailed ($retryAttempt): " + error.message)
                // With the default maxRetryAttempt of 1, the first failure raises retryAttempt to
                // 1 and retries after 3^1 = 3 s (3000 ms). The next failure finds 1 > 1 false, so
                // it resets the counter and calls onLoadFailed. With a limit of 3, the waits are
                // 3, 9 and 27 s, and the cap holds them at 729 s from the sixth retry on.
                if (maxRetryAttempt > retryAttempt) {
                    retryAttempt += 1.0
                    // Exponential backoff: 3^attempt seconds, exponent capped at 6
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        3.0.pow(retryAttempt.coerceAtMost(6.0)).toLong()
                    )
                    // Posting to the main looper runs the retry on the UI thread whatever thread
                    // delivered the failure callback.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { this@MaxRewardAds.loadAds() }, delayMillis
                    )
                } else {
                    // Resetting before onLoadFailed lets a later manual loadAds start a fresh
                    // retry run.
                    retryAttempt = 0.0
                    onLoadFailed(error.message)
                }
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onAdDisplayFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", bundle)
                Log.d("adsmanager", "$tagAds onAdDisplayFailed: " + error.message)
                // Display failures are reported once with no retry, unlike load failures.
                onShowFailed(error.message)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Log.d("adsmanager", "$tagAds onUserRewarded: amount=" + reward.amount + ", label=" + reward.label)
                onGetReward(reward.amount, reward.label)
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onRewardedVideoStarted")
            }

            override fun onRewardedVideoCompleted(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onRewardedVideoCompleted")
            }
        })
        Log.d("adsmanager", "$tagAds loadAds")
        maxRewardAd.loadAd()

        turnOffAutoReloadAfterShowSuccess()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // Both a non-null instance and isReady are required; otherwise onShowFailed receives the
        // localized not-ready string instead of the ad.
        if (ads != null && ads!!.isReady) {
            ads!!.showAd()
        } else {
            onShowFailed(activity.getString(R.string._ads_are_not_ready))
        }
    }
}
