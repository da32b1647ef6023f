/*
 * Retries a failed interstitial load on the main thread with growing delays while the shared
 * counter is below maxRetryAttempt, and otherwise reports the failure to the ad and destroys it.
 * The counter is a shared reference, so a success resets it to zero for whoever holds it.
 */
package com.brinedor.proxads.adsv3

import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.base.InterAds
import com.brinedor.proxads.adsv3.callback.LoadCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class AdmobInterstitialLoadCallback(
    private val retryAttempt: Ref.DoubleRef,
    private val maxRetryAttempt: Int,
    private val ads: InterAds<*>
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        retryAttempt.element = 0.0
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        if (maxRetryAttempt > retryAttempt.element) {
            // Incrementing before computing the delay makes the first retry wait 2 s (attempt 1),
            // then 4 s and 8 s, reaching 64 s from attempt 6 on.
            retryAttempt.element++
            // Exponential backoff: 2^attempt seconds, capped at 2^6
            val delayMillis: Long =
                TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong())
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ ads.load() }, delayMillis)
        } else {
            // Once retries are used up, onLoadFailed is called before the ads are destroyed.
            ads.onLoadFailed(message)
            ads.destroyAds()
        }
    }
}
