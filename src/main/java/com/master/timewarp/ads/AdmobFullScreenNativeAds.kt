/*
 * Loads one AdMob native ad into a layout wrapped in a NativeAdView and places that view inside a
 * FrameLayout. loadAds builds the view and the AdLoader. When an ad arrives, populateNativeAdView
 * fills in its asset subviews and a paid-event listener passes revenue to ProxAds. The AdListener
 * callbacks send load failures to Firebase Analytics and the base class, and on success they
 * reveal the view and drop the shimmer placeholder. loadAds must run before showAds, since showAds
 * returns early while ads is null; destroyAds clears callbacks and nulls ads.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.master.timewarp.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.NativeAds
import com.brinedor.proxads.utils.convertToCamelCase

/**
 * layoutAdId must be a layout holding the asset ids that populateNativeAdView looks up. tagAds
 * prefixes every log line and is sent as error_ads on load failure.
 */
class AdmobFullScreenNativeAds(
    activity: Activity,
    container: FrameLayout?,
    private val layoutAdId: Int,
    adsId: String,
    private val tagAds: String = "AdmobNative"
) :
    NativeAds<NativeAdView?>(activity, container, layoutAdId, adsId) {

    /**
     * Each call replaces ads with a new NativeAdView, and the inflated layout becomes its child so
     * findViewById can reach the asset views.
     */
    override fun loadAds() {
        super.loadAds()
        // attachToRoot is false, so the layout only gets a parent through the addView on the
        // NativeAdView below.
        val view = LayoutInflater.from(activity).inflate(layoutAdId, container, false)
        ads = NativeAdView(activity)
        ads?.addView(view)
        val builder: AdLoader.Builder = AdLoader.Builder(activity, adsId)
        // Runs once per delivered ad and fills whichever view ads holds at that moment.
        builder.forNativeAd { nativeAd ->
            Log.d("adsmanager", "$tagAds: Adapter class name: ${nativeAd.responseInfo?.mediationAdapterClassName}")
            // Every paid event on this ad is forwarded with its AdValue to ProxAds for revenue
            // logging.
            nativeAd.setOnPaidEventListener { adValue ->
                Log.d("adsmanager", "$tagAds onPaidEvent")
                ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
            }
            populateNativeAdView(nativeAd, ads)
        }

        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader =
            builder
                .withAdListener(object : AdListener() {
                    override fun onAdOpened() {
                        super.onAdOpened()
                        Log.d("adsmanager", "$tagAds onAdOpened")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // The failure is logged as a DEV_ads_error event carrying the tag, ad unit
                        // id, callback name and SDK message before the base class is told.
                        val auth: FirebaseAnalytics = Firebase.analytics
                        val bundle = Bundle()
                        bundle.putString("error_ads", tagAds)
                        bundle.putString("error_id_ads", adsId)
                        bundle.putString("error_event", "onAdFailedToLoad")
                        bundle.putString("error_message", loadAdError.message)
                        auth.logEvent("DEV_ads_error", bundle)
                        Log.d("adsmanager", "$tagAds onAdFailedToLoad: ${loadAdError.message}")
                        onLoadFailed(loadAdError.message)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d("adsmanager", "$tagAds onAdLoaded")
                        // The success path reports to the base class first, then shows the view
                        // that showAds may have hidden while loading.
                        onLoadSuccess()
                        ads?.visibility = View.VISIBLE
                        container?.removeView(shimmer as View?)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.d("adsmanager", "$tagAds onAdClosed")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d("adsmanager", "$tagAds onAdImpression")
                        // An impression, not the load, is what counts as a successful show.
                        onShowSuccess()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        Log.d("adsmanager", "$tagAds onAdClicked")
                        // Every click sets this flag on AppOpenAdsManager.
                        AppOpenAdsManager.setAdOtherClicked(true)
                    }
                })
                .build()
        Log.d("adsmanager", "$tagAds loadAds")
        // The load starts with a default request; turnOffAutoReload is called right after the
        // request is sent.
        adLoader.loadAd(AdRequest.Builder().build())
        turnOffAutoReload()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // Nothing happens until loadAds has created ads and a target container is given.
        if (ads == null || container == null) return
        // A View may have only one parent, and addView throws if it is still attached, so the old
        // parent is detached first; that parent is assumed to be a FrameLayout.
        if (ads?.parent != null) {
            (ads?.parent as FrameLayout).removeView(ads)
        }
        this.container = container
        // While still loading, the view is added hidden; onAdLoaded later sets it VISIBLE.
        if (isLoading) {
            ads?.visibility = View.GONE
        }
        this.container?.addView(ads)
    }

    override fun destroyAds() {
        super.destroyAds()
        Log.d("adsmanager", "$tagAds destroyAds: ")
        // Callbacks are cleared before destroying, and ads is nulled so later showAds calls return
        // early.
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }

    /**
     * Each optional asset sits in its own try, so a missing view or a view of the wrong type only
     * skips that asset. Absent assets are set to GONE.
     */
    private fun populateNativeAdView(nativeAd: NativeAd?, adView: NativeAdView?) {
        // Set the media view.
        adView?.mediaView = adView?.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView?.headlineView = adView?.findViewById(R.id.ad_headline)
        adView?.bodyView = adView?.findViewById(R.id.ad_body)
        adView?.callToActionView = adView?.findViewById(R.id.ad_call_to_action)
        adView?.iconView = adView?.findViewById(R.id.ad_app_icon)
        adView?.storeView = adView?.findViewById(com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.id.ad_advertiser)
        // The rating view id is looked up by name in the app's package at runtime rather than
        // through R.
        adView?.starRatingView = adView?.findViewById(
            adView.resources.getIdentifier(
                "ad_rating", "id", adView.context.packageName
            )
        )

        // The headline and media content are guaranteed to be in every NativeAd.
        try {
            (adView?.headlineView as TextView).text = nativeAd?.headline
        } catch (e: Exception) {
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        try {
            if (nativeAd?.body == null) {
                adView?.bodyView?.visibility = View.GONE
            } else {
                adView?.bodyView?.visibility = View.VISIBLE
                (adView?.bodyView as TextView).text = nativeAd.body
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.callToAction == null) {
                adView?.callToActionView?.visibility = View.GONE
            } else {
                adView?.callToActionView?.visibility = View.VISIBLE
                (adView?.callToActionView as Button).text =
                    nativeAd.callToAction!!.split(",")[0].convertToCamelCase()
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.icon == null) {
                adView?.iconView?.visibility = View.GONE
            } else {
                adView?.iconView?.visibility = View.VISIBLE
                (adView?.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.price == null) {
                // priceView and advertiserView are not bound above, so these blocks only act on
                // views bound elsewhere.
                adView?.priceView?.visibility = View.GONE
            } else {
                adView?.priceView?.visibility = View.VISIBLE
                (adView?.priceView as TextView).text = nativeAd.price
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.store == null) {
                adView?.storeView?.visibility = View.GONE
            } else {
                adView?.storeView?.visibility = View.VISIBLE
                (adView?.storeView as TextView).text = nativeAd.store
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.starRating == null) {
                adView?.starRatingView?.visibility = View.GONE
            } else {
                adView?.starRatingView?.visibility = View.VISIBLE
                (adView?.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.advertiser == null) {
                adView?.advertiserView?.visibility = View.GONE
            } else {
                adView?.advertiserView?.visibility = View.VISIBLE
                (adView?.advertiserView as TextView).text = nativeAd.advertiser
            }
        } catch (e: Exception) {
        }

        try {
            if (nativeAd?.starRating == null) {
                adView?.starRatingView?.visibility = View.GONE
            } else {
                adView?.starRatingView?.visibility = View.VISIBLE
                (adView?.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
        } catch (e: Exception) {
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        if (nativeAd != null) {
            // Registration comes last, after the assets are filled in, and is skipped when no ad
            // was delivered.
            adView?.setNativeAd(nativeAd)
        }
    }
}
