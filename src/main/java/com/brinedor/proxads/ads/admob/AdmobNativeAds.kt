/*
 * Loads an AdMob native ad into a layout inflated from a resource, wraps that layout in a
 * NativeAdView, and fills its asset views once the SDK delivers the ad. loadAds logs a Firebase
 * event, builds the view first, then configures an AdLoader. The loader's native-ad callback
 * populates the view, and its listener reports load, failure and impression to the base-class
 * hooks. showAds moves the already built view into a given container, keeping it hidden while
 * loading, and destroyAds clears callbacks and releases the SDK view.
 */
package com.brinedor.proxads.ads.admob

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.AdmobNativeLoadBuilder
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.NativeAds
import com.brinedor.proxads.ads.cache.ProxAdsCache
import com.brinedor.proxads.utils.convertToCamelCase

open class AdmobNativeAds : NativeAds<NativeAdView> {

    private val layoutAdId: Int
    /**
     * Read only inside loadAds, so it must be set before loadAds to have an effect; null means the
     * AdLoader.Builder is used as configured here.
     */
    private var admobNativeLoadBuilder: AdmobNativeLoadBuilder? = null
    private val tagAds: String

    constructor(
        activity: Activity,
        container: FrameLayout?,
        layoutAdId: Int,
        adsId: String,
        tagAds: String = "AdmobNative",
    ) : super(activity, container, layoutAdId, adsId) {
        this.layoutAdId = layoutAdId
        this.tagAds = tagAds
    }

    /**
     * Replaces any earlier builder and affects only later loadAds calls, not a request already
     * sent.
     */
    fun setCustomNativeLoadBuilder(customBuilder: AdmobNativeLoadBuilder) {
        this.admobNativeLoadBuilder = customBuilder
    }

