/*
 * Wraps AdMob interstitial loading and showing behind the InterstitialAds base type. loadAds
 * starts an asynchronous InterstitialAd.load. On success it attaches the shared full-screen
 * callback and a paid-event listener, stores the ad in ads, sets the status to LOADED and calls
 * onLoadSuccess; on failure it passes the message to onLoadFailed. showInterAds records the
 * placement id in _idShowAds before showing. Every event name built later by the callback and the
 * paid listener reads that field, so they carry the id of the latest show call.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.manager.AdsManager
import com.google.ads.pro.manager.admob.AdmobManager
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitialAds(
    activity: Activity,
    adsId: String,
    val idAdsName:String,
    dialogLoading: Boolean
) : InterstitialAds<InterstitialAd>(activity, adsId, dialogLoading) {

    /**
     * Placement id from the latest showInterAds call. It stays empty until then, so events built
     * before any show get names like "AM__Click".
     */
    private var _idShowAds: String = ""
    override fun loadAds() {

        try {
            val adRequest = AdRequest.Builder().build()
            val appContext = Utils.context
            Log.d("AdsManager", "${tagAds} loadAds")
            // Set before the asynchronous load begins; onAdLoaded later moves it to LOADED.
            isReadyShowAds.value = Status.LOADING
            // Used to time the load, e.g. a start at 1000 ms and onAdLoaded at 3500 ms logs 2500
            // as "number".
            val startTime=System.currentTimeMillis()
            logFirebaseEvent("AM_${idAdsName}_CallLoad")

            InterstitialAd.load(
                appContext, adsId, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        logFirebaseEvent("AM_${idAdsName}_LoadDone")
                        val finalTime=System.currentTimeMillis()
                        Log.d("TAG", "logFirebaseEvent: TimeLoadDOne ${finalTime-startTime}")
                        logFirebaseEvent("AM_${idAdsName}_TimeLoadDone",Bundle().apply {
                            putLong("number",finalTime-startTime)
                        })
                        // Reading this property goes through its lazy getter, so every ad loaded
                        // by this object shares one callback instance.
                        interstitialAd.fullScreenContentCallback = admobInterstitialCallback
                        // The listener reads _idShowAds when a paid event fires, not at load time,
                        // so it reports whichever placement last called showInterAds.
                        interstitialAd.onPaidEventListener = OnPaidEventListener {
                            Log.d("AdsManager", "${tagAds} onPaidEvent")
                            LogPaidEvent.log(
                                appContext,
                                it,
                                interstitialAd.responseInfo.toString(),
                                adsId,
                                _idShowAds,
                                tagAds
                            )
                        }

                        // The ad is stored before the status changes and onLoadSuccess runs, so
                        // anything reacting to LOADED finds ads set.
                        ads = interstitialAd
                        isReadyShowAds.value = Status.LOADED

                        onLoadSuccess()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        logFirebaseEvent("AM_${idAdsName}_LoadFail",Bundle().apply {
                            // Messages of 100 or more characters are cut to their first 100, e.g.
                            // a 150-character message keeps characters 0 to 99; shorter ones are
                            // kept whole.
                            putString("errormsg",if(adError.message.length<100) adError.message else adError.message.substring(0,100))
                        })
                        onLoadFailed(adError.message)
                    }
                })
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while building the request or starting the load
            // land here; asynchronous load errors arrive in onAdFailedToLoad.
            logFirebaseEvent("AM_${idAdsName}_LoadFailTryCatch",Bundle().apply {
                putString("errormsg",e.message)
            })
            onLoadFailed(e.message)
        }
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            // With no loaded ad the safe call does nothing, and no event is logged.
            ads?.show(activity)
        } catch (e: Exception) {
            logFirebaseEvent("AM_${_idShowAds}_ShowFTryC")
        }
    }

    override fun showInterAds(idShowAds: String) {
        super.showInterAds(idShowAds)
        try {
            // Assigned before the availability check, so both the check's event and all later
            // callback events use this id.
            _idShowAds = idShowAds
            if(isAvailable()){
                logFirebaseEvent("AM_${_idShowAds}_CallShow")
            }else{
                logFirebaseEvent("AM_${_idShowAds}_NotAvailable")
            }
            // The show call runs in both branches; the check above only chooses which event name
            // is logged.
            ads?.show(activity)
        } catch (e: Exception) {
            logFirebaseEvent("AM_${_idShowAds}_ShowFTryC")
        }
    }

    /**
     * The backing field starts null, and the getter below creates the callback on first read.
     */
    private var admobInterstitialCallback: AdmobInterstitialCallback? = null
        get() {
            if (field == null)
                field = AdmobInterstitialCallback()
            return field
        }

    private val tagAds: String = "Interstitial"

    private inner class AdmobInterstitialCallback : FullScreenContentCallback() {

        override fun onAdClicked() {
            Log.d("AdsManager", "${tagAds} onAdClicked")
            logFirebaseEvent("AM_${_idShowAds}_Click")
        }

        override fun onAdImpression() {
            Log.d("AdsManager", "${tagAds} onAdImpression")
        }

        override fun onAdShowedFullScreenContent() {
            logFirebaseEvent("AM_${_idShowAds}_Displayed")
            Log.d("AdsManager", "${tagAds} onAdShowedFullScreenContent")
            // Set to true while this interstitial is on screen and cleared again in
            // onAdDismissedFullScreenContent.
            AppOpenAdsManager.adOtherShowFullScreen = true
            // After display the status drops to NONE, so this object no longer reports a loaded ad
            // until loadAds runs again.
            isReadyShowAds.value = Status.NONE

            onShowSuccess()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            logFirebaseEvent("AM_${_idShowAds}_FDisplay",Bundle().apply {
                putString("errormsg",if(adError.message.length<100) adError.message else adError.message.substring(0,100))
            })
            isReadyShowAds.value = Status.NONE
            onShowFailed(adError.message)
        }

        override fun onAdDismissedFullScreenContent() {
            logFirebaseEvent("AM_${_idShowAds}_Closed")
            // The last-interstitial timestamp is updated only when AdmobManager reports storage
            // for this adsId.
            if (AdmobManager.instance.isAdsStorageExists(adsId))
                AdsManager.lastInterstitialTimeClick = System.currentTimeMillis()

            Log.d("AdsManager", "${tagAds} onAdDismissedFullScreenContent")
            AppOpenAdsManager.adOtherShowFullScreen = false
            onAdClosed()
        }
    }
}
