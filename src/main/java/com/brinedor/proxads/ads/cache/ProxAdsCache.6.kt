/*
 * Routes banner and native ad requests through one lazily created shared object that holds a
 * parsed ad configuration in cacheAds. Each load method runs the same fixed chain of gate checks:
 * purchase state, a debug disable flag, whether the configuration is present and globally on, a
 * lookup of the placement by idShowAds, and item then group status. The first check that fails is
 * logged, its message goes to callback.onLoadFailed, and the method returns null. When every check
 * passes, the network unit id is picked by ProxAds.instance.isAdsType and the load is handed to
 * ProxAds.instance. cacheAds can only be assigned inside this class, and jsonCacheAds renders it
 * as pretty-printed JSON.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.google.gson.GsonBuilder
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.base.BannerAds
import com.brinedor.proxads.ads.base.NativeAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.cache.data.Banner
import com.brinedor.proxads.ads.cache.data.Native
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.purchase.billing.ProxPurchase
import java.util.HashMap

class ProxAdsCache {

    companion object {
        private const val TAG = "proxadscache"

        /**
         * Holds the shared instance; it stays null until the instance getter is first read.
         */
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                // The outer check skips the lock once the instance exists; the inner check keeps
                // two callers that both saw null from each constructing one.
                if (INSTANCE == null) {
                    synchronized(ProxAdsCache::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsCache()
                        }
                    }
                }
                // Non-null here, because the branch above assigns it whenever it was null.
                return INSTANCE!!
            }
    }

    var cacheAds: Ads? = null
        private set

    /**
     * Counts keyed by a nullable string; within this class the map is only emptied, by
     * clearStorage.
     */
    private val numberClick = HashMap<String?, Int>()

    /**
     * Checks run in a fixed order and the first failure wins, so a purchased user gets the
     * purchase message even when the cache is also null; on any failure the callback is told once
     * and null is returned, otherwise the result of ProxAds.instance.loadBannerAds is returned.
     */
    fun loadBannerAds(
        activity: Activity,
        container: FrameLayout?,
        idShowAds: String,
        callback: LoadAdsCallback,
        layoutShimmer: Int = R.layout.shimmer_banner,
        shimmerBaseColor: Int = R.color.shimmer_base_color,
        shimmerHighlightColor: Int = R.color.shimmer_highlight_color
    ): BannerAds<*>? {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val msg = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "Banner onLoadFailed: $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check disable ads debug
        if (ProxAds.instance.isDisableAdsDebug == true) {
            val msg = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "Banner onLoadFailed: $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check cache is null
        if (cacheAds == null) {
            val msg = activity.getString(R.string._cache_ads_is_null)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check all case status = false
        if (!cacheAds!!.status) {
            val msg = activity.getString(R.string._all_status_false)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check idAdsShow is valid
        var isValidIdAdShow: String? = null
        var banner: Banner? = null
        // The first banner whose idShowAds matches is used and the scan stops, so if two entries
        // share an idShowAds, the one met first in the iteration order of values decides the
        // result.
        for (b in cacheAds!!.banners.values) {
            if (b.idShowAds == idShowAds) {
                isValidIdAdShow = b.idShowAds
                banner = b
                break
            }
        }
        if (isValidIdAdShow == null) {
            val msg = activity.getString(R.string._id_show_ads_is_error)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check banner cache is null
        if (banner == null) {
            val msg = activity.getString(R.string._cache_null)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check banner item status = false
        if (!banner.status) {
            val msg = activity.getString(R.string._status_false)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check banner status = false
        if (!cacheAds!!.banners.status) {
            val msg = activity.getString(R.string._banner_status_false)
            Log.d(TAG, "Banner $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Load
        var adsId: String? = null
        // For example, "admob" selects idAds.idAdmob and "max" selects idAds.idMax; any other
        // value, null included, fails with a fixed message instead of loading.
        when (ProxAds.instance.isAdsType) {
            "admob" -> adsId = banner.idAds.idAdmob
            "max" -> adsId = banner.idAds.idMax
            else -> {
                Log.d(TAG, "Banner ProxAds.instance.isAdsType() error")
                callback.onLoadFailed("ProxAds.instance.isAdsType() error")
                return null
            }
        }
        // Forwards the item's collapsibleType and the shimmer layout and colours, tagged "Banner"
        // for the underlying loader.
        return ProxAds.instance.loadBannerAds(activity, container, adsId!!, callback, banner.collapsibleType, layoutShimmer, shimmerBaseColor, shimmerHighlightColor, "Banner")
    }

    /**
     * Mirrors loadBannerAds with the same gate order, but searches natives, reports
     * _native_status_false for a disabled group, and passes the item's style instead of shimmer
     * settings.
     */
    fun loadNativeAds(activity: Activity, container: FrameLayout?, idShowAds: String, callback: LoadAdsCallback): NativeAds<*>? {
        //Check purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val msg = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "Native onLoadFailed: $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check disable ads debug
        if (ProxAds.instance.isDisableAdsDebug == true) {
            val msg = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "Native onLoadFailed: $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check cache is null
        if (cacheAds == null) {
            val msg = activity.getString(R.string._cache_ads_is_null)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check all case status = false
        if (!cacheAds!!.status) {
            val msg = activity.getString(R.string._all_status_false)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check idAdsShow is valid
        var isValidIdAdShow: String? = null
        var aNative: Native? = null
        // As with banners, the first native whose idShowAds matches is taken and the scan stops.
        for (n in cacheAds!!.natives.values) {
            if (n.idShowAds == idShowAds) {
                isValidIdAdShow = n.idShowAds
                aNative = n
                break
            }
        }
        if (isValidIdAdShow == null) {
            val msg = activity.getString(R.string._id_show_ads_is_error)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check native cache is null
        if (aNative == null) {
            val msg = activity.getString(R.string._cache_null)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check native item status = false
        if (!aNative.status) {
            val msg = activity.getString(R.string._status_false)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Check native status = false
        if (!cacheAds!!.natives.status) {
            val msg = activity.getString(R.string._native_status_false)
            Log.d(TAG, "Native $msg")
            callback.onLoadFailed(msg)
            return null
        }

        //Load
        var adsId: String? = null
        // The network choice maps to idAdmob or idMax exactly as in the banner path.
        when (ProxAds.instance.isAdsType) {
            "admob" -> adsId = aNative.idAds.idAdmob
            "max" -> adsId = aNative.idAds.idMax
            else -> {
                Log.d(TAG, "Native ProxAds.instance.isAdsType() error")
                callback.onLoadFailed("ProxAds.instance.isAdsType() error")
                return null
            }
        }
        return ProxAds.instance.loadNativeAds(activity, container, adsId!!, aNative.style!!, callback, "Native")
    }

    /**
     * A new pretty-printing Gson is built on each read, so the string reflects cacheAds at that
     * moment; it is null while nothing is cached.
     */
    val jsonCacheAds: String?
        get() = if (cacheAds == null) {
            null
        } else GsonBuilder().setPrettyPrinting().create().toJson(cacheAds)

    /**
     * Drops the configuration and the click counts together, after which both load methods fail at
     * the null-cache check until cacheAds is set again.
     */
    private fun clearStorage() {
        cacheAds = null
        numberClick.clear()
    }

}
