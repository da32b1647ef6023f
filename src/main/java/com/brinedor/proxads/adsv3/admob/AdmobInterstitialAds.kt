/*
 * Loads a Google Mobile Ads interstitial for the given unit, shows it, and reports each outcome to
 * the InterAds base through onLoadSuccess, onLoadFailed, onShowSuccess, onShowError and onClosed.
 * When a load succeeds, the ad gets a full-screen callback and a paid-event listener, each created
 * on first need and reused for later loads. While the ad is on screen, AdmobOpenAppManager is told
 * that another full-screen ad is showing, and dismissal clears that flag. showAds has nothing to
 * show until loadAds succeeds, and destroyAds drops the held ad.
 */
package com.brinedor.proxads.adsv3.admob

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.base.InterAds

/**
 * @param tag prefix used in log messages
 * */
class AdmobInterstitialAds(
    activity: Activity,
    adId: String,
    private var tag: String = "InterstitialAdmob"
) : InterAds<InterstitialAd?>(activity, adId) {

    /**
     * Created lazily by getMListener and shared by every ad this instance loads.
     */
    private var mListener: AdmobInterstitialCallback? = null
    private var onPaidEventListener: AdmobPaidEventCallback? = null

    override fun loadAds() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity as Context, adId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, tag + " onAdFailedToLoad: " + loadAdError.message)
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(
                        TAG,
                        tag + " onAdLoaded. Adapter class name: " + interstitialAd.responseInfo.mediationAdapterClassName
                    )
                    // Callbacks are attached before ads is set and onLoadSuccess runs, so a show
                    // started from the success hook already reports back.
                    interstitialAd.fullScreenContentCallback = getMListener()
                    interstitialAd.onPaidEventListener = getOnPaidEventListener()
                    ads = interstitialAd
                    onLoadSuccess()
                }
            })
    }

    override fun showAds() {
        super.showAds()
        // If no ad has loaded yet, or destroyAds cleared it, only the base call runs.
        if (ads != null) (ads as InterstitialAd?)?.show(activity)
    }

    override fun destroyAds() {
        super.destroyAds()
        // After this, showAds shows nothing until loadAds succeeds again.
        ads = null
    }

    private fun getMListener(): AdmobInterstitialCallback? {
        if (mListener == null) mListener = AdmobInterstitialCallback()
        return mListener
    }

    private inner class AdmobInterstitialCallback : FullScreenContentCallback() {
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d(TAG, tag + " onAdFailedToShowFullScreenContent: " + adError.message)
            onShowError(adError.message)
        }

        override fun onAdDismissedFullScreenContent() {
            Log.d(TAG, tag + " onAdDismissedFullScreenContent")
            // Dismissal clears the flag that was set on show, so the open-app manager sees another
            // ad as full screen only while this one is on screen.
            AdmobOpenAppManager.setAdOtherShowFullScreen(false)
            onClosed()
        }

        override fun onAdShowedFullScreenContent() {
            Log.d(TAG, tag + " onAdShowedFullScreenContent")
            AdmobOpenAppManager.setAdOtherShowFullScreen(true)
            onShowSuccess()
        }

        override fun onAdClicked() {
            Log.d(TAG, tag + " onAdClicked")
        }

        override fun onAdImpression() {
            Log.d(TAG, tag + " onAdImpression")
        }
    }

    private fun getOnPaidEventListener(): AdmobPaidEventCallback? {
        if (onPaidEventListener == null) {
            onPaidEventListener = AdmobPaidEventCallback()
        }
        return onPaidEventListener
    }

    private inner class AdmobPaidEventCallback : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            Log.d(TAG, tag + " onPaidEvent")
            // Forwards the revenue value reported by the SDK, along with the activity, to the
            // central ProxAds logging.
            ProxAds.instance.logAdmobPaidEvent(activity, adValue)
        }
    }

}
