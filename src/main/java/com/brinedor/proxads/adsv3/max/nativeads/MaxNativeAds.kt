/*
 * Loads one AppLovin MAX native ad into a view inflated from layoutAdId, with the asset slots
 * bound to fixed view IDs. initAds must run before loadAds, because it builds the view and the
 * loader and attaches the listeners. When a container is present, the loaded ad is shown in it, or
 * torn down if the activity is already destroyed. With no container, the filled view is appended
 * to the shared preload list in ProxAds storage under adId. populateNativeAdView fills each asset
 * on its own, and destroyAds releases the loader and drops the view.
 */
package com.brinedor.proxads.adsv3.max.nativeads

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.brinedor.proxads.R
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.base.NativeAds
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.utils.convertToCamelCase

class MaxNativeAds(
    activity: Activity, container: FrameLayout?,
    private var layoutAdId: Int,
    adId: String
) : NativeAds<MaxNativeAdView>(activity, container, adId) {
    /**
     * Null until initAds runs and again after destroyAds; loadAds does nothing while it is null.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    override fun initAds() {
        super.initAds()
        // Inflated with attachToRoot false, so it is not added to the container yet; the load
        // listener adds the filled view later.
        val adView = LayoutInflater.from(activity)
            .inflate(layoutAdId, container, false)
        // The layout at layoutAdId must contain these R.id views for the binder to wire each asset
        // slot.
        val binder = MaxNativeAdViewBinder.Builder(adView)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        // ads holds the template view that loadAds hands to the loader to render into.
        ads = MaxNativeAdView(binder, activity)
        nativeAdLoader = MaxNativeAdLoader(adId, activity)
        initAdListener()
    }

    private fun initAdListener() {
        // Each paid impression is forwarded to ProxAds for logging before the debug lines are
        // written.
        nativeAdLoader?.setRevenueListener { ad ->
            ProxAds.instance
                .logMaxPaidEvent(activity, ad)
            Log.d("AdRevenue", "-------------------------------------------")
            Log.d("AdRevenue", "NativeMax Revenue: " + ad.revenue)
            Log.d("AdRevenue", "NativeMax NetworkName: " + ad.networkName)
            Log.d("AdRevenue", "NativeMax AdUnitId: " + ad.adUnitId)
            Log.d("AdRevenue", "NativeMax Placement: " + ad.placement)
            Log.d("AdRevenue", "-------------------------------------------")
        }
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Log.d(TAG, "NativeMax onNativeAdLoaded")
                // A non-null container means show-now mode; a null container means preload mode.
                if (container != null) {
                    onLoadSuccess()
                    // onLoadSuccess is reported before this check, so a load that arrives after
                    // the activity is gone still counts as loaded but is destroyed instead of
                    // shown.
                    if (activity.isDestroyed) {
                        destroyAds()
                    } else {
                        onShowSuccess()
                        populateNativeAdView(ad.nativeAd, nativeAdView)
                        // Clearing first keeps only the newest ad in the container.
                        container!!.removeAllViews()
                        container!!.addView(nativeAdView)
                    }
                } else {
                    populateNativeAdView(ad.nativeAd, nativeAdView)
                    val maxNativeAdViews =
                        ProxAds.instance.maxNativeAdsViewsStorage[adId]
                    // If storage has no entry under adId, the safe-call chain drops the view
                    // without adding it.
                    maxNativeAdViews?.listNativeAdView
                        ?.add(CustomMaxNativeAdView(false, nativeAdView))
                    // The view now belongs to the storage list, so this instance stops referencing
                    // it.
                    ads = null
                    onLoadSuccess()
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.d(TAG, "NativeMax onNativeAdLoadFailed: " + error.message)
                // Only the error message is passed on to the base class.
                onLoadFailed(error.message)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                Log.d(TAG, "NativeMax onNativeAdClicked")
                // Records the click in the shared MaxOpenAppManager.isAdOtherClicked flag; nothing
                // here resets it.
                MaxOpenAppManager.isAdOtherClicked = true
            }

            override fun onNativeAdExpired(ad: MaxAd) {
                Log.d(TAG, "NativeMax onNativeAdExpired")
            }
        })
    }

    override fun loadAds() {
        if (nativeAdLoader != null) {
            // Renders into whatever view ads holds at the time of the call.
            nativeAdLoader!!.loadAd(ads)
        }
    }

    override fun destroyAds() {
        // Base cleanup runs first; then the loader is destroyed and both references are nulled, so
        // later loadAds calls do nothing.
        super.destroyAds()
        nativeAdLoader?.destroy()
        nativeAdLoader = null
        ads = null
    }

    /**
     * Each asset has its own try block, so a failing asset is skipped without stopping the rest. A
     * null nativeAd or adView makes every block throw, and each exception is only printed, leaving
     * the view unfilled.
     */
    private fun populateNativeAdView(nativeAd: MaxNativeAd?, adView: MaxNativeAdView?) {

        // Set the title
        try {
            adView!!.titleTextView.text = nativeAd!!.title
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the body text
        try {
            // Visibility is set in both branches, so the result does not depend on how the layout
            // starts out.
            if (nativeAd!!.body == null) {
                adView!!.bodyTextView.visibility = View.GONE
            } else {
                adView!!.bodyTextView.visibility = View.VISIBLE
                adView.bodyTextView.text = nativeAd.body
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the advertiser
        try {
            if (nativeAd!!.advertiser == null) {
                adView!!.advertiserTextView.visibility = View.GONE
            } else {
                adView!!.advertiserTextView.visibility = View.VISIBLE
                adView.advertiserTextView.text = nativeAd.advertiser
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the icon
        try {
            if (nativeAd!!.icon == null) {
                adView!!.iconImageView.visibility = View.GONE
            } else {
                adView!!.iconImageView.visibility = View.VISIBLE
                adView.iconImageView.setImageURI(nativeAd.icon!!.uri)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the media view
        try {
            if (nativeAd!!.mediaView == null) {
                adView!!.mediaContentViewGroup.visibility = View.GONE
            } else {
                adView!!.mediaContentViewGroup.visibility = View.VISIBLE
                // Any earlier media is cleared so that only the current ad's media shows.
                adView.mediaContentViewGroup.removeAllViews()
                adView.mediaContentViewGroup.addView(nativeAd.mediaView)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the options view
        try {
            if (nativeAd!!.optionsView == null) {
                adView!!.optionsContentViewGroup.visibility = View.GONE
            } else {
                adView!!.optionsContentViewGroup.visibility = View.VISIBLE
                adView.optionsContentViewGroup.removeAllViews()
                adView.optionsContentViewGroup.addView(nativeAd.optionsView)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set the CTA button
        try {
            if (nativeAd!!.callToAction == null) {
                adView!!.callToActionButton.visibility = View.GONE
            } else {
                adView!!.callToActionButton.visibility = View.VISIBLE
                // Only the text before the first comma is kept and passed to convertToCamelCase;
                // for example, "Install now,Free" becomes convertToCamelCase("Install now"), and a
                // string with no comma is passed whole.
                adView.callToActionButton.text =
                    convertToCamelCase(nativeAd.callToAction!!.split(",").toTypedArray()[0])
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
