/*
 * Waits up to one second, ticking every 100 ms, before calling showSplashAds with the stored
 * arguments. If ProxAds reports type admob or max on a tick, the timer stops itself and calls
 * showSplashAds at once; otherwise the call comes from onFinish.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log

import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.callback.ShowAdsCallback

internal class ShowSplashAdsTimer(
    private val tagAds: String,
    private val cache: ProxAdsCache,
    private val adsId: String,
    private val timeout: Int,
    private val type: String,
    private val activity: Activity,
    private val maxRetryAttempt: Int,
    private val callback: ShowAdsCallback?,
    private val dialogLoading: Boolean
) : CountDownTimer(1000L, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        if (ProxAds.getInstance().isAdsType() == "admob" || ProxAds.getInstance().isAdsType() == "max") {
            Log.d("proxadscache", "$tagAds onTick: $millisUntilFinished")
            // Cancelling first stops later ticks and onFinish, so showSplashAds runs only once for
            // this timer.
            cancel()
            cache.showSplashAds(
                adsId, timeout, type, activity, maxRetryAttempt, tagAds, callback, dialogLoading
            )
        }
    }

    override fun onFinish() {
        cache.showSplashAds(
            adsId, timeout, type, activity, maxRetryAttempt, tagAds, callback, dialogLoading
        )
    }
}
