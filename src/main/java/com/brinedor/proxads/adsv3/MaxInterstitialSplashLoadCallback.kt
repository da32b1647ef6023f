/*
 * Settles a splash interstitial from its load result, and only the first outcome counts:
 * splashDone is a Ref flag shared with whoever built this callback, and it blocks every later
 * call. On success the ad is shown through ProxAds with a loading dialog, or destroyed if the
 * activity is closing; on failure it is destroyed and the error reported.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.os.Handler

import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.max.MaxInterstitialAds

import kotlin.jvm.internal.Ref

class MaxInterstitialSplashLoadCallback(
    private val splashAds: Ref.ObjectRef<MaxInterstitialAds?>,
    private val splashDone: Ref.BooleanRef,
    private val handler: Handler,
    private val activity: Activity,
    private val proxAds: ProxAds,
    private val callback: AdsCallback?
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // This runs before the guard, so auto reload is switched off even after the splash is
        // already settled.
        splashAds.element?.turnOffAutoReload()
        if (splashDone.element) return
        splashDone.element = true
        // Drops every pending message and runnable on the shared handler, so nothing posted
        // earlier for this splash runs afterwards.
        handler.removeCallbacksAndMessages(null)
        if (activity.isDestroyed || activity.isFinishing) {
            splashAds.element?.destroyAds()
            splashAds.element = null
        } else {
            splashAds.element?.let {
                proxAds.showAdsWithDialogLoading(
                    activity, it, callback
                )
                splashAds.element = null
            }
        }
    }

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)
        if (splashDone.element) return
        splashDone.element = true
        handler.removeCallbacksAndMessages(null)
        splashAds.element?.destroyAds()
        splashAds.element = null
        // The error reaches the callback only while the activity is alive, but the ad is released
        // either way.
        if (!activity.isDestroyed && !activity.isFinishing) {
            callback?.onError(message)
        }
    }
}
