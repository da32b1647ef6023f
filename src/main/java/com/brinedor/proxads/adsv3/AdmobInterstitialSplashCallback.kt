/*
 * Settles a splash interstitial at most once: on success it shows the ad behind a loading dialog,
 * on failure it reports the error, and either way it lets go of the held ad. splashAds, splashDone
 * and handler are shared with the caller, so the first result wins and any later one returns
 * early.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import android.os.Handler
import com.brinedor.proxads.adsv3.admob.AdmobInterstitialAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import kotlin.jvm.internal.Ref

internal class AdmobInterstitialSplashCallback(
    private val splashAds: Ref.ObjectRef<AdmobInterstitialAds>,
    private val splashDone: Ref.BooleanRef,
    private val handler: Handler,
    private val activity: Activity,
    private val proxAds: ProxAds,
    private val callback: AdsCallback?
): LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // Auto reload is turned off even for a late result, because this runs before the
        // splashDone check.
        splashAds.element?.turnOffAutoReload()
        if (splashDone.element) return

        splashDone.element = true
        // Clears every pending runnable and message on the shared handler, so nothing the caller
        // queued runs after the outcome is settled.
        handler.removeCallbacksAndMessages(null)

        if (activity.isDestroyed || activity.isFinishing || splashAds.element == null) {
            splashAds.element?.destroyAds()
            splashAds.element = null
            return
        }

        proxAds.showAdsWithDialogLoading(activity, splashAds.element!!, callback)
        splashAds.element = null
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        if (splashDone.element) return

        splashDone.element = true
        handler.removeCallbacksAndMessages(null)
        splashAds.element?.destroyAds()
        splashAds.element = null
        if (!(activity.isDestroyed || activity.isFinishing)) {
            callback?.onError(message)
        }
    }
}
