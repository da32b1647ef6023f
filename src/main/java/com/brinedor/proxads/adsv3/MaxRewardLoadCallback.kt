/*
 * Retries a failed rewarded ad load on the main thread with growing delays while the shared
 * counter is below maxRetryAttempt, and destroys the ad once retries run out.
 */
package com.brinedor.proxads.adsv3

import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.base.RewardAds
import com.brinedor.proxads.adsv3.callback.LoadCallback
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow

internal class MaxRewardLoadCallback(
    private val retryAttempt: Ref.DoubleRef,
    private val maxRetryAttempt: Int,
    private val ads: RewardAds<*>
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        retryAttempt.element = 0.0
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        if (maxRetryAttempt > retryAttempt.element) {
            // With maxRetryAttempt 2, the first two failures retry after 2 s and 4 s. The third
            // finds the counter at 2, so 2 > 2 is false and it takes the give-up branch.
            retryAttempt.element++
            // Exponential backoff: 2^attempt seconds, capped at 2^6
            val delayMillis: Long = TimeUnit.SECONDS.toMillis(
                2.0.pow(6.0.coerceAtMost(retryAttempt.element)).toLong()
            )
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ ads.load() }, delayMillis)
        } else {
            ads.onLoadSuccess()
            ads.destroyAds()
        }
    }
}
