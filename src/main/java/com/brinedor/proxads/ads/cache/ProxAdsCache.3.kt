/*
 * Decides whether a request to show an interstitial for a given placement id should go ahead,
 * using the ad configuration held in cacheAds. A caller gets the shared instance, assigns
 * cacheAds, then calls showInterstitialAds; the method runs a chain of gates (purchase, debug
 * switch, configuration status, placement lookup, ad network) and then a click-frequency policy.
 * The per-placement and shared counters in numberClick and the lastInterstitialTimeClick timestamp
 * live on the singleton across calls, so each result depends on earlier calls. Rejections are
 * logged and reported through callback.onShowFailed, while accepted requests are handed to
 * ProxAds.instance.showInterstitialAds.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.util.Log
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.cache.data.Interstitial
import com.brinedor.proxads.ads.callback.ShowAdsCallback
import com.brinedor.purchase.billing.ProxPurchase
import java.util.HashMap

/**
 * Holds the click-counting state, so callers should use the companion's instance rather than
 * constructing their own; a second object would keep separate counters and apply the frequency
 * rules independently.
 */
class ProxAdsCache {
    /**
     * Log tag used for every message this class writes, including each rejection reason.
     */
    private val TAG = "proxadscache"

    companion object {
        /**
         * Created lazily by the instance getter and kept for the life of the process.
         */
        private var INSTANCE: ProxAdsCache? = null

        /**
         * The outer null check skips locking once the object exists, and the inner check inside
         * the synchronized block stops a thread that waited on the lock from building a second
         * instance after another thread already built one.
         */
        @JvmStatic
        val instance: ProxAdsCache
            get() {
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
     * Remote ad configuration; while it is null, every show request fails at the cache check and
     * no counter is touched.
     */
    var cacheAds: Ads? = null

    /**
     * Click counters keyed by placement id, plus the shared key ID_COUNT_CLICK_ALL_INTERSTITIALS
     * used when an entry has no countClick or timeoutClick of its own. A counter starts at minus
     * the delay and goes up by one on each call that reaches it, so negative values mean the
     * request is still in the delay window.
     */
    private val numberClick = HashMap<String, Int>()
    /**
     * Millisecond timestamp that the timeout rules compare against. While it holds its initial 0,
     * the gap equals the current epoch time, so any realistic timeout passes.
     */
    private var lastInterstitialTimeClick = 0L

    // Checks purchase, debug and cache state, then applies click counting and
    // timeout rules before showing an interstitial ad.
    fun showInterstitialAds(
        activity: Activity,
        idShowAds: String,
        callback: ShowAdsCallback
    ) {
        ProxPurchase.getInstance()
        // A purchase suppresses ads entirely; this check comes before every other gate, so
        // purchased users never advance any click counter.
        if (ProxPurchase.checkPurchased()) {
            val message = activity.getString(R.string._item_is_already_purchased)
            Log.d(TAG, "Interstitial onShowFailed: $message")
            callback.onShowFailed(message)
            return
        }
        // The comparison with true also treats a null flag as "ads enabled".
        if (ProxAds.instance.isDisableAdsDebug == true) {
            val message = activity.getString(R.string._is_disable_ads_debug_is_true)
            Log.d(TAG, "Interstitial onShowFailed: $message")
            callback.onShowFailed(message)
            return
        }
        if (cacheAds == null) {
            val message = activity.getString(R.string._cache_ads_is_null)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        // Configuration-wide switch: when false, all interstitial placements fail here before the
        // id is looked up.
        if (!cacheAds!!.status) {
            val message = activity.getString(R.string._all_status_false)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        var cacheIdShowAds: String? = null
        var interstitial: Interstitial? = null
        // Linear search over the configured entries; if several share the requested idShowAds, the
        // first one the iteration reaches is used.
        for (c in cacheAds!!.interstitials.values) {
            if (c.idShowAds == idShowAds) {
                interstitial = c
                cacheIdShowAds = c.idShowAds
                break
            }
        }
        // No configured entry matches the requested id, so the caller passed an id that the
        // configuration does not contain.
        if (cacheIdShowAds == null) {
            val message = activity.getString(R.string._id_show_ads_is_error)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        // This check also narrows interstitial to a non-null value, which lets the rest of the
        // method read its fields directly.
        if (interstitial == null) {
            val message = activity.getString(R.string._cache_null)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        // Per-placement switch, checked before the group switch below; a disabled entry fails with
        // its own message even when the whole group is also disabled.
        if (!interstitial.status) {
            val message = activity.getString(R.string._status_false)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        if (!cacheAds!!.interstitials.status) {
            val message = activity.getString(R.string._interstitial_status_false)
            Log.d(TAG, "Interstitial $message")
            callback.onShowFailed(message)
            return
        }
        // Picks the unit id for the active network: "admob" uses idAdmob, "max" uses idMax, and
        // any other value fails and returns before any counter changes. A null id for the chosen
        // network makes the adUnitId!! calls below throw NullPointerException.
        val adUnitId = when (ProxAds.instance.isAdsType) {
            "admob" -> {
                interstitial.idAds.idAdmob
            }
            "max" -> {
                interstitial.idAds.idMax
            }
            else -> {
                Log.d(TAG, "Interstitial ProxAds.instance.isAdsType() error")
                callback.onShowFailed("ProxAds.instance.isAdsType() error")
                return
            }
        }

        when {
            // Chooses which numbers drive the frequency policy. An entry with both countClick and
            // timeoutClick uses its own values; one with only countClick uses the group timeout;
            // one with only timeoutClick uses the group count; one with neither falls to the group
            // flags and the shared counter. The first three branches do not consult
            // statusCountClick or statusTimeoutClick.
            interstitial.countClick != null && interstitial.timeoutClick != null -> {
                if (numberClick[cacheIdShowAds] == null) {
                    // Seeds the counter on the first call for this id, taking the delay from the
                    // entry if set, otherwise from the group. Example: delay 2, countClick 3 gives
                    // -2, so calls 1 and 2 are rejected as delay (-2, -1), call 3 sees 0 and may
                    // show, calls 4 and 5 are rejected, and call 6 sees 3 and may show again.
                    numberClick[cacheIdShowAds] = 0 - (interstitial.delayCountClick
                        ?: cacheAds!!.interstitials.delayCountClick)
                }
                if (numberClick[cacheIdShowAds]!! >= 0) {
                    // Only counter values that are multiples of countClick may show an ad. Modulo
                    // by a countClick of zero throws ArithmeticException.
                    if (numberClick[cacheIdShowAds]!! % interstitial.countClick!! == 0) {
                        val currentTime = System.currentTimeMillis()
                        val isEnoughTimeoutClick =
                            currentTime - lastInterstitialTimeClick >= interstitial.timeoutClick!!
                        if (isEnoughTimeoutClick) {
                            // The counter advances only when the network call returns true. On
                            // false it stays on the multiple, so the next call tries to show again
                            // instead of waiting another full cycle.
                            if (
                                ProxAds.instance.showInterstitialAds(
                                    activity,
                                    adUnitId!!,
                                    callback,
                                    interstitial.autoReload ?: cacheAds!!.interstitials.autoReload,
                                    interstitial.maxRetryAttempt
                                        ?: cacheAds!!.interstitials.maxRetryAttempt,
                                    interstitial.dialogLoading
                                        ?: cacheAds!!.interstitials.dialogLoading,
                                    "Interstitial"
                                )
                            ) numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        } else {
                            val message =
                                "Don't show ads because time between last 2 clicks is ${currentTime - lastInterstitialTimeClick} (${interstitial.timeoutClick})"
                            // The counter moves even though nothing was shown, which pushes the
                            // next chance to the following multiple. With countClick 3, a timeout
                            // rejection at 3 moves the counter to 4, and the next call allowed to
                            // show is the one that sees 6.
                            numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    } else {
                        val message =
                            "Don't show ads because the number of clicks is ${numberClick[cacheIdShowAds]} (${interstitial.countClick})"
                        // Every rejected call still counts as a click, which is how the counter
                        // reaches the next multiple.
                        numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        Log.d(TAG, "Interstitial $message")
                        callback.onShowFailed(message)
                    }
                } else {
                    val message =
                        "Don't show ads because the delay clicks is ${0 - numberClick[cacheIdShowAds]!!} (${interstitial.countClick})"
                    // Moving toward zero here is what ends the delay window after exactly
                    // delayCountClick rejected calls.
                    numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                    Log.d(TAG, "Interstitial $message")
                    callback.onShowFailed(message)
                }
            }
            // Entry-level count with the group-level timeout; the group timeout applies even when
            // statusTimeoutClick is false.
            interstitial.countClick != null -> {
                if (numberClick[cacheIdShowAds] == null) {
                    numberClick[cacheIdShowAds] = 0 - (interstitial.delayCountClick
                        ?: cacheAds!!.interstitials.delayCountClick)
                }
                if (numberClick[cacheIdShowAds]!! >= 0) {
                    if (numberClick[cacheIdShowAds]!! % interstitial.countClick!! == 0) {
                        val currentTime = System.currentTimeMillis()
                        val isEnoughTimeoutClick =
                            currentTime - lastInterstitialTimeClick >= cacheAds!!.interstitials.timeoutClick
                        if (isEnoughTimeoutClick) {
                            if (
                                ProxAds.instance.showInterstitialAds(
                                    activity,
                                    adUnitId!!,
                                    callback,
                                    interstitial.autoReload ?: cacheAds!!.interstitials.autoReload,
                                    interstitial.maxRetryAttempt
                                        ?: cacheAds!!.interstitials.maxRetryAttempt,
                                    interstitial.dialogLoading
                                        ?: cacheAds!!.interstitials.dialogLoading,
                                    "Interstitial"
                                )
                            ) numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        } else {
                            val message =
                                "Don't show ads because time between last 2 clicks is ${currentTime - lastInterstitialTimeClick} (${cacheAds!!.interstitials.timeoutClick})"
                            // Same counter advance on a timeout rejection as in the first branch,
                            // so the next chance is again the next multiple of the entry's
                            // countClick.
                            numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    } else {
                        val message =
                            "Don't show ads because the number of clicks is ${numberClick[cacheIdShowAds]} (${interstitial.countClick})"
                        numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        Log.d(TAG, "Interstitial $message")
                        callback.onShowFailed(message)
                    }
                } else {
                    val message =
                        "Don't show ads because the delay clicks is ${0 - numberClick[cacheIdShowAds]!!} (${interstitial.countClick})"
                    numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                    Log.d(TAG, "Interstitial $message")
                    callback.onShowFailed(message)
                }
            }
            // Entry-level timeout with the group-level count; the group count applies even when
            // statusCountClick is false.
            interstitial.timeoutClick != null -> {
                if (numberClick[cacheIdShowAds] == null) {
                    numberClick[cacheIdShowAds] = 0 - (interstitial.delayCountClick
                        ?: cacheAds!!.interstitials.delayCountClick)
                }
                if (numberClick[cacheIdShowAds]!! >= 0) {
                    // The cycle length comes from the group countClick, while the counter is still
                    // the one kept for this placement.
                    if (numberClick[cacheIdShowAds]!! % cacheAds!!.interstitials.countClick == 0) {
                        val currentTime = System.currentTimeMillis()
                        val isEnoughTimeoutClick =
                            currentTime - lastInterstitialTimeClick >= interstitial.timeoutClick!!
                        if (isEnoughTimeoutClick) {
                            if (
                                ProxAds.instance.showInterstitialAds(
                                    activity,
                                    adUnitId!!,
                                    callback,
                                    interstitial.autoReload ?: cacheAds!!.interstitials.autoReload,
                                    interstitial.maxRetryAttempt
                                        ?: cacheAds!!.interstitials.maxRetryAttempt,
                                    interstitial.dialogLoading
                                        ?: cacheAds!!.interstitials.dialogLoading,
                                    "Interstitial"
                                )
                            ) numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        } else {
                            val message =
                                "Don't show ads because time between last 2 clicks is ${currentTime - lastInterstitialTimeClick} (${interstitial.timeoutClick})"
                            numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    } else {
                        val message =
                            "Don't show ads because the number of clicks is ${numberClick[cacheIdShowAds]} (${cacheAds!!.interstitials.countClick})"
                        numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                        Log.d(TAG, "Interstitial $message")
                        callback.onShowFailed(message)
                    }
                } else {
                    val message =
                        "Don't show ads because the delay clicks is ${0 - numberClick[cacheIdShowAds]!!} (${cacheAds!!.interstitials.countClick})"
                    numberClick[cacheIdShowAds] = numberClick[cacheIdShowAds]!! + 1
                    Log.d(TAG, "Interstitial $message")
                    callback.onShowFailed(message)
                }
            }
            else -> {
                // Group rules apply only when the entry overrides neither value, and the group
                // status flags then choose which checks run.
                when {
                    cacheAds!!.interstitials.statusCountClick &&
                            cacheAds!!.interstitials.statusTimeoutClick -> {
                        // All placements handled by this branch share one counter, so calls on
                        // different ids advance the same cycle. The delay is seeded once, from
                        // whichever entry first reaches this point, using its delayCountClick if
                        // set, otherwise the group's.
                        if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] == null) {
                            numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                0 - (interstitial.delayCountClick
                                    ?: cacheAds!!.interstitials.delayCountClick)
                        }
                        if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! >= 0) {
                            // Count gate with the group countClick on the shared counter; the time
                            // gate below also uses group values only.
                            if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! % cacheAds!!.interstitials.countClick == 0) {
                                val currentTime = System.currentTimeMillis()
                                val isEnoughTimeoutClick =
                                    currentTime - lastInterstitialTimeClick >= cacheAds!!.interstitials.timeoutClick
                                if (isEnoughTimeoutClick) {
                                    if (
                                        ProxAds.instance.showInterstitialAds(
                                            activity,
                                            adUnitId!!,
                                            callback,
                                            interstitial.autoReload
                                                ?: cacheAds!!.interstitials.autoReload,
                                            interstitial.maxRetryAttempt
                                                ?: cacheAds!!.interstitials.maxRetryAttempt,
                                            interstitial.dialogLoading
                                                ?: cacheAds!!.interstitials.dialogLoading,
                                            "Interstitial"
                                        )
                                    ) numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                        numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                                } else {
                                    val message =
                                        "Don't show ads because time between last 2 clicks is ${currentTime - lastInterstitialTimeClick} (${cacheAds!!.interstitials.timeoutClick})"
                                    numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                        numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                                    Log.d(TAG, "Interstitial $message")
                                    callback.onShowFailed(message)
                                }
                            } else {
                                val message =
                                    "Don't show ads because the number of clicks is ${numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]} (${cacheAds!!.interstitials.countClick})"
                                numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                    numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                                Log.d(TAG, "Interstitial $message")
                                callback.onShowFailed(message)
                            }
                        } else {
                            val message =
                                "Don't show ads because the delay clicks is ${0 - numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!!} (${cacheAds!!.interstitials.countClick})"
                            numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    }
                    // Count-only policy: no time check is made, so every multiple of countClick
                    // after the delay is sent to the network.
                    cacheAds!!.interstitials.statusCountClick -> {
                        if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] == null) {
                            numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                0 - (interstitial.delayCountClick
                                    ?: cacheAds!!.interstitials.delayCountClick)
                        }
                        if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! >= 0) {
                            if (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! % cacheAds!!.interstitials.countClick == 0) {
                                // As in the other branches, the shared counter advances only on a
                                // true result, so a refused show is retried on the next call.
                                if (
                                    ProxAds.instance.showInterstitialAds(
                                        activity,
                                        adUnitId!!,
                                        callback,
                                        interstitial.autoReload
                                            ?: cacheAds!!.interstitials.autoReload,
                                        interstitial.maxRetryAttempt
                                            ?: cacheAds!!.interstitials.maxRetryAttempt,
                                        interstitial.dialogLoading
                                            ?: cacheAds!!.interstitials.dialogLoading,
                                        "Interstitial"
                                    )
                                ) numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                    numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                            } else {
                                val message =
                                    "Don't show ads because the number of clicks is ${numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]} (${cacheAds!!.interstitials.countClick})"
                                numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                    numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                                Log.d(TAG, "Interstitial $message")
                                callback.onShowFailed(message)
                            }
                        } else {
                            val message =
                                "Don't show ads because the delay clicks is ${0 - numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!!} (${cacheAds!!.interstitials.countClick})"
                            numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"]!! + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    }
                    // Time-only policy: no delay and no count gate. The shared counter is still
                    // advanced, with a 0 default because this branch never seeds it.
                    cacheAds!!.interstitials.statusTimeoutClick -> {
                        val currentTime = System.currentTimeMillis()
                        val isEnoughTimeoutClick =
                            currentTime - lastInterstitialTimeClick >= cacheAds!!.interstitials.timeoutClick
                        if (isEnoughTimeoutClick) {
                            // Showing depends only on the gap since lastInterstitialTimeClick
                            // reaching the group timeoutClick.
                            if (
                                ProxAds.instance.showInterstitialAds(
                                    activity,
                                    adUnitId!!,
                                    callback,
                                    interstitial.autoReload
                                        ?: cacheAds!!.interstitials.autoReload,
                                    interstitial.maxRetryAttempt
                                        ?: cacheAds!!.interstitials.maxRetryAttempt,
                                    interstitial.dialogLoading
                                        ?: cacheAds!!.interstitials.dialogLoading,
                                    "Interstitial"
                                )
                            ) numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] ?: 0) + 1
                        } else {
                            val message =
                                "Don't show ads because time between last 2 clicks is ${currentTime - lastInterstitialTimeClick} (${cacheAds!!.interstitials.timeoutClick})"
                            numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] =
                                (numberClick["ID_COUNT_CLICK_ALL_INTERSTITIALS"] ?: 0) + 1
                            Log.d(TAG, "Interstitial $message")
                            callback.onShowFailed(message)
                        }
                    }
                    else -> {
                        // With both group flags off and no entry overrides there is no frequency
                        // rule to apply, so the request is rejected and no counter is changed.
                        val message =
                            "Don't show ads because interstitials.statusCountClick/statusTimeoutClick = false and countClick/timeoutClick = null"
                        Log.d(TAG, "Interstitial $message")
                        callback.onShowFailed(message)
                    }
                }
            }
        }
    }

}
