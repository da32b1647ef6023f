/*
 * Reacts to a banner load result: a success that arrives after the activity is finishing or
 * destroyed releases the banner at once, since there is no live screen left for it, and a failure
 * passes its message to the optional callback.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity
import com.brinedor.proxads.adsv3.admob.AdmobBannerAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback

internal class AdmobBannerLoadCallback(
    private val activity: Activity,
    private val ads: AdmobBannerAds,
    private val callback: AdsCallback?
    ) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (activity.isFinishing || activity.isDestroyed) {
            ads.destroyAds()
        }
    }

    override fun onLoadFailed(message: String) {
        super.onLoadFailed(message)
        callback?.onError(message)
    }
}
