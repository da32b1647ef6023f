/*
 * Gates reward-ad loading behind purchase and debug-mode checks, then finds a reward placement in
 * the cached Ads configuration and passes its network-specific id to
 * ProxAds.instance.loadRewardAds. loadRewardAds is the public entry point. If the cache is empty
 * or the ad type is neither "admob" nor "max", it polls every 100 ms for up to one second before
 * continuing. loadRewardAdsWithCache then runs a chain of checks, each of which reports through
 * callback.onLoadFailed and returns early. The class is a lazily created singleton holding
 * cacheAds.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.cache.data.Reward
import com.brinedor.proxads.ads.callback.LoadAdsCallback
import com.brinedor.purchase.billing.ProxPurchase

class ProxAdsCache private constructor() {
    companion object {
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                // The outer check skips the lock once the instance exists, and the inner check
                // stops two threads that both saw null from each creating an instance.
                if (INSTANCE == null) {
                    synchronized(ProxAdsCache::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsCache()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * Configuration read by loadRewardAdsWithCache; while it is null, loadRewardAds waits on the
     * timer and the later null check fails the load.
     */
    private var cacheAds: Ads? = null

    fun loadRewardAds(
        activity: Activity,
        idShowAds: String,
        callback: LoadAdsCallback? = null
    ) {
        // check Prox Purchase
        if (ProxPurchase.getInstance().checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d("proxadscache", "Reward onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        // check is disable ads in debug
        if (ProxAds.instance.isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d("proxadscache", "Reward onLoadFailed: $message")
            callback?.onLoadFailed(message)
            return
        }

        // Because && binds tighter than ||, this reads as cacheAds == null || (type is neither
        // "admob" nor "max"); for example, a filled cache with type "admob" goes straight to the
        // else branch.
        if (cacheAds == null || ProxAds.instance.isAdsType() != "admob" && ProxAds.instance.isAdsType() != "max") {
            // Set the desired countdown interval in milliseconds
            val countdownTime: Long = 1000
            val countdownInterval: Long = 100
            // With 1000 ms and 100 ms this ticks about ten times, and the first tick that finds
            // the cache and type ready cancels the timer, so onFinish does not also load.
            object : CountDownTimer(countdownTime, countdownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    if (cacheAds != null && (ProxAds.instance.isAdsType() == "admob"
                                || ProxAds.instance.isAdsType() == "max")
                    ) {
                        Log.d(
                            "proxadscache", "Reward onTick: $millisUntilFinished"
                        )
                        cancel()
                        loadRewardAdsWithCache(
                            this@ProxAdsCache,
                            activity,
                            "Reward",
                            callback,
                            idShowAds
                        )
                    }
                }

                /**
                 * Reached only when no tick found a ready state; the load runs anyway so the
                 * callback still hears the specific failure reason.
                 */
                override fun onFinish() {
                    loadRewardAdsWithCache(
                        this@ProxAdsCache,
                        activity,
                        "Reward",
                        callback,
                        idShowAds
                    )
                }
            }.start()
        } else {
            loadRewardAdsWithCache(
                this,
                activity,
                "Reward",
                callback,
                idShowAds
            )
        }
    }


    @Suppress("SameParameterValue")
    private fun loadRewardAdsWithCache(
        cache: ProxAdsCache,
        activity: Activity,
        tag: String,
        callback: LoadAdsCallback?,
        idShowAds: String
    ) {
        // check cache ads is null
        if (cache.cacheAds == null) {
            val message = activity.getString(R.string._cache_ads_is_null)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // check status
        if (!cache.cacheAds!!.status) {
            val message = activity.getString(R.string._all_status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        var idShowAdsCache: String? = null
        var r: Reward? = null
        // Linear scan that keeps the first placement whose idShowAds matches, so later duplicates
        // are ignored.
        for (reward in cache.cacheAds!!.rewards.values) {
            if (reward.idShowAds == idShowAds) {
                idShowAdsCache = reward.idShowAds
                r = reward
                break
            }
        }

        // check id show ads
        if (idShowAdsCache == null) {
            val message = activity.getString(R.string._id_show_ads_is_error)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // check cache
        if (r == null) {
            val message = activity.getString(R.string._cache_null)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // check status
        if (!r.status) {
            val message = activity.getString(R.string._status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // check reward status
        if (!cache.cacheAds!!.rewards.status) {
            val message = activity.getString(R.string._reward_status_false)
            Log.d("proxadscache", "$tag $message")
            callback?.onLoadFailed(message)
            return
        }

        // The ad type is read again because it may have changed since loadRewardAds; any value
        // other than "admob" or "max" returns from the whole method, not just this expression.
        var id: String? =
            if (ProxAds.instance.isAdsType() == "admob") {
                r.idAds.idAdmob
            } else if (ProxAds.instance.isAdsType() == "max") {
                r.idAds.idMax
            } else {
                Log.d("proxadscache", "$tag ProxAds.instance.isAdsType() error")
                callback?.onLoadFailed("ProxAds.instance.isAdsType() error")
                return
            }
        // The placement's own retry limit wins, and a null one falls back to the group's; for
        // example, null on the placement and 3 on rewards passes 3.
        var maxRetryAttempt = r.maxRetryAttempt
        if (maxRetryAttempt == null) {
            maxRetryAttempt = cache.cacheAds!!.rewards.maxRetryAttempt
        }
        // The callback is forwarded so ProxAds reports the actual load outcome, and tag labels its
        // log lines.
        ProxAds.instance.loadRewardAds(
            activity,
            id!!,
            callback,
            maxRetryAttempt,
            tag
        )
    }

}
