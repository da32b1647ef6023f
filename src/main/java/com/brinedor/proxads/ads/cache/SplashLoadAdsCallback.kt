/*
 * Handles the load result of a splash ad and competes with SplashTimeoutRunnable through the
 * shared cache.splashDone flag: whichever runs first sets it and the other returns at once. On
 * success it clears handlerSplashAds and, if the activity is still alive, shows the ad as app open
 * or interstitial according to type, records the first splash show and removes the ad from ProxAds
 * storage. On failure it reports through callbackWithDelayIfNeed instead.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity

import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.proxads.ads.callback.ShowAdsCallback

internal class SplashLoadAdsCallback(
    private val cache: ProxAdsCache,
    private val activity: Activity,
    private val type: String,
    private val adsId: String,
    private val callback: ShowAdsCallback?,
    private val maxRetryAttempt: Int,
    private val dialogLoading: Boolean,
    private val tagAds: String,
) : LoadAdsCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (cache.splashDone) return

        cache.splashDone = true
        // Drops everything still queued on handlerSplashAds, so queued splash work cannot run
        // after this result.
        cache.handlerSplashAds.removeCallbacksAndMessages(null)
        if (!activity.isDestroyed && !activity.isFinishing) {
            // A type other than open or inter shows nothing, yet the first-show flag and storage
            // removal below still run.
            when (type) {
                "open" -> {
                    ProxAds.getInstance()
                        .showAppOpenAds(
                            activity, adsId, callback,
                            false, maxRetryAttempt, dialogLoading,
                            "${tagAds}AppOpen"
                        )
                }

                "inter" -> {
                    ProxAds.getInstance()
                        .showInterstitialAds(
                            activity, adsId, callback,
                            false, maxRetryAttempt, dialogLoading,
                            "${tagAds}Interstitial"
                        )
                }
            }
            cache.setFirstShowSplashAdsSuccess(context = activity)
            ProxAds.getInstance().removeAdsStorage(adsId)
        }
    }

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)
        if (cache.splashDone) return

        cache.splashDone = true
        cache.handlerSplashAds.removeCallbacksAndMessages(null)

        if (!activity.isDestroyed && !activity.isFinishing) {
            cache.callbackWithDelayIfNeed(activity, tagAds, message, callback)
            ProxAds.getInstance().removeAdsStorage(adsId)
        }
    }

}
