/*
 * Settles a splash app-open ad from its load result, where the first outcome wins: the shared Ref
 * flag splashDone stops every later call. On success the ad is shown through ProxAds with a
 * loading dialog, or destroyed if the activity is closing; on failure it is destroyed and the
 * error reported.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.os.Handler

import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAds

import kotlin.jvm.internal.Ref

class MaxOpenSplashLoadCallback(
    private val splashAds: Ref.ObjectRef<MaxOpenAds?>,
    private val splashDone: Ref.BooleanRef,
    private val handler: Handler,
    private val activity: Activity,
    private val proxAds: ProxAds,
    private val callback: AdsCallback?
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // This sits before the guard, so auto reload is turned off even when the splash has
        // already been settled.
        splashAds.element?.turnOffAutoReload()
        if (splashDone.element) return
        splashDone.element = true
        // Clears all pending messages and runnables on the shared handler, so nothing posted
        // earlier for this splash still runs.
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
        // The error is reported only while the activity is alive, but the ad has been released in
        // both cases.
        if (!activity.isDestroyed && !activity.isFinishing) {
            callback?.onError(message)
        }
    }
}
