/*
 * Retries a failed interstitial load on the main thread with growing delays while the shared
 * counter is below maxRetryAttempt, and otherwise reports the failure to the ad and destroys it.
 */
package com.brinedor.proxads.adsv3

import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.base.InterAds
import com.brinedor.proxads.adsv3.callback.LoadCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class MaxInterstitialLoadCallback(
    private val retryAttempt: Ref.DoubleRef,
    private val maxRetryAttempt: Int,
    private val ads: InterAds<*>
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // The counter is a shared reference, so this reset also restarts the delay at 2 s for
        // whoever holds it.
        retryAttempt.element = 0.0
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        if (maxRetryAttempt > retryAttempt.element) {
            // With maxRetryAttempt 0 the first failure never retries and goes straight to the
            // give-up branch. With maxRetryAttempt 3 the retries wait 2, 4 and 8 s.
            retryAttempt.element++
            // Exponential backoff: 2^attempt seconds, capped at 2^6
            val delayMillis: Long = TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong())
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ ads.load() }, delayMillis)
        } else {
            // After the final failure, onLoadFailed is called, then destroyAds.
            ads.onLoadFailed(message)
            ads.destroyAds()
        }
    }
}
