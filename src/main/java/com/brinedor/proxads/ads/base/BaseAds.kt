/*
 * Holds at most one loaded ad of type T and tracks loading and showing with two flags. Subclasses
 * override loadAds and showAds and report results through the on* methods, which clear the flags,
 * forward to the stored callbacks and, when the auto-reload switches allow, call load again to
 * refill the slot.
 */
package com.brinedor.proxads.ads.base

import android.app.Activity
import android.widget.FrameLayout

import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.proxads.ads.callback.ShowAdsCallback

abstract class BaseAds<T>(
    protected var activity: Activity,
    protected var adsId: String
) : Ads() {
    /**
     * A non-null value means an ad is ready; show empties it right after passing it to showAds.
     */
    protected var ads: T? = null
    /**
     * Set by loadAds and cleared by onLoadSuccess or onLoadFailed; while true, load and show both
     * return false.
     */
    var isLoading: Boolean = false
        private set
    var isShowing: Boolean = false
        private set

    private var loadCallback: LoadAdsCallback? = null
    private var showCallback: ShowAdsCallback? = null

    /**
     * Reload after a shown ad needs both switches on; reload after a failed show, a close or a
     * show with no ad needs only autoReload.
     */
    private var autoReloadAfterShowSuccess: Boolean = true
    private var autoReload: Boolean = true

    fun isAvailable(): Boolean {
        return ads != null
    }

    fun setCurrentActivity(activity: Activity) {
        this.activity = activity
    }

    fun setLoadAdsCallback(callback: LoadAdsCallback?) {
        this.loadCallback = callback
    }

    fun setShowAdsCallback(callback: ShowAdsCallback?) {
        this.showCallback = callback
    }

    fun clearLoadAdsCallback() {
        this.loadCallback = null
    }

    fun clearShowAdsCallback() {
        this.showCallback = null
    }

    fun clearAllAdsCallback() {
        clearLoadAdsCallback()
        clearShowAdsCallback()
    }

    fun turnOnAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = true
    }

    fun turnOffAutoReloadAfterShowSuccess() {
        autoReloadAfterShowSuccess = false
    }

    fun turnOnAutoReload() {
        autoReload = true
    }

    fun turnOffAutoReload() {
        autoReload = false
    }

    override fun load(callback: LoadAdsCallback?): Boolean {
        setLoadAdsCallback(callback)

        // The callback was stored before this check, so a refused call still sends the result of a
        // load already in flight to the new callback.
        if (!isAvailable() && !isLoading) {
            loadAds()
            return true
        }

        return false
    }

    override fun show(callback: ShowAdsCallback?): Boolean {
        setShowAdsCallback(callback)

        if (!isShowing && !isLoading) {
            // Example: no ad, not loading, autoReload on: a load starts but show returns false, so
            // the caller must call show again later.
            if (!isAvailable()) {
                if (autoReload) {
                    loadAds()
                }
                return false
            } else {
                showAds(null)
                ads = null
                return true
            }
        }

        return false
    }

    /**
     * Overrides that skip super leave isLoading false, so load and show cannot see the load in
     * progress.
     */
    open fun loadAds() {
        isLoading = true
    }

    open fun showAds(container: FrameLayout?) {
    }

    override fun onLoadSuccess() {
        isLoading = false
        loadCallback?.onLoadSuccess()
    }

    override fun onLoadFailed(message: String?) {
        isLoading = false
        loadCallback?.onLoadFailed(message)
    }

    override fun onShowSuccess() {
        isShowing = true
        showCallback?.onShowSuccess()

        if (autoReload && autoReloadAfterShowSuccess) {
            load(loadCallback)
        }
    }

    override fun onShowFailed(message: String?) {
        isShowing = false
        showCallback?.onShowFailed(message)

        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onAdClosed() {
        isShowing = false
        showCallback?.onAdClosed()

        if (autoReload) {
            load(loadCallback)
        }
    }

    override fun onGetReward(amount: Int, type: String) {
        showCallback?.onGetReward(amount, type)
    }
}
