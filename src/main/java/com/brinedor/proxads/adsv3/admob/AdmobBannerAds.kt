/*
 * Wraps an AdMob AdView as a BannerAds. initAds builds the view with the given size or an adaptive
 * anchored size, then attaches a listener that maps SDK events onto the base class hooks
 * onLoadSuccess, onLoadFailed and onShowSuccess. loadAds sends the request with collapsible extras
 * when they apply, showAds adds the view to the container, and destroyAds releases it. initAds
 * must run before loadAds, because both loadAds and the listener setup dereference ads with !!.
 */
package com.brinedor.proxads.adsv3.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.base.BannerAds

class AdmobBannerAds(
    activity: Activity,
    container: FrameLayout,
    adId: String,
    var adsSize: AdSize? = null,
    var collapsibleType: String? = null,
    var isShowAdsWhenLoaded: Boolean = true
) : BannerAds<AdView>(
    activity = activity, container = container, adId = adId
) {
    override fun initAds() {
        super.initAds()
        ads = AdView(activity)
        // Without an explicit size the banner spans the full screen width; getAdSizeDefault
        // computes that size.
        if (adsSize == null) {
            ads?.setAdSize(getAdSizeDefault())
        } else {
            ads?.setAdSize(adsSize!!)
        }
        ads?.adUnitId = adId
        initAdListener()
    }

    private fun initAdListener() {
        ads!!.let {
            it.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.d(TAG, "BannerAdmob onAdLoaded")
                    onLoadSuccess()
                    // The container is revealed only when isShowAdsWhenLoaded is set and the
                    // network is up at the moment the ad loads.
                    if (isShowAdsWhenLoaded && ProxAds.isNetworkAvailable(activity)) {
                        container?.isVisible = true
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d(TAG, "BannerAdmob onAdClosed")
                    // Collapsible banners: fit the container to the banner height
                    if (collapsibleType == "top" || collapsibleType == "bottom") {
                        if (container != null) {
                            container?.updateLayoutParams {
                                // The height is the banner's adSize in dp converted to pixels; a
                                // missing size gives 0 and collapses the container.
                                height = AppLovinSdkUtils.dpToPx(
                                    activity,
                                    ads?.adSize?.height ?: 0
                                )
                            }
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(TAG, "BannerAdmob onAdFailedToLoad: ${loadAdError.message}")
                    onLoadFailed(loadAdError.message)
                    // A failure while the network is up leaves the container as it was; the
                    // container is hidden only when the device is offline.
                    if (!ProxAds.isNetworkAvailable(activity)) {
                        container?.isVisible = false
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d(TAG, "BannerAdmob onAdImpression")
                    onShowSuccess()
                    // The shimmer placeholder is removed on the first impression and then nulled,
                    // so later impressions skip this step.
                    if (shimmer != null && !activity.isDestroyed) {
                        container?.removeView(shimmer)
                        shimmer = null
                    }
                }

                override fun onAdClicked() {
                    Log.d(TAG, "BannerAdmob onAdClicked")
                    // Sets the shared flag in AdmobOpenAppManager that records a click on another
                    // ad.
                    AdmobOpenAppManager.isAdOtherClicked = true
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d(TAG, "BannerAdmob onAdOpened")
                    // Same height fit as onAdClosed, so the container matches the banner when it
                    // opens too.
                    if (collapsibleType == "top" || collapsibleType == "bottom") {
                        if (container != null) {
                            container?.updateLayoutParams {
                                height = AppLovinSdkUtils.dpToPx(
                                    activity,
                                    ads?.adSize?.height ?: 0
                                )
                            }
                        }
                    }
                }
            }
            it.setOnPaidEventListener { adValue ->
                Log.d(TAG, "BannerAdmob onPaidEvent")
                // Each paid event's AdValue is passed to ProxAds for logging along with this
                // activity.
                ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
            }
        }
    }

    override fun loadAds() {
        val adRequestBuilder = AdRequest.Builder()
        // Only the values "top" and "bottom" add the collapsible network extra; any other
        // collapsibleType, including null, sends a plain request.
        if (collapsibleType == "top" || collapsibleType == "bottom") {
            val extras = Bundle().apply {
                putString("collapsible", collapsibleType)
            }
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        ads!!.loadAd(adRequestBuilder.build())
        turnOffAutoReload()
    }

    override fun showAds() {
        super.showAds()
        // Adds the AdView to the container; the shimmer stays in place until onAdImpression
        // removes it.
        container?.addView(ads)
    }

    override fun destroyAds() {
        super.destroyAds()
        // The view is destroyed and its reference cleared, so a later loadAds needs initAds to run
        // again first.
        ads?.destroy()
        ads = null
    }

    private fun getAdSizeDefault(): AdSize {
        val display = activity.getWindowManager().getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        // Converts the width to dp: 1080 px at density 2.75 gives 392.7, which is truncated to 392
        // and passed to the anchored adaptive size for the current orientation.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
