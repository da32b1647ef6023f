// Stand-in for the maker's ad facade (com.brinedor.ads.AdsUtils) over the ad networks. No network has an
// ad to give here: every load reports failure ("No fill") on the main thread after the call returns, every
// show of an ad that is not loaded reports show-failed at once, so the app's flows go on as with no ad.
package com.brinedor.ads

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.brinedor.proxads.R
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.InterstitialAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback

object AdsUtils {
    private const val NO_FILL = "No fill"
    private const val SPLASH_ID = "ID_Inter_Splash"

    val shimmerBanner: Int get() = R.layout.shimmer_banner
    val shimmerHighlightColor: Int get() = R.color.shimmer_highlight_color
    val shimmerBaseColor: Int get() = R.color.shimmer_base_color

    private val interstitials = HashMap<String, InterstitialAds<*>>()
    private var isOpenAdsEnabled = true

    private class NetworkNativeAds(activity: Activity, container: FrameLayout?, adsId: String) :
        NativeAds<Any>(activity, container, adsId) {
        override fun requestAds() = postLoadFailed(NO_FILL)
    }

    private class NetworkBannerAds(activity: Activity, container: FrameLayout?, adsId: String) :
        BannerAds<Any>(activity, container, adsId) {
        override fun requestAds() = postLoadFailed(NO_FILL)
    }

    private class NetworkInterstitialAds(activity: Activity, adsId: String) :
        InterstitialAds<Any>(activity, adsId) {
        override fun requestAds() = postLoadFailed(NO_FILL)
    }

    fun observeLoadAds(activity: Activity, onReady: () -> Unit) {
        onReady()
    }

    fun loadNativeAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        callback: LoadAdsCallback
    ): NativeAds<*> = NetworkNativeAds(activity, container, adsId).apply { load(callback) }

    fun showNativeAds(activity: Activity, frAdsContainer: FrameLayout, adsId: String, position: Int) {
        loadNativeAds(activity, frAdsContainer, adsId, object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                frAdsContainer.removeAllViews()
            }
        }).enableShimmer()
    }

    @JvmOverloads
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        adsId: String,
        callback: LoadAdsCallback,
        shimmerLayout: Int = 0,
        shimmerHighlightColor: Int = 0,
        shimmerBaseColor: Int = 0
    ): BannerAds<*>? = NetworkBannerAds(activity, container, adsId).apply {
        load(callback)
        if (shimmerLayout != 0) enableShimmer(container, shimmerLayout, shimmerBaseColor, shimmerHighlightColor)
    }

    @JvmOverloads
    fun loadInterstitialAds(activity: Activity, adsId: String, callback: LoadAdsCallback? = null) {
        interstitials.getOrPut(adsId) { NetworkInterstitialAds(activity, adsId) }.load(callback)
    }

    fun showInterstitialAds(activity: Activity, adsId: String, callback: ShowAdsCallback) {
        val ads = interstitials[adsId]
        if (ads == null) callback.onShowFailed("Ads $adsId is not loaded")
        else ads.showAds(activity, callback)
    }

    fun loadSplashAds(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        onStatus: (InterstitialAds.Status) -> Unit
    ): Any? {
        val ads = NetworkInterstitialAds(activity, SPLASH_ID)
        interstitials[SPLASH_ID] = ads
        ads.load(object : LoadAdsCallback() {
            override fun onLoadFailed(message: String?) {
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) onStatus(ads.getStatus())
            }
        })
        return ads
    }

    fun showSplashAds(activity: Activity, callback: ShowAdsCallback) {
        showInterstitialAds(activity, SPLASH_ID, callback)
    }

    fun showRewardAds(activity: Activity, adsId: String, callback: ShowAdsCallback) {
        showInterstitialAds(activity, adsId, callback)
    }

    fun showRewardInterstitialAds(activity: Activity, adsId: String, count: Long, callback: ShowAdsCallback) {
        showInterstitialAds(activity, adsId, callback)
    }

    fun disableOpenAds() {
        isOpenAdsEnabled = false
    }

    fun enableOpenAds() {
        isOpenAdsEnabled = true
    }
}
