/*
 * Drives load retries for a MaxNativeAds. A success reveals the container when requested and
 * online, and it resets the shared attempt counter. Each failure either schedules another load on
 * the main thread after an exponential delay or, once retries are spent, tears the ad down, hides
 * the container and reports the error.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.max.nativeads.MaxNativeAds

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.math.pow

class MaxNativeLoadCallback(
    private val isShowAdsWhenLoaded: Boolean,
    private val activity: Activity,
    private val container: FrameLayout,
    private val retryAttempt: Ref.DoubleRef,
    private val maxRetryAttempt: Int,
    private val maxNativeAds: MaxNativeAds,
    private val callback: AdsCallback?
) : LoadCallback() {

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (isShowAdsWhenLoaded && ProxAds.isNetworkAvailable(activity)) {
            container.isVisible = true
        }
        // The counter is a Ref shared with the caller, so resetting it here gives the next failure
        // streak its full retry budget.
        retryAttempt.element = 0.0
    }

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)
        // With maxRetryAttempt 3, failures raise the count to 1, 2 and 3 and each one retries; the
        // fourth failure finds 3 > 3 false and gives up.
        if (maxRetryAttempt > retryAttempt.element) {
            retryAttempt.element++
            // Exponential backoff, capped at 2^6 seconds
            val delayMillis =
                TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong())
            // Attempt 1 waits 2 s and attempt 3 waits 8 s; the activity is checked again when the
            // delay ends, because it may have closed in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!activity.isDestroyed && !activity.isFinishing) {
                    maxNativeAds.load()
                } else {
                    maxNativeAds.destroyAds()
                }
            }, delayMillis)
        } else {
            maxNativeAds.onLoadSuccess()
            maxNativeAds.destroyAds()
            container.isVisible = false
            callback?.onError(message)
        }
    }
}