    override fun loadAds() {
        super.loadAds()
        //Log event to Firebase
        Firebase.analytics.logEvent(
            "DEV_load_admob_ads",
            Bundle().apply {
                putString("type_ads", tagAds)
                putString("id_ads", adsId)
                // When the cache holds no ads, cacheAds is null and the bundle stores a null
                // string for this key.
                putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
            })

        // attachToRoot is false, so the container only supplies layout params; the inflated layout
        // is attached to the NativeAdView instead.
        val adView = LayoutInflater.from(activity)
            .inflate(layoutAdId, container as ViewGroup?, false)
        // The NativeAdView exists before the request so the forNativeAd callback has a target;
        // each loadAds call replaces the `ads` field with a new instance.
        ads = NativeAdView(activity)
        ads?.addView(adView)

        // The listener is attached first and the custom plugin then runs on the same builder
        // before build(), so a plugin can add to or override the settings made here.
        AdLoader.Builder(activity, adsId)
            .forNativeAd { nativeAd ->
                Log.d("adsmanager", "${tagAds}: Adapter class name: ${nativeAd.responseInfo?.mediationAdapterClassName}")
                // Registered for each delivered ad, so every paid event is forwarded with its
                // AdValue to ProxAds.
                nativeAd.setOnPaidEventListener { adValue ->
                    Log.d("adsmanager", "$tagAds onPaidEvent")
                    ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
                }
                // Reads the `ads` field at callback time, not at request time, so it fills
                // whichever NativeAdView the field holds when the ad arrives.
                populateNativeAdView(nativeAd, ads)
            }
            .withAdListener(object : AdListener() {
                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("adsmanager", "$tagAds onAdOpened")
                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    super.onAdFailedToLoad(e)
                    //Log event to Firebase
                    Firebase.analytics.logEvent("DEV_ads_error", Bundle().apply {
                        putString("error_ads", tagAds)
                        putString("error_id_ads", adsId)
                        putString("error_event", "onAdFailedToLoad")
                        putInt("error_code", e.code)
                        putString("error_message", e.message)
                    })

                    Log.d("adsmanager", "$tagAds onAdFailedToLoad: ${e.message}")
                    this@AdmobNativeAds.onLoadFailed(e.message)
                }

                // Reports success first, then makes the view visible (undoing the GONE that
                // showAds sets while loading) and removes the shimmer from the current container.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d("adsmanager", "$tagAds onAdLoaded")
                    this@AdmobNativeAds.onLoadSuccess()
                    ads?.visibility = View.VISIBLE
                    // Remove shimmer screen
                    container?.removeView(shimmer)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("adsmanager", "$tagAds onAdClosed")
                }

                // The base class is told the ad was shown only on impression, not on load.
                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("adsmanager", "$tagAds onAdImpression")
                    this@AdmobNativeAds.onShowSuccess()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("adsmanager", "$tagAds onAdClicked")
                    // A click on this ad sets the other-ad-clicked flag in AppOpenAdsManager.
                    AppOpenAdsManager.setAdOtherClicked(true)
                }
            }).also { admobNativeLoadBuilder?.loadBuilderPlugin?.invoke(it) }
            .build()
            .also {
                Log.d("adsmanager", "$tagAds loadAds")
                it.loadAd(AdRequest.Builder().build())
            }
        // Runs right after loadAd is issued, before any listener callback can arrive.
        turnOffAutoReload()
    }

    /**
     * The base call runs even when the method then returns early because there is no ad view or no
     * container.
     */
    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        if (ads == null || container == null) {
            return
        }
        (ads?.parent as FrameLayout?)?.removeView(ads)
        this.container = container
        // While loading, the view is added but stays GONE until onAdLoaded makes it visible.
        if (isLoading) {
            ads?.visibility = View.GONE
        }
        this.container!!.addView(ads)
    }

    /**
     * Clears callbacks, destroys the SDK view, then nulls `ads`, so a later showAds returns early
     * until loadAds runs again.
     */
    override fun destroyAds() {
        super.destroyAds()
        Log.d("adsmanager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }

    /**
     * Binds asset views by resource id. The rating view is looked up by name via getIdentifier, so
     * layouts without ad_rating still inflate. Each asset is set in its own try block, so a
     * missing asset hides its view, and a cast failure skips only that asset.
     */
    private fun populateNativeAdView(nativeAd: NativeAd?, adView: NativeAdView?) {

        val mediaView = adView?.findViewById<MediaView>(R.id.ad_media)
        adView?.mediaView = mediaView

        // Set other ad assets.
        adView?.apply {
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            storeView = findViewById(R.id.ad_advertiser)
            starRatingView = findViewById(
                resources
                    .getIdentifier("ad_rating", "id", context.packageName)
            )
        }
        try {
            (adView?.headlineView as TextView?)?.text = nativeAd?.headline
        } catch (e: Exception) {
        }

        // A null body hides the body view; any non-null body, empty included, shows it.
        val body = nativeAd?.body
        try {
            if (null == body) {
                adView?.bodyView?.visibility = View.GONE
            } else {
                adView?.bodyView?.visibility = View.VISIBLE
                (adView?.bodyView as TextView?)?.text = body
            }
        } catch (e: Exception) {
        }

        // Only the text before the first comma is kept before conversion, e.g. "Install now, free"
        // becomes the conversion of "Install now".
        val callToAction = nativeAd?.callToAction
        try {
            if (callToAction == null) {
                adView?.callToActionView?.visibility = View.GONE
            } else {
                adView?.callToActionView?.visibility = View.VISIBLE
                (adView?.callToActionView as Button?)
                    ?.text = callToAction.split(",")[0].convertToCamelCase()
            }
        } catch (e: Exception) {
        }

        val icon = nativeAd?.icon
        try {
            if (icon == null) {
                adView?.iconView?.visibility = View.GONE
            } else {
                adView?.iconView?.visibility = View.VISIBLE
                (adView?.iconView as ImageView?)?.setImageDrawable(icon.drawable)
            }
        } catch (e: Exception) {
        }

        // priceView is not bound above, so this block acts only if that view was set on the
        // NativeAdView elsewhere; otherwise the safe calls do nothing.
        val price = nativeAd?.price
        try {
            if (price == null) {
                adView?.priceView?.visibility = View.GONE
            } else {
                adView?.priceView?.visibility = View.VISIBLE
                (adView?.priceView as TextView?)?.text = price
            }
        } catch (e: Exception) {
        }

        val store = nativeAd?.store
        try {
            if (store == null) {
                adView?.storeView?.visibility = View.GONE
            } else {
                adView?.storeView?.visibility = View.VISIBLE
                (adView?.storeView as TextView?)?.text = store
            }
        } catch (e: Exception) {
        }

        val starRating = nativeAd?.starRating
        try {
            if (starRating == null) {
                adView?.starRatingView?.visibility = View.GONE
            } else {
                adView?.starRatingView?.visibility = View.VISIBLE
                (adView?.starRatingView as RatingBar?)?.rating = starRating.toFloat()
            }
        } catch (e: Exception) {
        }

        // advertiserView is likewise not bound above; storeView is bound to ad_advertiser, so that
        // view shows the store name.
        val advertiser = nativeAd?.advertiser
        try {
            if (advertiser == null) {
                adView?.advertiserView?.visibility = View.GONE
            } else {
                adView?.advertiserView?.visibility = View.VISIBLE
                (adView?.advertiserView as TextView?)?.text = advertiser
            }
        } catch (e: Exception) {
        }

        // Repeats the star-rating handling above with the same result; the view ends up hidden for
        // a null rating and shows the rating as a float otherwise.
        try {
            if (null == nativeAd?.starRating) {
                adView?.starRatingView?.visibility = View.GONE
            } else {
                adView?.starRatingView?.visibility = View.VISIBLE
                (adView?.starRatingView as RatingBar?)?.rating =
                    nativeAd.starRating!!.toFloat()
            }
        } catch (e: Exception) {
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAd?.let { adView?.setNativeAd(it) }
    }
}
