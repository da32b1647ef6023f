/*
 * When run, ends the splash wait if no load result has set cache.splashDone yet: it sets the flag
 * and reports the timed-out string through callbackWithDelayIfNeed, skipping the report when the
 * activity is destroyed or finishing.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity

import com.brinedor.proxads.R
import com.brinedor.proxads.ads.callback.ShowAdsCallback

internal class SplashTimeoutRunnable(
    private val cache: ProxAdsCache,
    private val activity: Activity,
    private val tagAds: String,
    private val callback: ShowAdsCallback?,
) : Runnable {
    override fun run() {
        if (!cache.splashDone) {
            cache.splashDone = true
            if (!activity.isDestroyed && !activity.isFinishing) {
                cache.callbackWithDelayIfNeed(
                    activity, tagAds,
                    activity.getString(R.string._ads_request_timed_out), callback
                )
            }
        }
    }
}
