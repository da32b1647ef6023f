/*
 * Wraps an AdMob native ad so that it can be loaded, shown in a FrameLayout and destroyed through
 * the NativeAds base class. loadAds inflates the layout into a fresh NativeAdView and starts an
 * AdLoader. When the ad arrives, onNativeAdLoaded checks whether it was served through the
 * Facebook mediation adapter and binds the ad's assets to either the "2" views or the default
 * views. showAds can run before or after loading finishes: it attaches the NativeAdView to the
 * target container and shows a shimmer while isLoading is true. The layout, the ad view and the
 * container are kept in fields that all of these methods share.
 */
package com.google.ads.pro.admob

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.ads.pro.application.AdsApplication
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.PreventClick
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.ads.pro.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.brinedor.proxads.R

class AdmobNativeAds(
    activity: Activity,
    container: FrameLayout?, private var layoutAdId: Int, adsId: String,
    private val adOptions: NativeAdOptions?,
    private var tagAds: String = "Native",
    val idShowAds: String,
    val idAdsName: String,
    val preventClick: PreventClick?,
    val showMedia: Boolean?
) : NativeAds<NativeAdView>(activity, container, layoutAdId, adsId) {
    /**
     * Re-entry guard for showAds. It is set before the container work and cleared inside the
     * posted block, so a second call made before that block runs returns at once.
     */
    private var isRunShowAds = false
    /**
     * Inflated layoutAdId content, held so the populate methods can look up the grid and the two
     * variant layouts inside it.
     */
    private var layoutAd: View? = null
    /**
     * Each call builds a new NativeAdView and replaces ads, so any earlier view is dropped without
     * being destroyed.
     */
    override fun loadAds() {
        try {
            // log FireBase
            logFirebaseEvent("AM_${idAdsName}_CallLoad")
            val context = Utils.getContext()
            // attachToRoot is false, so the layout gets the container's layout params but stays
            // detached; it is then added to the NativeAdView rather than to the container.
            layoutAd = LayoutInflater.from(context).inflate(layoutAdId, container, false)
            ads = NativeAdView(context)
            ads?.addView(layoutAd)

            // Caller-supplied NativeAdOptions are applied only when present; otherwise the loader
            // uses its defaults.
            val adLoader = AdLoader.Builder(context, adsId).apply {
                adOptions?.let { withNativeAdOptions(it) }
            }.forNativeAd { nativeAd ->
                onNativeAdLoaded(this, context, nativeAd)
            }.withAdListener(object : AdListener() {
                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.d("AdsManager", "$tagAds onAdOpened")
                }

                // Reports the failure to analytics with the message capped at 100 characters; for
                // example, a 150-character message is sent as its first 100 characters.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    logFirebaseEvent(
                        "AM_${idAdsName}_LoadFail",
                        Bundle().apply {
                            putString(
                                "errormsg",
                                if (loadAdError.message.length < 100) loadAdError.message else loadAdError.message.substring(
                                    0,
                                    100
                                )
                            )
                        }
                    )
                    // Lets the base class react to the failure after logging.
                    onLoadFailed(loadAdError.message)
                }

                override fun onAdLoaded() {
                    logFirebaseEvent("AM_${idAdsName}_LoadDone")
                    // Elapsed milliseconds since timeStartLoadAds, which is stamped just before
                    // loadAd; for example, a start of 1000 and a callback at 3500 logs 2500.
                    val timeLoadAdsDone = System.currentTimeMillis() - timeStartLoadAds
                    logFirebaseEvent(
                        "AM_${idAdsName}_TimeLoadDone",
                        Bundle().apply { putLong("number", timeLoadAdsDone) }
                    )

                    Log.d("AdsManager", "$tagAds onAdLoaded")

                    // isAdsMeta has already been set by onNativeAdLoaded when the Facebook adapter
                    // served the ad, so the base class receives the mediation source here.
                    onLoadSuccess(isAdsMeta)
                    ads?.visibility = View.VISIBLE
                    // Removes the loading shimmer once content exists; any exception from the
                    // removal is swallowed so that a layout error cannot break the load callback.
                    try { // nếu lỗi layout quá mức thì xoá layoutshimmer đi
                        container?.removeView(shimmer)
                    } catch (e: Exception) {
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.d("AdsManager", "$tagAds onAdClosed")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d("AdsManager", "$tagAds onAdImpression")
                    // The impression, not the load, is what counts as a successful show for the
                    // base class.
                    onShowSuccess()
                }

                override fun onAdClicked() {
                    Log.d("AdsManager", "$tagAds onAdClicked")
                    // Records that some other ad was clicked, in the app-open manager's shared
                    // state.
                    AppOpenAdsManager.setAdOtherClicked(true)

                    logFirebaseEvent("AM_${idShowAds}_Click")

                }
            }).build()

            Log.d("AdsManager", "$tagAds loadAds")
            // Stamped just before loadAd so the TimeLoadDone figure measures only the network load
            // and not the loader setup.
            timeStartLoadAds = System.currentTimeMillis()
            adLoader.loadAd(AdRequest.Builder().build())
            // Called after the request is issued; what it changes lives in the base class.
            turnOffAutoReload()
        } catch (e: Exception) {
            // Any exception thrown while building or starting the loader ends up here: it is
            // logged and the load is silently abandoned.
            logFirebaseEvent("AM_${idAdsName}_LoadFailTryCatch")
        }
    }

    /**
     * Binds a freshly loaded ad. native is always this wrapper, and activity is the application
     * context used for paid-event logging.
     */
    private fun onNativeAdLoaded(
        native: AdmobNativeAds, activity: AdsApplication, nativeAd: NativeAd
    ) {
        Log.d("AdsManager", "${native.tagAds}: Adapter class name: ${nativeAd.responseInfo?.mediationAdapterClassName}")
        // Revenue callbacks are forwarded together with the full response info, ad unit id, show
        // id and tag so each paid event can be attributed.
        nativeAd.setOnPaidEventListener { adValue ->
            Log.d("AdsManager", "${native.tagAds} onPaidEvent")
            LogPaidEvent.log(
                activity, adValue, nativeAd.responseInfo.toString(), //adapter info
                native.adsId, native.idShowAds, native.tagAds
            )
        }
        try {
            // The ad counts as Meta-served when any adapter response in its mediation chain names
            // the Facebook mediation adapter class.
            val hasBannerMeta: AdapterResponseInfo? =
                nativeAd.responseInfo?.adapterResponses?.firstOrNull {
                    it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter"
                }

            if (hasBannerMeta != null) {
                native.apply {
                    // View state saving is turned off on the layout, the ad view and the container
                    // only for Meta-served ads.
                    isAdsMeta = true
                    layoutAd?.isSaveEnabled = false
                    layoutAd?.isSaveFromParentEnabled = false
                    ads?.isSaveEnabled = false
                    ads?.isSaveFromParentEnabled = false
                    container?.isSaveEnabled = false
                    container?.isSaveFromParentEnabled = false
                    // Both branches use populateNativeAdViewMeta, which repeats the adapter check
                    // and picks the Meta or default views by itself.
                    populateNativeAdViewMeta(nativeAd, ads)
                }
            } else {
                native.apply {
                    populateNativeAdViewMeta(nativeAd, ads)
                }
            }

        } catch (e: Exception) {
            // Binding errors are printed and dropped, so a failed bind leaves the view unpopulated
            // without reporting a load failure.
            e.printStackTrace()
        }

    }


    /**
     * The base class runs first. After that, any call that arrives while a previous call's posted
     * block is still pending is ignored.
     */
    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {
            logFirebaseEvent("AM_${idShowAds}_CallShow")

            if (isRunShowAds) return
            isRunShowAds = true
            // A null container clears the guard again, so a later call with a real container can
            // still proceed.
            container ?: run {
                isRunShowAds = false
                return
            }
            // Clears whatever the container held before, then records it as the current container
            // so the load callbacks act on this one.
            container.removeAllViews()
            this.container = container
            // Deferred to the container's message queue, so the view swap happens on the UI thread
            // after the current layout pass.
            container.post {

                ads?.let {
                    // While loading is still in progress, the ad view is added but kept INVISIBLE
                    // behind the shimmer; onAdLoaded later makes it VISIBLE.
                    if (isLoading) {
                        enableShimmer()
                        it.visibility = View.INVISIBLE
                    } else {
                        it.visibility = View.VISIBLE
                    }

                    // remove from parent layer
                    (it.parent as? ViewGroup)?.removeView(it)

                    logFirebaseEvent("AM_${idShowAds}_Displayed")
                    container.addView(it)

                }
                // With no ad view, for example after destroyAds or before any loadAds call,
                // nothing is added and only the NotAvailable event is logged.
                if (ads == null) {
                    logFirebaseEvent("AM_${idShowAds}_NotAvailable")
                }
                isRunShowAds = false
            }
        } catch (e: Exception) {
            logFirebaseEvent("AM_${idShowAds}_ShowFTryC")
        }
    }

    /**
     * Callbacks are cleared before the NativeAdView is destroyed, then ads is nulled so a later
     * showAds logs NotAvailable instead of reusing the destroyed view.
     */
    override fun destroyAds() {
        super.destroyAds()
        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads?.destroy()
        ads = null
    }


    /**
     * Binds the default media view, then chooses the asset views: the "2" headline, body and
     * call-to-action set for a Meta-served ad while preventClick is active, and the plain set
     * otherwise.
     */
    private fun populateNativeAdView(nativeAd: NativeAd?, adView: NativeAdView?) {
        val adMedia = adView?.findViewById<MediaView>(R.id.ad_media)
        adView?.mediaView = adMedia
        val ivCollapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
        // Tapping the collapse icon hides both the media view and the icon itself; showMedia set
        // to false hides them up front.
        ivCollapse?.setOnClickListener {
            adView?.mediaView?.visibility = View.GONE
            ivCollapse.visibility = View.GONE
        }
        if (showMedia == false) {
            adView?.mediaView?.visibility = View.GONE
            ivCollapse?.visibility = View.GONE
        }
        val layoutGrid = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        val layoutAdsOther = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsOther)
        val layoutAdsMeta = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsMeta)
        if (preventClick?.status == true) {
            val hasBannerMeta: AdapterResponseInfo? =
                nativeAd?.responseInfo?.adapterResponses?.firstOrNull {
                    it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter"
                }

            if (hasBannerMeta != null) {
                Log.e(
                    "AdsManager",
                    "populateNativeAdViewKai: $layoutAdsOther - $layoutAdsMeta- $layoutGrid"
                )
                layoutGrid?.visibility = View.VISIBLE
                layoutAdsOther?.visibility = View.GONE
                layoutAdsMeta?.visibility = View.VISIBLE

                adView?.apply {
                    headlineView = findViewById(R.id.ad_headline2)
                    bodyView = findViewById(R.id.ad_body2)
                    callToActionView = findViewById(R.id.ad_call_to_action2)
                    iconView = findViewById(R.id.ad_app_icon)
                    storeView = findViewById(R.id.ad_advertiser)

                    // The rating view is looked up by the resource name ad_rating at runtime, so a
                    // layout without that id leaves starRatingView null.
                    starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
                }
                layoutGrid?.let {
                    // Posted so the grid has been measured before its width and height are divided
                    // into cells.
                    it.post {
                        // Builds a column-by-column grid. For example, numCol 3 gives 9 cells, and
                        // on a 300 by 150 grid each cell is 100 by 50; a null numCol gives 0
                        // cells, so the divisions never run.
                        val column = preventClick.numCol ?: 0
                        layoutGrid.columnCount = column
                        layoutGrid.rowCount = column
                        val totalViews = column * column
                        val indexClick = preventClick.preventClickPos
                        for (i in 0 until totalViews) {
                            val view = View(activity)
                            view.setBackgroundColor(Color.parseColor("${preventClick.colorButton}"))
                            view.layoutParams = GridLayout.LayoutParams()

                            val layoutParams = GridLayout.LayoutParams()
                            layoutParams.width = it.width / column
                            layoutParams.height = it.height / column
                            view.layoutParams = layoutParams
                            // An empty click listener makes each visible cell consume taps aimed
                            // at whatever lies beneath it.
                            view.setOnClickListener{
                                //nothing
                            }
                            // Only the cell indices accepted by checkExit on preventClickPos are
                            // shown; the rest are INVISIBLE and do not take touches.
                            if (indexClick.checkExit(i)) {
                                view.visibility = View.VISIBLE
                            } else {
                                view.visibility = View.INVISIBLE
                            }
                            layoutGrid.addView(view)
                        }
                    }
                }

                // Each preventClick flag disables one registered asset view; unset or false flags
                // leave that asset clickable.
                if (preventClick?.ad_media == true) {
                    adView?.mediaView?.isEnabled = false
                    adView?.mediaView?.isClickable = false
                }
                if (preventClick?.ad_headline == true) {
                    adView?.headlineView?.isEnabled = false
                    adView?.headlineView?.isClickable = false
                }
                if (preventClick?.ad_advertiser == true) {
                    adView?.storeView?.isEnabled = false
                    adView?.storeView?.isClickable = false
                }
                if (preventClick?.ad_body == true) {
                    adView?.bodyView?.isEnabled = false
                    adView?.bodyView?.isClickable = false
                }
                if (preventClick?.ad_call_to_action == true) {
                    adView?.callToActionView?.isEnabled = false
                    adView?.callToActionView?.isClickable = false
                }
                if (preventClick?.ad_app_icon == true) {
                    adView?.iconView?.isEnabled = false
                    adView?.iconView?.isClickable = false
                }

                fillData(nativeAd, adView)
            } else {
                // Without a Meta adapter, the grid is hidden and the default asset ids are bound
                // even when preventClick is active.
                layoutGrid?.visibility = View.GONE
                adView?.apply {
                    headlineView = findViewById(R.id.ad_headline)
                    bodyView = findViewById(R.id.ad_body)
                    callToActionView = findViewById(R.id.ad_call_to_action)
                    iconView = findViewById(R.id.ad_app_icon)
                    storeView = findViewById(R.id.ad_advertiser)

                    starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
                }
                fillData(nativeAd, adView)
            }
        } else {
            layoutGrid?.visibility = View.GONE
            adView?.apply {
                headlineView = findViewById(R.id.ad_headline)
                bodyView = findViewById(R.id.ad_body)
                callToActionView = findViewById(R.id.ad_call_to_action)
                iconView = findViewById(R.id.ad_app_icon)
                storeView = findViewById(R.id.ad_advertiser)

                starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
            }
            fillData(nativeAd, adView)
        }
    }

    //AdsMeta
    private fun populateNativeAdViewMeta(nativeAd: NativeAd?, adView: NativeAdView?) {
        // Chooses the Meta variant only when the layout contains layoutAdsMeta and the Facebook
        // adapter served the ad; in every other case it falls through to the default views below.
        val layoutGrid = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        val layoutAdsOther = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsOther)
        val layoutAdsMeta = layoutAd?.findViewById<ConstraintLayout>(R.id.layoutAdsMeta)
        if (layoutAdsMeta != null) {
            val hasBannerMeta: AdapterResponseInfo? =
                nativeAd?.responseInfo?.adapterResponses?.firstOrNull {
                    it.adapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter"
                }

                if (hasBannerMeta != null) {
                    //Meta Ads
                    layoutAdsOther?.visibility = View.GONE
                    layoutAdsMeta.visibility = View.VISIBLE

                    // The Meta variant has its own media view (ad_media2) and its own "2" asset
                    // ids, including the icon and advertiser, unlike populateNativeAdView.
                    val adMediaM = adView?.findViewById<MediaView>(R.id.ad_media2)
                    adView?.mediaView = adMediaM
                    val ivCollapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
                    ivCollapse?.setOnClickListener {
                        adView?.mediaView?.visibility = View.GONE
                        ivCollapse.visibility = View.GONE
                    }
                    if (showMedia == false) {
                        adView?.mediaView?.visibility = View.GONE
                        ivCollapse?.visibility = View.GONE
                    }
                    Log.e("AdsManager", "populateNativeAdViewKai: $layoutAdsOther - $layoutAdsMeta- $layoutGrid")
                    adView?.apply {
                        headlineView = findViewById(R.id.ad_headline2)
                        bodyView = findViewById(R.id.ad_body2)
                        callToActionView = findViewById(R.id.ad_call_to_action2)
                        iconView = findViewById(R.id.ad_app_icon2)
                        storeView = findViewById(R.id.ad_advertiser2)

                        starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
                    }
                    // The blocking grid and the per-asset disabling apply here only on the Meta
                    // path, and only while preventClick is active.
                    if (preventClick?.status == true) {
                        layoutGrid?.visibility = View.VISIBLE
                        layoutGrid?.let {
                            // Same cell layout as populateNativeAdView: the grid is split into
                            // numCol by numCol cells once it has been measured.
                            it.post {
                                val column = preventClick.numCol ?: 0
                                layoutGrid.columnCount = column
                                layoutGrid.rowCount = column
                                val totalViews = column * column
                                val indexClick = preventClick.preventClickPos
                                for (i in 0 until totalViews) {
                                    val view = View(activity)
                                    view.setBackgroundColor(Color.parseColor("${preventClick.colorButton}"))
                                    view.layoutParams = GridLayout.LayoutParams()

                                    val layoutParams = GridLayout.LayoutParams()
                                    layoutParams.width = it.width / column
                                    layoutParams.height = it.height / column
                                    view.layoutParams = layoutParams
                                    view.setOnClickListener{
                                        //nothing
                                    }
                                    if (indexClick.checkExit(i)) {
                                        view.visibility = View.VISIBLE
                                    } else {
                                        view.visibility = View.INVISIBLE
                                    }
                                    layoutGrid.addView(view)
                                }
                            }
                        }
                        // These flags act on the asset views registered just above, so this block
                        // must stay after the "2" ids are assigned.
                        if (preventClick?.ad_media == true) {
                            adView?.mediaView?.isEnabled = false
                            adView?.mediaView?.isClickable = false
                        }
                        if (preventClick?.ad_headline == true) {
                            adView?.headlineView?.isEnabled = false
                            adView?.headlineView?.isClickable = false
                        }
                        if (preventClick?.ad_advertiser == true) {
                            adView?.storeView?.isEnabled = false
                            adView?.storeView?.isClickable = false
                        }
                        if (preventClick?.ad_body == true) {
                            adView?.bodyView?.isEnabled = false
                            adView?.bodyView?.isClickable = false
                        }
                        if (preventClick?.ad_call_to_action == true) {
                            adView?.callToActionView?.isEnabled = false
                            adView?.callToActionView?.isClickable = false
                        }
                        if (preventClick?.ad_app_icon == true) {
                            adView?.iconView?.isEnabled = false
                            adView?.iconView?.isClickable = false
                        }
                    } else {
                        layoutGrid?.visibility = View.GONE
                    }

                    fillData(nativeAd, adView)
                    // Returns so the default binding below does not overwrite the Meta views.
                    return
                }

        }
        // Fallback path: the layout has no Meta variant or the ad came from another adapter, so
        // the grid is hidden and the default ids are bound.
        layoutGrid?.visibility = View.GONE

            val adMedia = adView?.findViewById<MediaView>(R.id.ad_media)
            adView?.mediaView = adMedia
            val ivCollapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
            ivCollapse?.setOnClickListener {
                adView?.mediaView?.visibility = View.GONE
                ivCollapse.visibility = View.GONE
            }
            if (showMedia == false) {
                adView?.mediaView?.visibility = View.GONE
                ivCollapse?.visibility = View.GONE
            }
        adView?.apply {
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            storeView = findViewById(R.id.ad_advertiser)

            starRatingView = findViewById(resources.getIdentifier("ad_rating", "id", context.packageName))
        }
        // Hands the ad and the view, with its assets now registered, to fillData.
        fillData(nativeAd, adView)
    }
    
}
