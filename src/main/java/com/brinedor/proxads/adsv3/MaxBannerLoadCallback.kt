/*
 * Routes a MaxBannerAds load result: a success applies the auto-refresh flag given at
 * construction, and a failure forwards the message to the optional AdsCallback.
 */
package com.brinedor.proxads.adsv3

import android.app.Activity

import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback
import com.brinedor.proxads.adsv3.max.MaxBannerAds

class MaxBannerLoadCallback(
    private val isAutoRefresh: Boolean,
    private val ads: MaxBannerAds,
    private val activity: Activity,
    private val callback: AdsCallback?
) : LoadCallback() {
    override fun onLoadSuccess() {
        super.onLoadSuccess()
        if (isAutoRefresh) {
            ads.startAutoRefresh()
        } else {
            ads.stopAutoRefresh()
        }
        // A banner that finishes loading after its activity began finishing or was destroyed is
        // released at once, after refresh was already set.
        if (activity.isFinishing || activity.isDestroyed) {
            ads.destroyAds()
        }
    }

    override fun onLoadFailed(message: String?) {
        super.onLoadFailed(message)
        callback?.onError(message)
    }
}
