/*
 * Wraps an AppLovin MAX banner view in the BannerAds base, handling its load, placement and
 * lifecycle. loadAds logs a Firebase load event, creates a MaxAdView sized by getAdSizeDefault,
 * wires revenue and view listeners that forward to the base callbacks, starts the load and then
 * calls turnOffAutoReload. showAds moves the view into the supplied container, while resumeAds and
 * pauseAds switch the SDK's auto refresh on and off. destroyAds clears callbacks and releases the
 * view. After that, ads is null and showAds does nothing until loadAds runs again.
 */
package com.brinedor.proxads.ads.max

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.BannerAds
import com.brinedor.proxads.ads.cache.ProxAdsCache

class MaxBannerAds(
    activity: Activity,
    container: FrameLayout,
    adsId: String,
    private val tagAds: String = "MaxBanner"
) : BannerAds<MaxAdView>(activity, container, adsId) {
        override fun loadAds() {
            super.loadAds()
            val bundle = Bundle()
            bundle.putString("type_ads", tagAds)
            bundle.putString("id_ads", adsId)
            bundle.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
            Firebase.analytics.logEvent("DEV_load_max_ads", bundle)
            
            // Unlike the app-open class, this assigns the view to ads before loading, so showAds
            // can attach it while the load is still pending.
            ads = MaxAdView(adsId, activity)
            ads?.layoutParams = getAdSizeDefault()
            ads?.setRevenueListener { ad ->
                Log.d("adsmanager", "$tagAds onPaidEvent")
                ProxAds.getInstance().logMaxPaidEvent(activity, ad)
            }
            ads?.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdExpanded")
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdCollapsed")
                }

                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdLoaded")
                    onLoadSuccess()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdDisplayed")
                    onShowSuccess()
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdHidden")
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("adsmanager", "$tagAds onAdClicked")
                    // Only clicks set this flag; display and hide leave AppOpenAdsManager
                    // untouched, unlike the full-screen app-open ad.
                    AppOpenAdsManager.setAdOtherClicked(true)
                }
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    val bundle = Bundle()
                    bundle.putString("error_ads", tagAds)
                    bundle.putString("error_id_ads", adsId)
                    bundle.putString("error_event", "onAdLoadFailed")
                    bundle.putInt("error_code", error.code)
                    bundle.putString("error_message", error.message)
                    Firebase.analytics.logEvent("DEV_ads_error", bundle)
                    
                    Log.d("adsmanager", "$tagAds onAdLoadFailed: ${error.message}")
                    // There is no retry here, so a banner load failure goes straight to the base
                    // class.
                    onLoadFailed(error.message)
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
            ads?.loadAd()
            // This runs right after loadAd is issued, not after the load completes.
            turnOffAutoReload()
        }

        override fun showAds(container: FrameLayout?) {
            super.showAds(container)
            // Both the view and a target container are required; a null container leaves the
            // banner wherever it currently is.
            if (ads != null && container != null) {
                // A view can have only one parent, so it is first detached from any previous
                // container, because addView would otherwise throw IllegalStateException. The cast
                // expects that parent to be a FrameLayout.
                if (ads?.parent != null) {
                    (ads?.parent as FrameLayout).removeView(ads)
                }
                // The new container replaces the stored one and is emptied, so afterwards it holds
                // just this banner.
                this.container = container
                this.container?.removeAllViews()
                this.container?.addView(ads)
            }
        }

        override fun resumeAds() {
            super.resumeAds()
            Log.d("adsmanager", "$tagAds resumeAds: ")
            // Restarts the SDK's periodic refresh that pauseAds stops; both methods do nothing
            // when ads is null, because of the safe call.
            ads?.startAutoRefresh()
        }

        override fun pauseAds() {
            super.pauseAds()
            Log.d("adsmanager", "$tagAds pauseAds: ")
            ads?.stopAutoRefresh()
        }

        override fun destroyAds() {
            super.destroyAds()
            Log.d("adsmanager", "$tagAds destroyAds: ")
            // Callbacks are cleared before destroy, so the base-class callbacks are detached
            // before the view is torn down.
            clearAllAdsCallback()
            ads?.destroy()
            ads = null
        }
        private fun getAdSizeDefault(): ViewGroup.LayoutParams{
            // Height is 90 dp on tablets and 50 dp otherwise, converted to pixels for this
            // activity; for example, at density 2.0 a phone banner is 100 px tall. The width of -1
            // is MATCH_PARENT, so the banner fills the container horizontally.
            val isTablet = AppLovinSdkUtils.isTablet(activity)
            val px = AppLovinSdkUtils.dpToPx(activity, if(isTablet) 90 else 50)
            return FrameLayout.LayoutParams(-1,px)
        }
}
