/*
 * Builds, loads and places an AdMob anchored adaptive banner in a FrameLayout through the
 * BannerAds base, logging each load and every load error to Firebase Analytics. loadAds creates a
 * new AdView as wide as the screen, optionally asks for a collapsible banner, wires load,
 * impression, click, open/close and paid-event listeners, then starts the request; a successful
 * load makes the view visible and removes the shimmer placeholder. showAds moves the view into a
 * given container, keeping it hidden while loading. resumeAds, pauseAds and destroyAds forward to
 * the AdView.
 */
package com.brinedor.proxads.ads.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.TAG_LOG_ADS
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.application.AppOpenAdsManager
import com.brinedor.proxads.ads.base.BannerAds
import com.brinedor.proxads.ads.cache.ProxAdsCache

class AdmobBannerAds constructor(
    activity: Activity,
    container: FrameLayout?,
    adsId: String,
	private val collapsibleType: String? = null,
	private val tagAds: String = "AdmobBanner"
) : BannerAds<AdView>(activity, container, adsId) {

    override fun loadAds() {
        super.loadAds()
	    val bundle = Bundle()
	    bundle.putString("type_ads", tagAds)
	    bundle.putString("id_ads", adsId)
	    bundle.putString("type_cache_ads", ProxAdsCache.getInstance().cacheAds?.adsType)
	    Firebase.analytics.logEvent("DEV_load_admob_ads", bundle)

	    val builder = AdRequest.Builder()
	    // Only the exact values "top" and "bottom" add the collapsible extra; null or any other
	    // value requests an ordinary banner.
	    if (collapsibleType == "top" || collapsibleType == "bottom") {
		    val extras = Bundle()
		    extras.putString("collapsible", collapsibleType)
		    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
	    }
        
	    // Each call builds a fresh AdView and assigns it to ads.
	    ads = AdView(activity)
	    ads?.setAdSize(getAdSizeDefault())
	    ads?.adUnitId = adsId
	    ads?.adListener = object : AdListener() {
			override fun onAdLoaded() {
				super.onAdLoaded()
				Log.d(TAG_LOG_ADS, "$tagAds onAdLoaded")
				onLoadSuccess()
				ads?.visibility = View.VISIBLE
				// container here is the class property, so if showAds moved the banner meanwhile,
				// the shimmer is removed from the new container.
				container?.removeView(shimmer)
			}

			override fun onAdFailedToLoad(loadAdError: LoadAdError) {
				super.onAdFailedToLoad(loadAdError)
				val bundle = Bundle()
				bundle.putString("error_ads", tagAds)
				bundle.putString("error_id_ads", adsId)
				bundle.putString("error_event", "onAdFailedToLoad")
				bundle.putInt("error_code", loadAdError.code)
				bundle.putString("error_message", loadAdError.message)
				Firebase.analytics.logEvent("DEV_ads_error", bundle)
				Log.d(TAG_LOG_ADS, "$tagAds onAdFailedToLoad: ${loadAdError.message}")
				onLoadFailed(loadAdError.message)
			}

			override fun onAdImpression() {
				super.onAdImpression()
				Log.d(TAG_LOG_ADS, "$tagAds onAdImpression")
				onShowSuccess()
			}

			override fun onAdClicked() {
				super.onAdClicked()
				Log.d(TAG_LOG_ADS, "$tagAds onAdClicked")
				// Raises AppOpenAdsManager's other-ad-clicked flag.
				AppOpenAdsManager.setAdOtherClicked(true)
			}

		    override fun onAdOpened() {
			    super.onAdOpened()
			    Log.d(TAG_LOG_ADS, "$tagAds onAdOpened")
			    // For collapsible banners the container height is set to the ad's height converted
			    // from dp to pixels, e.g. 50 dp at density 2.0 gives 100 px; with no ad or size
			    // the height becomes 0.
			    if (collapsibleType == "top" || collapsibleType == "bottom") {
				    container?.run {
					    with(receiver = layoutParams) {
						    height = AppLovinSdkUtils.dpToPx(activity, ads?.adSize?.height ?: 0)
						    // Reassigning layoutParams applies the changed height; editing the
						    // object alone would not request a new layout.
						    layoutParams = this
					    }
				    }
			    }
		    }

			override fun onAdClosed() {
				super.onAdClosed()
				Log.d(TAG_LOG_ADS, "$tagAds onAdClosed")
			    // The same resize as in onAdOpened runs when the ad closes.
			    if (collapsibleType == "top" || collapsibleType == "bottom") {
				    container?.run {
					    with(receiver = layoutParams) {
						    height = AppLovinSdkUtils.dpToPx(activity, ads?.adSize?.height ?: 0)
						    layoutParams = this
					    }
				    }
			    }
			}

			override fun onAdSwipeGestureClicked() {
				super.onAdSwipeGestureClicked()
				Log.d(TAG_LOG_ADS, "$tagAds onAdSwipeGestureClicked")
			}
		}
	    ads?.onPaidEventListener = OnPaidEventListener { adValue ->
			Log.d(TAG_LOG_ADS, "$tagAds onPaidEvent")
			ProxAds.getInstance().logAdmobPaidEvent(activity, adValue)
		}
        Log.d(TAG_LOG_ADS, "$tagAds loadAds")
	    ads?.loadAd(builder.build())
	    turnOffAutoReload()
    }

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        // Without both an ad and a target container nothing is moved.
        if (ads == null || container == null) return
	    // A View can have only one parent and addView throws if the child is still attached, so
	    // the banner is detached first; the cast assumes its current parent is a FrameLayout.
	    ads?.parent?.run {
		    (this as FrameLayout).removeView(ads)
	    }
	    // Storing the container redirects later listener work, such as shimmer removal and
	    // resizing, to this container.
	    this.container = container
	    if (isLoading) {
		    // While loading the banner stays hidden; onAdLoaded makes it visible.
		    ads?.visibility = View.GONE
	    }
	    this.container?.addView(ads)
    }

	override fun resumeAds() {
		super.resumeAds()
		Log.d(TAG_LOG_ADS, "$tagAds resumeAds: ")
		ads?.resume()
	}

	override fun pauseAds() {
		super.pauseAds()
		Log.d(TAG_LOG_ADS, "$tagAds pauseAds: ")
		ads?.pause()
	}

	override fun destroyAds() {
		super.destroyAds()
		Log.d(TAG_LOG_ADS, "$tagAds destroyAds: ")
		// Callbacks are cleared before the view is destroyed, and ads is nulled so a later showAds
		// returns early.
		clearAllAdsCallback()
		ads?.destroy()
		ads = null
	}

	@Suppress("DEPRECATION")
	private fun getAdSizeDefault(): AdSize {
		val display = activity.windowManager.defaultDisplay
		val outMetrics = DisplayMetrics()
		display.getMetrics(outMetrics)
		val adWidthPixels = outMetrics.widthPixels.toFloat()
		val density = outMetrics.density
		val adWidth = (adWidthPixels / density).toInt()
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
	}

}
