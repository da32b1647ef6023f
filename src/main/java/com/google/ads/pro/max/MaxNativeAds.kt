/*
 * Loads one AppLovin MAX native ad into a view inflated from a layout resource, logs each stage of
 * its life as an analytics event, and places the ad in a container on request. loadAds inflates
 * the layout and binds its view ids. It puts that still-empty view in the shared ads field and
 * starts the loader. On success the listener fills the returned view through populateNativeAdView,
 * stores it in ads and removes the shimmer from the current container. showAds may run before or
 * after the load finishes: it moves whatever ads holds into the container, keeping it invisible
 * with shimmer while isLoading is true. destroyAds clears callbacks and drops the view, so later
 * shows add nothing.
 */
package com.google.ads.pro.max

import android.annotation.SuppressLint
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
import androidx.appcompat.widget.AppCompatTextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.ads.pro.application.AppOpenAdsManager
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.cache.PreventClick
import com.google.ads.pro.manager.utils.LogPaidEvent
import com.google.ads.pro.utils.convertToCamelCase
import com.google.ads.pro.utils.logFirebaseEvent
import com.google.ads.pro.utils.Utils
import com.brinedor.proxads.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * tagAds and idShowAds only shape the analytics event names. preventClick configures the
 * click-absorbing grid overlay. showMedia set to false hides the media area, while null behaves
 * like true.
 */
