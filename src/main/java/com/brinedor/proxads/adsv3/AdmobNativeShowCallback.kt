/*
 * Drives a native ad loaded into a container. On success it makes the container visible when asked
 * to and the network is up. On failure it retries on the main thread with growing delays until the
 * shared counter reaches maxRetryAttempt. After that it destroys the ad, hides the container and
 * passes the error to the optional callback.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.brinedor.proxads.adsv3.admob.nativeads.AdmobNativeAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class AdmobNativeShowCallback(
    private val isShowAdsWhenLoaded: Boolean,
    private val activity: Activity,
    private val container: FrameLayout,
    private val retryAttempt: Ref.DoubleRef,
    private val maxRetryAttempt: Int,
    private val admobNativeAds: AdmobNativeAds,
    private val callback: AdsCallback?
): LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (isShowAdsWhenLoaded && ProxAds.isNetworkAvailable(activity)) {
            container.visibility = View.VISIBLE
        }
        // Resetting the shared counter means the next failure starts again at a 2 s delay.
        retryAttempt.element = 0.0
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        if (maxRetryAttempt > retryAttempt.element) {
            retryAttempt.element++
            // Exponential backoff: 2^attempt seconds, capped at 2^6
            val delayMillis: Long = TimeUnit.SECONDS.toMillis(
                2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong()
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The activity is checked when the delayed task runs, not when it was posted,
                // because it may have finished during a wait of up to 64 s.
                if (activity.isDestroyed || activity.isFinishing) {
                    admobNativeAds.destroyAds()
                } else {
                    admobNativeAds.load()
                }
            }, delayMillis)
        } else {
            admobNativeAds.onLoadSuccess()
            admobNativeAds.destroyAds()
            container.visibility = View.GONE
            callback?.onError(message)
        }
    }
}
