/*
 * Wraps an AppLovin MAX rewarded ad in the InterstitialAds base class and turns each SDK callback
 * into base-class status changes and hooks. loadAds gets the rewarded object for the ad unit,
 * attaches revenue and lifecycle listeners, sets the status to LOADING and starts the request. A
 * successful load stores the object in ads and sets LOADED. showAds shows only when that stored
 * object reports ready, and otherwise reports a show failure. Every step logs an analytics event
 * named from tagAds and idShowAds, and AppOpenAdsManager is flagged from display until the ad is
 * hidden.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.logFirebaseEvent

/**
 * tagAds prefixes log lines and event names, and idShowAds identifies the placement in event names
 * and in paid-event logging.
 */
class MaxRewardAds(
    activity: Activity,
    adsId: String,
    private var maxRetryAttempt: Int = 1,
    private var tagAds: String = "Reward",
    val idShowAds: String
) : InterstitialAds<MaxRewardedAd>(activity, adsId) {

    private var retryAttempt = 0.0

    override fun loadAds() {
        logFirebaseEvent("MAX_${tagAds}_${idShowAds}_CallLoad")
        try {
            // The listeners below are set again on every loadAds call, so the most recently
            // attached ones receive the callbacks.
            val maxRewardAd = MaxRewardedAd.getInstance(adsId, activity)

            maxRewardAd.setRevenueListener { ad ->
                Log.d("AdsManager", "$tagAds onPaidEvent" + ad.revenue)
                LogPaidEvent.log(activity, ad, idShowAds, tagAds)
            }

            // Captured before the request so onAdLoaded can log the load time in milliseconds; a
            // start of 1000 and a load at 3500 logs 2500.
            val timeStartLoadAds = System.currentTimeMillis()
            maxRewardAd.setListener(object : MaxRewardedAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    logFirebaseEvent("MAX_${tagAds}_${idShowAds}_LoadDone")

                    val timeEndLoadAds = System.currentTimeMillis() - timeStartLoadAds
                    val nameEvent = "MAX_${tagAds}_${idShowAds}_TimeLoadDone"
                    val value = Bundle()
                    value.putLong("number", timeEndLoadAds)
                    logFirebaseEvent(nameEvent, value)

                    Log.d("AdsManager", "$tagAds onAdLoaded " + ad.revenue)
                    // ads is assigned only here, so showAds never sees an instance whose load has
                    // not succeeded.
                    ads = maxRewardAd
                    retryAttempt = 0.0
                    isReadyShowAds().value = Status.LOADED
                    onLoadSuccess()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    val nameEvent = "MAX_${tagAds}_${idShowAds}_LoadFail"
                    val value = Bundle()
                    // Keeps the message within the 100-character limit Firebase Analytics puts on
                    // parameter values; a 150-character message is logged as characters 0 to 99,
                    // and shorter ones pass unchanged.
                    value.putString(
                        "errormsg",
                        if (error.message.length < 100) error.message else
                            error.message.substring(0, 100)
                    )
                    logFirebaseEvent(nameEvent, value)
                    onLoadFailed(error.message)
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdDisplayed")
                    logFirebaseEvent("MAX_${tagAds}_${idShowAds}_Displayed")
                    // Stays true while this full-screen ad is on screen and is cleared in
                    // onAdHidden.
                    AppOpenAdsManager.setAdOtherShowFullScreen(true)
                    // The displayed ad is used up, so the status leaves LOADED until another load
                    // succeeds.
                    isReadyShowAds().value = Status.NONE
                    onShowSuccess()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    logFirebaseEvent("MAX_${tagAds}_${idShowAds}_FDisplay")
                    Log.d("AdsManager", "$tagAds onAdDisplayFailed: ${error.message}")
                    isReadyShowAds().value = Status.NONE
                    onShowFailed(error.message)
                }

                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    logFirebaseEvent("MAX_${tagAds}_${idShowAds}_ClickButtonDone")
                    Log.d(
                        "AdsManager",
                        "$tagAds onUserRewarded: amount=${reward.amount}, label=${reward.label}"
                    )
                    // The reward goes through its own hook, separate from onAdClosed.
                    onGetReward(reward.amount, reward.label)
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdHidden")
                    logFirebaseEvent("MAX_${tagAds}_${idShowAds}_Closed")
                    AppOpenAdsManager.setAdOtherShowFullScreen(false)
                    onAdClosed()
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    logFirebaseEvent("MAX_${idShowAds}_Click")
                }
            })

            Log.d("AdsManager", "$tagAds loadAds")
            // LOADING is set before loadAd so observers see the request in flight. If setup throws
            // before this line, the catch reports the failure without changing the status.
            isReadyShowAds().value = Status.LOADING
            maxRewardAd.loadAd()
        } catch (e: Exception) {
            // Catches only exceptions thrown synchronously by getInstance, listener setup or
            // loadAd; failures during the request arrive through onAdLoadFailed.
            val nameEvent = "MAX_${idShowAds}_LoadFailTryCatch"
            val value = Bundle()
            value.putString(
                "errormsg", e.message
            )
            logFirebaseEvent(nameEvent, value)
            onLoadFailed(e.message)
        }
        // Runs after both the normal path and the catch path, on every loadAds call.
        turnOffAutoReloadAfterShowSuccess()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)

        try {
            // isReady is the SDK's own check that the loaded ad can still be shown.
            if (ads != null && ads?.isReady == true) {
                logFirebaseEvent("MAX_${tagAds}_${idShowAds}_CallShow")
                ads?.showAd()
            } else {
                logFirebaseEvent("MAX_${tagAds}_${idShowAds}_NotAvailable")
                isReadyShowAds().value = Status.NONE
                onShowFailed("Ads are not ready")
            }
        } catch (ignored: Exception) {
            // An exception from showAd is only logged here; no failure hook runs and the status is
            // left as it was.
            logFirebaseEvent("MAX_${idShowAds}_ShowFTryC")
        }
    }
}
