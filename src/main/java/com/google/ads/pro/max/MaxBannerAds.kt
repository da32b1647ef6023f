/*
 * Wraps an AppLovin MAX banner view. loadAds builds a MaxAdView sized by getAdSizeDefault,
 * attaches revenue and lifecycle listeners that log analytics events and forward results to the
 * base class callbacks, then starts the load. showAds later moves that same view into the given
 * container on the container's message queue, keeping it invisible while still loading. resumeAds
 * and pauseAds switch auto refresh, and destroyAds drops the view. loadAds must run before
 * showAds, or ads is null and showing only logs a failed-display event.
 */
package com.google.ads.pro.max

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.Utils
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.gson.Gson

class MaxBannerAds(
    activity: Activity,
    container: FrameLayout?,
    adsId: String,
    private var tagAds: String = "Banner",
    val idShowAds: String,
    val idAdsName: String
) :
    BannerAds<MaxAdView>(activity, container, adsId) {

    /**
     * Set when a show starts and cleared inside the posted block or on a null container, so a
     * second showAds before the post runs returns at once.
     */
    private var isRunShowAds: Boolean = false

    override fun loadAds() {
        // Logged on every load call, before the try, so it counts attempts even when creation
        // throws.
        logFirebaseEvent("MAX_${idAdsName}_Show")
        try {
            logFirebaseEvent("MAX_${idAdsName}_CallLoad")
            val context = Utils.getContext()
            // Each call makes a new view and overwrites whatever ads held before.
            ads = MaxAdView(adsId, context)
            ads!!.layoutParams = getAdSizeDefault()
            // Every paid impression is forwarded with idShowAds and tagAds so revenue is tied to
            // this placement.
            ads!!.setRevenueListener { ad: MaxAd ->
                Log.d("AdsManager", "$tagAds onPaidEvent" + Gson().toJson(ad.revenue))

                LogPaidEvent.log(context, ad, idShowAds, tagAds)
            }
            ads!!.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdExpanded")
                }

                override fun onAdCollapsed(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdCollapsed")
                }

                override fun onAdLoaded(ad: MaxAd) {
                    logFirebaseEvent("MAX_${idAdsName}_LoadDone")

                    // timeLoadAds is stamped just before loadAd, so if loadAd starts at 1000 ms
                    // and this runs at 2500 ms, 1500 is logged as "number".
                    val times = System.currentTimeMillis() - timeLoadAds//Load duration

                    val bundle = Bundle().apply {
                        putLong("number", times)
                    }

                   logFirebaseEvent("MAX_${idAdsName}_TimeLoadDone", bundle)

                    // Restamped so a later onAdLoaded on the same view measures from this load,
                    // not from the first one.
                    timeLoadAds = System.currentTimeMillis()
                    Log.d("AdsManager", "$tagAds onAdLoaded" + Gson().toJson(ad.revenue))
                    onLoadSuccess()
                    // The view was set INVISIBLE in showAds while loading; revealing it here and
                    // removing the shimmer swaps the placeholder for the ad.
                    ads?.visibility = View.VISIBLE
                    container?.removeView(shimmer)
                }

                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    run {
                        val bundle = Bundle().apply {
                            putString("errormsg", p1.message)
                        }
                        logFirebaseEvent("MAX_${idAdsName}_LoadFail", bundle)
                    }

                    Log.d("AdsManager", "$tagAds onAdLoadFailed: " + p1.message)
                    onLoadFailed(p1.message)
                }

                override fun onAdDisplayed(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdDisplayed" + Gson().toJson(p0))
                    logFirebaseEvent("MAX_${idShowAds}_PassedLogic")
                    onShowSuccess()
                }

                override fun onAdHidden(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdHidden")

                }

                override fun onAdClicked(p0: MaxAd) {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    logFirebaseEvent("MAX_${idShowAds}_Click")
                    AppOpenAdsManager.setAdOtherClicked(true)
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    logFirebaseEvent("MAX_${idShowAds}_NotAvailable")

                    Log.d("AdsManager", "$tagAds onAdDisplayFailed: " + p1.message)
                    onShowFailed(p1.message)
                }

            })
            Log.d("AdsManager", "$tagAds loadAds")
            // Must come before loadAd, because onAdLoaded subtracts this value.
            timeLoadAds=System.currentTimeMillis()
            ads!!.loadAd()
            turnOffAutoReload()
        } catch (e: Exception) {
            val bundle = Bundle().apply {
                putString("errormsg", e.message)
            }
            logFirebaseEvent("MAX_${idAdsName}_LoadFailTryCatch", bundle)

            onLoadFailed(e.message)
        }

    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            if (isRunShowAds) return
            isRunShowAds = true
            if (container == null) {
                isRunShowAds = false
                logFirebaseEvent("MAX_${idShowAds}_FDisplay")
                return
            }


                logFirebaseEvent("MAX_${idShowAds}_CallShow")

            // Old children are removed right away, before the posted attach runs.
            container.removeAllViews()


            this.container = container
            // The attach is deferred to the container's message queue, and isRunShowAds stays true
            // until it has run.
            container.post {
                ads?.let {
                    // INVISIBLE keeps the banner's layout height reserved while the load is still
                    // pending.
                    if (isLoading()) {
                        it.visibility = View.INVISIBLE
                    } else it.visibility = View.VISIBLE

                    //detach the ad view from its current parent
                    (it.parent as? ViewGroup)?.removeView(it)
                    container.addView(it)
                    logFirebaseEvent("MAX_${idShowAds}_Displayed")
                }

                if (ads == null) {
                    logFirebaseEvent("MAX_${idShowAds}_FDisplay")

                }
                isRunShowAds = false
            }


        } catch (e: Exception) {
            logFirebaseEvent("MAX_${idShowAds}_ShowFTryC")

        }
    }

    override fun resumeAds() {
        super.resumeAds()
        Log.d("AdsManager", "$tagAds resumeAds: ")
        ads?.startAutoRefresh()
    }

    override fun pauseAds() {
        super.pauseAds()
        Log.d("AdsManager", "$tagAds pauseAds: ")
        ads?.stopAutoRefresh()
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads?.destroy()
        // Nulling ads makes any later showAds log a failed display instead of attaching a
        // destroyed view.
        ads = null
    }

    /**
     * Full-width params with 90 dp height on tablets and 50 dp otherwise; on a phone at density
     * 2.0 that gives 100 px.
     */
    private fun getAdSizeDefault(): ViewGroup.LayoutParams {
        val isTabletDevice = AppLovinSdkUtils.isTablet(activity)
        val heightPx: Int = AppLovinSdkUtils.dpToPx(activity, if (isTabletDevice) 90 else 50)
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)

    }
}
