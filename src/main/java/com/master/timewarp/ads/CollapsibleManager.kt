/*
 * Keeps at most one banner ad per position string in a shared map, and loads, shows and tears down
 * those banners through AdsUtils. load destroys and drops any banner already stored under the
 * position, starts a new load and records the banner it returns, and the callback reports success
 * or failure to the caller. show reuses a stored banner that is available, or else calls load,
 * shows the banner when the load succeeds, and puts a shimmer placeholder in the container
 * meanwhile. detach destroys the stored banner and empties the container it holds, which is read
 * by reflection.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.master.timewarp.R
import com.master.timewarp.utils.logd
import com.brinedor.ads.AdsUtils

object CollapsibleManager {
    /**
     * Keyed by position; a key gets a value only when loadBannerAds returns a non-null banner.
     */
    private val bannerMap = HashMap<String, BannerAds<*>?>()

    data class BannerReflection(
        var bannerAds: BannerAds<*>
    ) {
        // The container is a private field of the BannerAds superclass, read via reflection
        val container: FrameLayout?
            get() {
                try {
                    // getDeclaredField searches only the direct superclass of the runtime class,
                    // so this finds the field only when that class declares it.
                    val field = bannerAds.javaClass.superclass.getDeclaredField("container");
                    field.isAccessible = true
                    return field.get(bannerAds) as FrameLayout?
                    
                } catch (e: Throwable) {
                    throw e
                }
            }
    }

    private fun reflect(bannerAds: BannerAds<*>): BannerReflection {
        return BannerReflection(bannerAds)
    }

    @JvmStatic
    @JvmOverloads
    fun load(
        activity: Activity,
        position: String,
        container: FrameLayout? = null,
        onLoadFinish: (Boolean) -> Unit = {},
    ): BannerAds<*>? {
        // The old banner is destroyed before it is removed, so a reload for the same position does
        // not leave the previous banner alive beside the new one.
        bannerMap[position]?.apply {
            destroyAds()
        }
        bannerMap.remove(position)
        val banner =
            AdsUtils.loadBannerAds(activity, container, position, object : LoadAdsCallback() {
                override fun onLoadSuccess(data: Boolean?) {
                    super.onLoadSuccess(data)
                    onLoadFinish(true)


                }

                override fun onLoadFailed(errorMessage: String?) {
                    super.onLoadFailed(errorMessage)
                    errorMessage?.let { logd(it, "MaxUtils") }
                    onLoadFinish(false)
                }
            })
        banner?.let { bannerMap[position] = it }
        return banner
    }

    @JvmStatic
    fun show(
        activity: Activity,
        container: FrameLayout,
        position: String
    ) {
        val banner = bannerMap[position]
        if (banner != null && banner.isAvailable()) {
            container.removeAllViews()
            // Deferred with post, so the work runs on the view's message queue after the container
            // has been cleared.
            container.post {
                // The shimmer is shown only while the banner is still loading; a banner that has
                // already loaded goes straight to showAds.
                if (banner.isLoading()) {
                    banner.enableShimmer(
                        container,
                        com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.layout.shimmer_banner,
                        R.color.shimmer_base_color,
                        R.color.shimmer_highlight_color
                    )
                }
                try {
                    banner.showAds(container)                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            load(activity, position, container) {
                if (it) {
                    try {
                        // The !! relies on load having stored the banner under this position
                        // before the success callback runs.
                        bannerMap[position]!!.showAds(container)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }                }
            }?.also {
                // The shimmer starts on the returned banner at once, so the container shows a
                // placeholder until the load finishes.
                it.enableShimmer(
                    container,
                    com.timewarpscanner.facescan.timewarp.warptime.tiktokfilter.bluelinefiltertiktok.slitscan.facescanner.R.layout.shimmer_banner,
                    R.color.shimmer_base_color,
                    R.color.shimmer_highlight_color
                )
            }
        }
    }

    @JvmStatic
    fun detach(
        position: String
    ) {
        val banner = bannerMap[position]
        // Only an available banner is torn down, and its map entry is kept after destroyAds.
        if (banner != null && banner.isAvailable()) {
            banner.destroyAds()
            banner.clearAllAdsCallback()
            reflect(banner).container?.removeAllViews()
        }
    }
}
