/*
 * Keeps a pool of preloaded native ads for one adsId filled. After each successful load it
 * schedules another load while the stored view list is shorter than its preloads count, and
 * otherwise clears that entry's isLoading flag. Every failure schedules another load with a
 * growing delay, using the shared retry counter.
 */
package com.brinedor.proxads.adsv3

import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.max.nativeads.MaxNativeAds
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class MaxNativePreloadCallback(
    private val retryAttempt: Ref.DoubleRef,
    private val proxAds: ProxAds,
    private val adsId: String,
    private val maxNativeAds: MaxNativeAds
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // Success resets the shared counter, so a refill load scheduled right after it waits 2^0 =
        // 1 s.
        retryAttempt.element = 0.0
        val maxNativeAdViews = proxAds.maxNativeAdsViewsStorage[adsId]
        if (maxNativeAdViews?.listNativeAdView != null &&
            (proxAds.maxNativeAdsViewsStorage[adsId]!!).listNativeAdView.size <
            (proxAds.maxNativeAdsViewsStorage[adsId]!!).preloads
        ) {
            reloadNativeAds()
        } else {
            proxAds.maxNativeAdsViewsStorage[adsId]?.isLoading = false
        }
    }

    override fun onLoadFailed(message: String) {
        // Consecutive failures add up: after the 3rd the next load waits 8 s, and from the 6th on
        // it waits 64 s.
        retryAttempt.element++
        reloadNativeAds()
    }

    private fun reloadNativeAds() {
        // Exponential backoff: 2^attempt seconds, capped at 2^6
        val delayMillis: Long =
            TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong())
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            { maxNativeAds.load() },
            delayMillis
        )
    }
}
