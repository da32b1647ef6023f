/*
 * Shows an AdMob banner in a FrameLayout that the caller supplies, and keeps one banner per named
 * screen position in a shared map. A position's banner is created with initAds, shown with attach
 * and removed with detach. While a load is in progress, attach shows a shimmer placeholder, and
 * the ad listener replaces it once the ad is displayed. After attach, a main-thread handler
 * rebuilds the AdView every two minutes. Paid events log the revenue of each impression to
 * Firebase and add it to a running total kept in SharedPreferences, which is reported once it
 * reaches 0.01.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.master.timewarp.utils.getDp
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.base.BannerAds
import com.brinedor.proxads.adsv3.remoteconfig.ProxAdsConfig
import com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R
import java.lang.reflect.Field
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CustomRequestBannerAds @JvmOverloads constructor(
    activity: Activity,
    adId: String,
    var collapsibleType: String? = null,
    var adsSize: AdSize? = null,
    var isShowAdsWhenLoaded: Boolean = true
) : BannerAds<AdView>(activity, null, adId), CoroutineScope {

    companion object {
        @JvmStatic
        lateinit var instance: CustomRequestBannerAds

        /**
         * Maps each position name to its banner; calling initAds again for the same position
         * replaces the entry.
         */
        private val listAds = HashMap<String, CustomRequestBannerAds?>()

        @JvmStatic
        fun initAds(activity: Activity, position: String, id: String, collapType: String) {
            val ads = CustomRequestBannerAds(activity, id, collapType)
            ads.initAds()
            listAds[position] = ads
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun initAds(activity: Activity, position: String, collapType: String) {
            // If the configuration has no ad unit for the position, nothing is created and attach
            // or detach for that position does nothing.
            getIdAdsByPosition(position)?.let {
                val ads = CustomRequestBannerAds(activity, it, collapType)
                ads.initAds()
                listAds[position] = ads

            }

        }

        @JvmStatic
        fun attach(position: String, container: FrameLayout) {
            Log.d("proxads", "attach: ${listAds[position]}")
            if (shouldShowAds) {
                listAds[position]?.let {
                    it.attach(container)
                    it.startAutoRequest()
                }

            }
        }

        @JvmStatic
        fun detach(position: String) {
            if (shouldShowAds) {
                listAds[position]?.detach()
            }
            listAds[position]?.detach()
        }

        // Reads the ad unit id for a position from the private location storage of ProxAdsConfig.
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        private fun getIdAdsByPosition(position: String): String? {
            val field: Field = ProxAdsConfig::class.java.getDeclaredField("locationMediationStorage")
            field.isAccessible = true
            val values = field.get(ProxAdsConfig.instance) as HashMap<Array<String>, ProxAdsConfig.MediationAds?>
            val keyLoc = values.keys
            for (i in keyLoc) {
                Log.d("CustomRequestBannerAds", "getIdAdsByPosition: $i")
            }
            val keys = values.keys
            var locationFound: Array<String>? = null
            // Each key is an array of position names, and the first array containing the position
            // wins; if none matches, the lookup with null returns null.
            for (key in keys) {
                if (key.contains(position)) {
                    locationFound = key
                    break
                }
            }
            return values[locationFound]?.id
        }
    }

    lateinit var autoRequestHandler: Handler
    private var showAdsHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the AdView currently in the container, so showAds can tell when a newer AdView has to
     * replace it.
     */
    private var prevAds: AdView? = ads

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main


    override fun initAds() {
        super.initAds()
        // Every call builds a new AdView, so the AdView shown in the container is swapped only in
        // showAds.
        ads = AdView(activity)
        // Without an explicit size, the banner uses the anchored adaptive size for the screen
        // width.
        if (adsSize == null) {
            ads?.adSize = adSizeDefault
        } else {
            ads?.adSize = adsSize!!
        }
        ads?.adUnitId = adId
        initAdListener()
    }

    private fun initAdListener() {
        ads!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d(TAG, "BannerAdmob $adId onAdLoaded")
                onLoadSuccess()
                // Shows the banner only while attached, because detach clears this flag; posting
                // showAds lets destroyAds cancel it before it runs.
                if (isShowAdsWhenLoaded && ProxAds.isNetworkAvailable(activity)) {
                    container?.visibility = View.VISIBLE
                    showAdsHandler.post { showAds() }
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.d(TAG, "BannerAdmob $adId onAdClosed")
                // A collapsible banner changes its height when it expands or collapses, so the
                // container height is set again through getDp from the ad size, or from 0 if the
                // size is null.
                if (collapsibleType == "top" || collapsibleType == "bottom") {
                    container?.updateLayoutParams {
                        height =
                            ((ads?.adSize?.height) ?: 0).getDp()
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d(TAG, "BannerAdmob ${adId} onAdFailedToLoad: " + loadAdError.message)
                onLoadFailed(loadAdError.message)
                // After a failed load, the container is hidden only when the network is down;
                // other failures keep it visible.
                if (!ProxAds.isNetworkAvailable(activity)) {
                    container?.visibility = View.GONE
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.d(TAG, "BannerAdmob ${adId} onAdImpression")
                try {
                    onShowSuccess()
                    // Impression is the point at which the real ad is displayed, so the
                    // placeholder from enableShimmer is dropped here.
                    if (shimmer != null && !activity.isDestroyed) {
                        container?.removeView(shimmer)
                        shimmer = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAdClicked() {
                Log.d(TAG, "BannerAdmob onAdClicked")
                AdmobOpenAppManager.setAdOtherClicked(true)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.d(TAG, "BannerAdmob ${adId} onAdOpened")
                if (collapsibleType == "top" || collapsibleType == "bottom") {
                    container?.updateLayoutParams {
                        height =
                            ((ads?.adSize?.height) ?: 0).getDp()
                    }
                }
            }
        }
        ads!!.onPaidEventListener =
            OnPaidEventListener { adValue ->
                Log.d(TAG, "BannerAdmob onPaidEvent")
                val bundle = Bundle()
                // Micros are millionths of a currency unit: 2500 micros gives 0.0025.
                val doubleValue = adValue.valueMicros.toDouble() / 1000000
                bundle.putDouble("value", doubleValue)
                bundle.putString("currency", "USD")
                bundle.putString("precisionType", adValue.precisionType.toString())
                FirebaseAnalytics.getInstance(activity).logEvent("Ad_Impression_Revenue", bundle)
                // Revenue is accumulated and reported once the total reaches 0.01.
                val prsAdsPref = activity.getSharedPreferences("prox", Activity.MODE_PRIVATE)
                var accumulatedTaichiTroasCache = prsAdsPref.getFloat("TaichiTroasCache", 0F)
                accumulatedTaichiTroasCache = (accumulatedTaichiTroasCache + doubleValue).toFloat()
                // For example, a stored 0.004 plus a new 0.007 makes 0.011, which is reported and
                // resets the store to 0; a total of 0.006 would just be saved.
                if (accumulatedTaichiTroasCache >= 0.01) {
                    logTaichiTroasFirebaseAdRevenueEvent(accumulatedTaichiTroasCache)
                    prsAdsPref.edit().putFloat("TaichiTroasCache", 0F).apply()
                } else {
                    prsAdsPref.edit().putFloat("TaichiTroasCache", accumulatedTaichiTroasCache).apply()
                }
            }
    }

    private fun logTaichiTroasFirebaseAdRevenueEvent(taichiTroasCache: Float) {
        val bundle = Bundle()
        val doubleValue = taichiTroasCache.toDouble()
        bundle.putDouble("value", doubleValue)
        bundle.putString("currency", "USD")
        FirebaseAnalytics.getInstance(activity).logEvent("Total_Ads_Revenue_001", bundle)
    }

    override fun loadAds() {
        val builder: AdRequest.Builder = AdRequest.Builder()
        // Only "top" and "bottom" ask AdMob for a collapsible banner; any other value, including
        // null, loads a plain banner.
        if (collapsibleType == "top" || collapsibleType == "bottom") {
            val extras = Bundle()
            extras.putString("collapsible", collapsibleType)
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        ads!!.loadAd(builder.build())
        turnOffAutoReload()
    }

    /**
     * Setting the flag here undoes the clear done by a previous detach, so a load that finishes
     * later shows itself in this container.
     */
    fun attach(container: FrameLayout) {
        this.container = container
        isShowAdsWhenLoaded = true
        if (isLoading) {
            enableShimmer(R.layout.shimmer_banner)
        } else {
            showAds()
        }
    }

    override fun showAds() {
        super.showAds()
        // When initAds has created a new AdView since the last show, the old one is taken out of
        // the container and destroyed.
        if (prevAds != ads) {
            container?.removeView(prevAds)
            prevAds?.destroy()
            prevAds = ads
        }
        (ads?.parent as ViewGroup?)?.removeAllViews()
        container?.addView(ads)
    }

    fun startAutoRequest() {
        // Clearing the old handler's callbacks keeps a repeated attach from running two refresh
        // loops at once.
        if (::autoRequestHandler.isInitialized) {
            autoRequestHandler.removeCallbacksAndMessages(null)
        }
        autoRequestHandler = Handler()
        val autoRequestRunnable: Runnable = object : Runnable {
            // The runnable posts itself again after each run, so it repeats every 120000 ms (two
            // minutes) until stopAutoRequest or another startAutoRequest removes it.
            override fun run() {
                initAds()
                Log.d(TAG, "run: load ads in auto mode")
                autoRequestHandler.postDelayed(this, 120000)
            }
        }
        autoRequestHandler.postDelayed(autoRequestRunnable, 120000)
    }

    /**
     * Clears the container, returns its height to wrap_content after any collapsible resize, and
     * builds a fresh AdView so a later attach has one to show.
     */
    fun detach() {
        stopAutoRequest()
        container?.removeAllViews()
        container?.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        destroyAds()
        initAds()
        Log.d(TAG, "run: load ads in detach")
    }

    override fun destroyAds() {
        super.destroyAds()
        ads?.destroy()
        ads = null
        // Drops any showAds still queued by onAdLoaded, so a destroyed ad is not added afterwards.
        showAdsHandler.removeCallbacksAndMessages(null)
    }

    private fun stopAutoRequest() {
        // Clearing the flag stops onAdLoaded from showing ads that finish loading after detach.
        isShowAdsWhenLoaded = false
        if (this::autoRequestHandler.isInitialized) {
            this.autoRequestHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun enableShimmer(shimmerLayoutId: Int) {
        val colorBuilder = Shimmer.ColorHighlightBuilder()
            .setBaseColor(Color.WHITE)
            .setHighlightColor(Color.parseColor("#0D000000"))
            .setDuration(1000L)
            .setRepeatDelay(200L)
            .setHighlightAlpha(0.2f)
        // The placeholder fills the container's width, and its height wraps the inflated shimmer
        // layout; onAdImpression later removes it from the container.
        shimmer = ShimmerFrameLayout(activity)
        shimmer!!.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Passing shimmer as the root puts the inflated layout inside it as a child.
        activity.layoutInflater.inflate(shimmerLayoutId, shimmer)
        shimmer!!.setShimmer(colorBuilder.build())
        shimmer!!.startShimmer()
        container?.removeAllViews()
        container?.addView(shimmer)
    }

    private val adSizeDefault: AdSize
        get() {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density
            // Pixel width divided by density gives the width in dp; for example, 1080 px at
            // density 2.75 becomes 392 dp after truncation.
            val adWidth = (widthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                adWidth
            )
        }

}

/**
 * Top-level string constant holding the class name; the class itself logs under TAG.
 */
val _TAG = "CustomRequestBannerAds"
