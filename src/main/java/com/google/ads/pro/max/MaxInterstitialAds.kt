/*
 * Loads and shows an AppLovin MAX interstitial, publishing progress through the isReadyShowAds
 * status (LOADING, then LOADED, then NONE after display or failure) and analytics events. loadAds
 * builds a fresh MaxInterstitialAd, attaches listeners, sets LOADING and starts the load; the ad
 * is stored in ads only once it has loaded. showInterAds records the placement id used by later
 * callbacks and revenue logging, then shows the ad if it is ready and reports failure otherwise.
 * Displaying and hiding toggle the full-screen flag in AppOpenAdsManager.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.max.MaxManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.gson.Gson

class MaxInterstitialAds(
    activity: Activity,
    adsId: String,
    private var tagAds: String = "Interstitial",
    dialogLoading: Boolean
) :
    InterstitialAds<MaxInterstitialAd>(activity, adsId, dialogLoading) {
    /**
     * Placement id from the latest showInterAds, read by the revenue listener and by display,
     * click and close events.
     */
    private var _idShowAds: String = ""

    override fun loadAds() {
        val context = Utils.getContext()
        // Kept local until onAdLoaded, so a failed load leaves any earlier ads value in place.
        val maxInterstitialAd = MaxInterstitialAd(adsId, context)
        maxInterstitialAd.setRevenueListener { ad ->
            Log.d("AdsManager", "$tagAds onPaidEvent" + Gson().toJson(ad.revenue))
            LogPaidEvent.log(context, ad, _idShowAds, tagAds)
        }
        // Load start time; if the callback fires 800 ms later, 800 is logged as "number".
        val time = System.currentTimeMillis()
        logFirebaseEvent("MAX_${tagAds}_CallLoad")
        try {
            maxInterstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    logFirebaseEvent("MAX_${tagAds}_LoadDone")

                    val times = System.currentTimeMillis() - time//Load duration
                    Log.d("TAG", "logFirebaseEvent: TimeLoadDOne $times")
                    val bundle = Bundle().apply {
                        putLong("number", times)
                    }
                    logFirebaseEvent("MAX_${tagAds}_TimeLoadDone", bundle)

                    Log.d(
                        "AdsManager",
                        "$tagAds onAdLoaded ${ad.networkName + Gson().toJson(ad.revenue)}"
                    )
                    // Only successful loads reach ads, and LOADED is set before onLoadSuccess so
                    // listeners already see the ready status.
                    ads = maxInterstitialAd
                    isReadyShowAds().value = InterstitialAds.Status.LOADED
                    onLoadSuccess()

                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    run {
                        val bundle = Bundle().apply {
                            putString("errormsg", p1.message)
                        }
                        logFirebaseEvent("MAX_${tagAds}_LoadFail", bundle)

                    }
                    onLoadFailed(p1.message)
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_Displayed")
                    AppOpenAdsManager.setAdOtherShowFullScreen(true)
                    // Reset on display so a shown ad is no longer reported as ready.
                    isReadyShowAds().value = InterstitialAds.Status.NONE
                    onShowSuccess()
                }

                override fun onAdHidden(p0: MaxAd) {
                    logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_Closed")
                    Log.d("AdsManager", "$tagAds onAdHidden")
                    // The last interstitial time is recorded only when MaxManager has storage for
                    // this adsId.
                    if (MaxManager.getInstance().isAdsStorageExists(adsId)) AdsManager.setLastInterstitialTimeClick(System.currentTimeMillis())
                    // Clears the flag set in onAdDisplayed once the ad is closed.
                    AppOpenAdsManager.setAdOtherShowFullScreen(false)
                    onAdClosed()
                }

                override fun onAdClicked(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    logFirebaseEvent("MAX_${_idShowAds}_Click")
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    run {
                        logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_FDisplay", Bundle().apply {
                            putString("errormsg", p1.message)
                        })
                    }
                    isReadyShowAds().value = InterstitialAds.Status.NONE
                    onShowFailed(p1.message)
                }

            })
        } catch (e: Exception) {
            val bundle = Bundle().apply {
                putString("errormsg", e.message)
            }
            logFirebaseEvent("MAX_${tagAds}_LoadFailTryCatch", bundle)
        }

        Log.d("AdsManager", "$tagAds loadAds")
        // Set before loadAd so observers see LOADING before any callback can move it to LOADED.
        isReadyShowAds().value = InterstitialAds.Status.LOADING
        maxInterstitialAd.loadAd()

    }

    override fun showInterAds(idShowAds: String) {
        super.showInterAds(idShowAds)
        try {
            // Stored before showing so the display, close and revenue callbacks carry this
            // placement.
            _idShowAds = idShowAds
            // A null ads or one that is not ready goes to the else branch, which resets the status
            // and calls onShowFailed.
            if (ads?.isReady == true) {
                logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_CallShow")

                ads?.showAd()
            } else {
                logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_NotAvailable")
                isReadyShowAds().value = InterstitialAds.Status.NONE
                onShowFailed("Ads are not ready")
            }
        } catch (e: Exception) {
            logFirebaseEvent("MAX_${tagAds}_${_idShowAds}_ShowFTryC")

        }
    }


}