class MaxNativeAds(
    activity: Activity,
    container: FrameLayout?,
    private var layoutAdId: Int,
    adsId: String,
    private var tagAds: String = "Native",
    val idShowAds: String,
    val preventClick: PreventClick?,
    val showMedia: Boolean?,
) :
    NativeAds<MaxNativeAdView>(activity, container, layoutAdId, adsId) {
    /**
     * Inflated root of the ad layout; populateNativeAdView looks up grid_layout in this view
     * rather than in its adView argument.
     */
    private var layoutAd: View? = null

    @SuppressLint("InflateParams")
    override fun loadAds() {

        val context = Utils.context
        logFirebaseEvent("MAX_" + tagAds + "_" + idShowAds + "_CallLoad")
        // Passing container as the parent with attachToRoot false gives the root matching layout
        // params without adding it; container may be null here.
        layoutAd = LayoutInflater.from(context).inflate(layoutAdId, container, false)
        // Maps the layout's view ids to the roles the SDK fills, so the ad layout must contain
        // these ids.
        val binder = MaxNativeAdViewBinder.Builder(layoutAd)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.ad_advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .build()
        // ads holds the empty bound view so showAds can place it before any ad arrives.
        ads = MaxNativeAdView(binder, context)

        try {
            // Any exception while creating or starting the loader is only logged as
            // LoadFailTryCatch; turnOffAutoReload still runs afterwards.
            val adLoader = MaxNativeAdLoader(adsId, context)
            // Fires for each paid impression and forwards the revenue data to LogPaidEvent under
            // idShowAds and the tag.
            adLoader.setRevenueListener {
                Log.d("AdsManager", "$tagAds onPaidEvent" + it.revenue)

                LogPaidEvent.log(context, it, idShowAds, "$tagAds")
            }
            adLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    logFirebaseEvent("MAX_" + tagAds + "_" + idShowAds + "_LoadDone")

                    // Measured from timeStartLoadAds, set just before loadAd; e.g. start at 1000
                    // ms and loaded at 3500 ms logs 2500 under "number".
                    val duration = System.currentTimeMillis() - timeStartLoadAds
                    val eventName = "MAX_" + tagAds + "_" + idShowAds + "_TimeLoadDone"
                    val eventParams = Bundle()
                    eventParams.putLong("number", duration)
                    logFirebaseEvent(eventName, eventParams)

                    Log.d("AdsManager", "$tagAds onNativeAdLoaded ${ad.networkName}")

                    onLoadSuccess()

                    // The returned view is filled, becomes ads and is made visible, undoing the
                    // INVISIBLE state showAds sets while loading.
                    populateNativeAdView(ad.nativeAd, nativeAdView)
                    ads = nativeAdView
                    ads?.visibility = View.VISIBLE
                    try {
                        container?.let {
                            // Removes the shimmer from whichever container showAds stored last;
                            // any failure is ignored.
                            it.removeView(shimmer as View?)
                        }
                    } catch (e: Exception) {
                        //
                    }
                }

                // On failure ads keeps the empty bound view from loadAds; the SDK message is
                // logged as errormsg and passed to onLoadFailed.
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                    val eventName = "MAX_" + tagAds + "_" + idShowAds + "_LoadFail"
                    val eventParams = Bundle()
                    eventParams.putString("errormsg", error.message)
                    logFirebaseEvent(eventName, eventParams)

                    Log.d("AdsManager", "$tagAds onNativeAdLoadFailed: " + error.message)
                    onLoadFailed(error.message)
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onNativeAdClicked")
                    // Tells AppOpenAdsManager that a click came from a non-app-open ad.
                    AppOpenAdsManager.setAdOtherClicked(true)

                    logFirebaseEvent("MAX_" + idShowAds + "_Click")
                }

                override fun onNativeAdExpired(ad: MaxAd) {
                    Log.d("AdsManager", "$tagAds onNativeAdExpired")
                }

            })

            Log.d("AdsManager", "$tagAds loadAds")
            // Set immediately before loadAd so TimeLoadDone covers only the load itself.
            timeStartLoadAds = System.currentTimeMillis()

            adLoader.loadAd(ads)
        } catch (ex: Exception) {
            val eventName = "MAX_" + tagAds + "_LoadFailTryCatch"
            val eventParams = Bundle()
            eventParams.putString("errormsg", ex.message)
            logFirebaseEvent(eventName, eventParams)
        }
        turnOffAutoReload()
    }

    /**
     * True from the start of showAds until its posted block runs, so repeated calls in that window
     * return early.
     */
    private var isRunShowAds: Boolean = false

    override fun showAds(container: FrameLayout?) {
        super.showAds(container)
        try {

            if (isRunShowAds) return

            isRunShowAds = true

            // A null container resets the guard so a later call can still proceed.
            if (container == null) {
                isRunShowAds = false
                return
            }

            logFirebaseEvent("MAX_" + tagAds + "_" + idShowAds + "_CallShow")

            // Clears previous content, such as an old shimmer or ad, before this container is
            // reused.
            container.removeAllViews()

            // Stored so the load callback removes the shimmer from this container.
            this.container = container

            // Logged when no view exists yet, e.g. after destroyAds.
            if (ads == null) logFirebaseEvent("MAX_" + idShowAds + "_NotAvailable")

            // Posted to the container's message queue so the view work runs on the main thread
            // after pending layout; the guard is released there.
            container.post {
                ads?.let { ads ->
                    if (isLoading) {
                        enableShimmer()
                        ads.visibility = View.INVISIBLE
                    } else ads.visibility = View.VISIBLE
                    (ads.parent as? ViewGroup)?.removeView(ads)
                    logFirebaseEvent("MAX_" + idShowAds + "_Displayed")
                    container.addView(ads)
                }

                isRunShowAds = false
            }
        } catch (e: Exception) {
            logFirebaseEvent("MAX_" + idShowAds + "_ShowFTryC")
        }
    }

    /**
     * After this, showAds logs NotAvailable and adds nothing until loadAds runs again.
     */
    override fun destroyAds() {
        super.destroyAds()

        Log.d("AdsManager", "$tagAds destroyAds: ")
        clearAllAdsCallback()
        ads = null
    }

    /**
     * Each ad field is set in its own try block, so a missing view or null ad skips only that
     * field. Null fields become INVISIBLE, keeping their layout space.
     */
    private fun populateNativeAdView(nativeAd: MaxNativeAd?, adView: MaxNativeAdView?) {
        //handle show media
        val ivCollapse = adView?.findViewById<AppCompatImageView>(R.id.iv_collapse)
        // Collapsing hides both the media area and the collapse button itself.
        ivCollapse?.setOnClickListener {
            adView?.mediaContentViewGroup?.visibility = View.GONE
            ivCollapse.visibility = View.GONE
        }
        if (showMedia == false) {
            adView?.mediaContentViewGroup?.visibility = View.GONE
            ivCollapse?.visibility = View.GONE
        }

        //handle close button
        val ivCloseAd = adView?.findViewById<AppCompatImageView>(R.id.iv_close_ad)
        // Closing empties the ad view and hides it; it is not reloaded.
        ivCloseAd?.setOnClickListener {
            adView?.removeAllViews()
            adView?.visibility = View.GONE
        }

        val tvTimeCountDown = adView?.findViewById<AppCompatTextView>(R.id.tv_time_countdown)
        if (tvTimeCountDown != null) {
            tvTimeCountDown.visibility = View.VISIBLE

            // The text shows 2, 1, 0 at one-second steps. After about three seconds the close
            // button appears and the countdown hides. Waiting happens on Default and UI changes on
            // Main.
            var countdown = 3

            // count down once per second, then reveal the close button
            CoroutineScope(Dispatchers.Default).launch {
                while (countdown > 0) {
                    delay(1000)
                    countdown--
                    withContext(Dispatchers.Main) {
                        tvTimeCountDown.text = countdown.toString()
                    }
                }

                withContext(Dispatchers.Main) {
                    ivCloseAd?.visibility = View.VISIBLE
                    tvTimeCountDown.visibility = View.GONE
                }
            }
        }

        //handle prevent click
        val gridLayout = layoutAd?.findViewById<GridLayout>(R.id.grid_layout)
        // The overlay is built only when preventClick exists and status is true; otherwise the
        // grid is hidden.
        if (preventClick != null && preventClick.status == true) {

            gridLayout?.visibility = View.VISIBLE

            gridLayout?.let {
                // Posted so the grid has measured width and height before cell sizes are computed.
                it.post {
                    // A null numCol gives 0 cells, so the loop body and its divisions by numColumn
                    // never run.
                    val numColumn = preventClick.numCol ?: 0
                    gridLayout.apply {
                        columnCount = numColumn
                        rowCount = numColumn
                    }

                    // E.g. numCol 3 gives 9 cells, indexed 0 to 8 row by row, each a third of the
                    // grid's width and height.
                    val totalButton = numColumn * numColumn

                    val listExitButton = preventClick.preventClickPos

                    for (i in 0 until totalButton) {
                        val child = View(activity)

                        val color = preventClick.colorButton
                        // colorButton's string form is parsed by Color.parseColor, e.g. "#RRGGBB".
                        child.setBackgroundColor(Color.parseColor(color.toString()))

                        child.layoutParams = GridLayout.LayoutParams()
                        val params = GridLayout.LayoutParams()
                        params.width = it.width / numColumn
                        params.height = it.height / numColumn
                        child.layoutParams = params

                        // swallow clicks so they don't reach the ad below
                        child.setOnClickListener {
                        }

                        // Only indexes listed in preventClickPos are shown. INVISIBLE cells keep
                        // their grid slot, but a ViewGroup does not pass touches to them, so
                        // clicks there reach the ad. E.g. [0, 8] in a 3x3 grid blocks the two
                        // corner cells.
                        if (checkExit(listExitButton, i)) {
                            child.visibility = View.VISIBLE
                        } else {
                            child.visibility = View.INVISIBLE
                        }

                        gridLayout.addView(child)
                    }
                }
            }


        } else {
            gridLayout?.visibility = View.GONE
        }

        try {
            // A null adView or nativeAd throws here and is caught, leaving the title unchanged.
            adView!!.titleTextView.text = nativeAd!!.title
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            if (nativeAd!!.body == null) {
                adView!!.bodyTextView.visibility = View.INVISIBLE
            } else {
                adView!!.bodyTextView.visibility = View.VISIBLE
                adView.bodyTextView.text = nativeAd.body
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            if (nativeAd!!.advertiser == null) {
                adView!!.advertiserTextView.visibility = View.INVISIBLE
            } else {
                adView!!.advertiserTextView.visibility = View.VISIBLE
                adView.advertiserTextView.text = nativeAd.advertiser
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.icon == null) {
                adView!!.iconImageView.visibility = View.INVISIBLE
            } else {
                adView!!.iconImageView.visibility = View.VISIBLE
                adView.iconImageView.setImageURI(nativeAd.icon!!.uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.mediaView == null) {
                adView!!.mediaContentViewGroup.visibility = View.INVISIBLE
            } else {
                adView!!.mediaContentViewGroup.visibility = View.VISIBLE
                // Emptied first so a repeated population doesn't stack media views.
                adView.mediaContentViewGroup.removeAllViews()
                adView.mediaContentViewGroup.addView(nativeAd.mediaView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (nativeAd!!.optionsView == null) {
                adView!!.optionsContentViewGroup.visibility = View.INVISIBLE
            } else {
                adView!!.optionsContentViewGroup.visibility = View.VISIBLE
                adView.optionsContentViewGroup.removeAllViews()
                adView.optionsContentViewGroup.addView(nativeAd.optionsView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            if (nativeAd!!.callToAction == null) {
                adView!!.callToActionButton.visibility = View.INVISIBLE
            } else {
                adView!!.callToActionButton.visibility = View.VISIBLE
                // Only the text before the first comma is used, then convertToCamelCase is applied
                // to it; e.g. "install now,extra" uses "install now".
                adView.callToActionButton.text = nativeAd.callToAction!!.split(",").toTypedArray()[0].convertToCamelCase()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear search: returns true if index appears in the list. An empty list returns false, which
     * hides every cell, and duplicate entries change nothing.
     */
    private fun checkExit(listExitButton: List<Int>, index: Int): Boolean {
        var isExitButton = false
        for (i in listExitButton) {
            if (i == index) {
                isExitButton = true
                break
            }
        }
        return isExitButton
    }
}
