/*
 * Loads a native AppLovin MAX ad into a view inflated from layoutAdId and shows it inside a
 * FrameLayout container, on top of the NativeAds base class. loadAds inflates the layout, binds
 * its children to the MAX view slots and creates the MaxNativeAdView before the request. It then
 * passes that view to a MaxNativeAdLoader, whose listener fills it, makes it visible and removes
 * the shimmer placeholder. showAds may run before loading finishes: it moves the view into the
 * given container but keeps it hidden while isLoading. Load requests and errors go to Firebase
 * Analytics, and paid events go to ProxAds.
 */
package com.brinedor.proxads.ads.max

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.NativeAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import com.brinedor.proxads.utils.convertToCamelCase

class MaxNativeAds constructor(
    activity: Activity,
    container: FrameLayout?,
    private val layoutAdId: Int,
    adsId: String,
    private val tagAds: String = "MaxNative"
) : NativeAds<MaxNativeAdView>(activity, container, layoutAdId, adsId) {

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
        // With attachToRoot set to false, the container only supplies layout parameters and
        // nothing is added to it at this point.
        val adView = LayoutInflater.from(activity).inflate(layoutAdId, container, false)
        // Maps each MAX slot to a child id of the inflated layout. populateNativeAdView later
        // reads these back as titleTextView, bodyTextView and the other slot views.
        val binder = MaxNativeAdViewBinder.Builder(adView)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        // ads holds this still-empty view during the request, so showAds can place it in a
        // container before the ad arrives.
        this.ads = MaxNativeAdView(binder, activity)
        val defaultLoader = MaxNativeAdLoader(adsId, activity)
        defaultLoader.setRevenueListener {
            Log.d("adsmanager", "$tagAds onPaidEvent")
            ProxAds.instance.logMaxPaidEvent(activity, it)
        }
        defaultLoader.setNativeAdListener(object : MaxNativeAdListener() {
            // The loaded view replaces ads and is made visible, which undoes the hiding that
            // showAds applies when it runs during loading.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onNativeAdLoaded ${ad.networkName}")
                onLoadSuccess()
                populateNativeAdView(ad.nativeAd, nativeAdView)
                ads = nativeAdView
                ads?.isVisible = true
                // Now that real content is visible, the shimmer placeholder is taken out of the
                // container.
                container?.removeView(shimmer as View?)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                val bundle = Bundle()
                bundle.putString("error_ads", tagAds)
                bundle.putString("error_id_ads", adsId)
                bundle.putString("error_event", "onNativeAdLoadFailed")
                bundle.putInt("error_code", error.code)
                bundle.putString("error_message", error.message)
                Firebase.analytics.logEvent("DEV_ads_error", bundle)
                Log.d("adsmanager", "$tagAds onNativeAdLoadFailed: ${error.message}")
                onLoadFailed(error.message)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onNativeAdClicked")
                // Records in AppOpenAdsManager that another ad was clicked; nothing in this class
                // resets the flag.
                AppOpenAdsManager.adOtherClicked = true
            }

            override fun onNativeAdExpired(ad: MaxAd) {
                Log.d("adsmanager", "$tagAds onNativeAdExpired")
            }
        })
        Log.d("adsmanager", "$tagAds loadAds")
        // The prepared ads view is passed in, so the loader renders into the bound layout instead
        // of making its own view.
        defaultLoader.loadAd(ads)
        turnOffAutoReload()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // If either ads or container is null, nothing happens beyond the base showAds.
        if (ads != null && container != null) {
            // A view can have only one parent, so it is detached from its current one first; the
            // cast expects that parent to be a FrameLayout.
            ads?.let { adView ->
                if (adView.parent != null) {
                    (adView.parent as FrameLayout).removeView(adView)
                }
                this@MaxNativeAds.container = container
                // While a load is still running, the view is added hidden, and onNativeAdLoaded
                // makes it visible later.
                if (isLoading) {
                    adView.isVisible = false
                }
                this@MaxNativeAds.container!!.addView(adView)
            }
        }
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("adsmanager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        // Once ads is null, showAds does nothing until loadAds creates a new view.
        ads = null
    }

    /**
     * Copies each asset of nativeAd into the matching bound view of adView, hiding a view whose
     * asset is null and showing and filling it otherwise. Each asset has its own try block. A null
     * nativeAd or adView, or a missing slot view, prints a stack trace and skips only that asset,
     * and the remaining assets are still filled.
     */
    private fun populateNativeAdView(nativeAd: MaxNativeAd?, adView: MaxNativeAdView?) {
        try {
            adView!!.run {
                titleTextView.text = nativeAd!!.title
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            nativeAd!!.body ?: let {
                adView!!.bodyTextView.isVisible = false
            }
            nativeAd.body?.let {
                adView!!.bodyTextView.isVisible = true
                adView.bodyTextView.text = nativeAd.body
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            nativeAd!!.advertiser ?: let {
                adView!!.advertiserTextView.isVisible = false
            }
            nativeAd.advertiser?.let {
                adView!!.advertiserTextView.isVisible = true
                adView.advertiserTextView.text = nativeAd.advertiser
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            nativeAd!!.icon ?: let {
                adView!!.iconImageView.isVisible = false
            }
            nativeAd.icon?.let {
                adView!!.iconImageView.isVisible = true
                adView.iconImageView.setImageURI(nativeAd.icon!!.uri);
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            val externalView = nativeAd!!.mediaView
            externalView ?: let {
                adView!!.mediaContentViewGroup.isVisible = false
            }
            // The media view comes from the ad itself, so the group is cleared before adding it;
            // populating again does not stack a second media view.
            externalView?.let {
                adView!!.mediaContentViewGroup.isVisible = true
                adView.mediaContentViewGroup.removeAllViews()
                adView.mediaContentViewGroup.addView(externalView)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            nativeAd!!.optionsView ?: let {
                adView!!.optionsContentViewGroup.isVisible = false
            }
            // As with the media group, the options group is emptied first so it holds only the
            // current ad's options view.
            nativeAd.optionsView?.let {
                adView!!.optionsContentViewGroup.isVisible = true
                adView.optionsContentViewGroup.removeAllViews()
                adView.optionsContentViewGroup.addView(nativeAd.optionsView)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        try {
            nativeAd!!.callToAction ?: let {
                adView!!.callToActionButton.isVisible = false
            }
            nativeAd.callToAction?.let {
                adView!!.callToActionButton.isVisible = true
                // Only the text before the first comma is kept before it goes through
                // convertToCamelCase; for example "Install,Now" keeps "Install".
                adView.callToActionButton.text = nativeAd.callToAction!!.split(",")[0].convertToCamelCase()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

    }
}
