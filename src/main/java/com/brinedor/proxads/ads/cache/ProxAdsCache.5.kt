/*
 * Decides whether a reward ad may be shown for a given show id and, if so, hands it to
 * ProxAds.getInstance().showRewardAds with settings taken from a cached Ads configuration. A
 * caller first stores the configuration through setCacheAds on the shared instance, then calls
 * showRewardAds for each user click. Every refusal is logged, reported through
 * callback.onShowFailed with a reason, and ends the call. The numberClick map keeps click counters
 * across calls, either per show id or under one shared key. Together with the time since
 * lastRewardTimeClick, these counters decide which clicks actually reach the ad SDK.
 */
package com.brinedor.proxads.ads.cache

import android.app.Activity
import android.util.Log
import com.brinedor.proxads.R
import com.brinedor.proxads.ads.ProxAds
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.ads.cache.data.Reward
import com.brinedor.proxads.ads.callback.ShowAdsCallback
import com.brinedor.purchase.billing.ProxPurchase

// Reward-ad display logic: checks purchase, debug flags, cached ads and click limits before showing a reward ad.
class ProxAdsCache {

    /**
     * Configuration that every check reads. It is null until setCacheAds is called, and
     * showRewardAds refuses to show anything while it is null.
     */
    private var cacheAds : Ads? = null
    internal fun getCacheAds(): Ads? {
        return cacheAds
    }

    /**
     * Replacing the configuration does not reset numberClick, so counters built under the old
     * settings keep their values, including any negative delay already stored.
     */
    internal fun setCacheAds(cacheAds: Ads?) {
        this.cacheAds = cacheAds
    }

    /**
     * Click counters keyed by idShowAds for rewards that define their own countClick or
     * timeoutClick, or by ID_COUNT_CLICK_ALL_REWARDS for rewards that rely on the rewards-level
     * limits. A counter starts at minus the delay count, so a negative value means clicks are
     * still inside the initial delay. Entries are created lazily and never removed here.
     */
    private val numberClick = hashMapOf<String, Int>()
    /**
     * Reference point for every timeout check, each of which compares System.currentTimeMillis()
     * minus this value with a timeout. It starts at 0L, and while it holds that value the distance
     * equals the full current epoch time.
     */
    private var lastRewardTimeClick: Long = 0L

    /**
     * Runs its gates in a fixed order: purchase, debug switch, configuration presence and status,
     * reward lookup, reward status, rewards status, then ad network. The first gate that fails
     * ends the call through onShowFailed. Only after all gates pass does throttling pick one of
     * four modes, depending on which limits the matched reward entry defines. Gate failures use
     * localized strings from the activity's resources, while ad-network and throttle refusals use
     * inline English text.
     */
    fun showRewardAds(
        activity: Activity,
        idShowAds: String,
        callback: ShowAdsCallback,
    ) {
        // check purchased
        if (ProxPurchase.getInstance().checkPurchased()) {
            // A purchase is checked first, so for a buyer no other state, including the click
            // counters, is ever touched.
            activity.getString(R.string._item_is_already_purchased).apply {
                Log.d(TAG, "Reward onShowFailed: $this")
                callback.onShowFailed(this)
            }

            return
        }

        // check is disable ads debug
        if (ProxAds.getInstance().isDisableAdsDebug == true) {
            // Compared with == true, so a null flag lets the flow continue.
            activity.getString(R.string._is_disable_ads_debug_is_true).apply {
                Log.d(TAG, "Reward onShowFailed: $this")
                callback.onShowFailed(this)
            }
            return
        }

        // check cache ads
        if (cacheAds == null) {
            activity.getString(R.string._cache_ads_is_null).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        // Only an explicit false blocks here; any other value continues to the lookup.
        if (cacheAds!!.status == false) {
            activity.getString(R.string._all_status_false).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        var key: String? = null
        var value: Reward? = null
        // Linear scan over the reward entries. The first entry whose idShowAds matches wins, so
        // later entries with the same id are ignored. When found, key equals the idShowAds
        // argument.
        for (item in cacheAds!!.rewards.values) {
            if (item.idShowAds == idShowAds) {
                value = item
                key = item.idShowAds
                break
            }
        }

        // check id show ads error
        if (key == null) {
            activity.getString(R.string._id_show_ads_is_error).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        // check cache null
        if (value == null) {
            activity.getString(R.string._cache_null).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        // check status
        if (value.status == false) {
            // As with the other status checks, only an explicit false on the matched entry refuses
            // the show.
            activity.getString(R.string._status_false).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        // check rewards.status
        if (cacheAds!!.rewards.status == false) {
            // This check runs after the lookup, so an unknown id is reported as an id error even
            // when all rewards are switched off.
            activity.getString(R.string._reward_status_false).apply {
                Log.d(TAG, "Reward $this")
                callback.onShowFailed(this)
            }
            return
        }
        // isAdsType picks which of the entry's ids is passed on. "admob" selects idAdmob and "max"
        // selects idMax. Any other value fails and returns before any counter is created or
        // changed.
        var idAdsValue: String? = when (ProxAds.getInstance().isAdsType) {
            "admob" -> {
                value.idAds.idAdmob
            }
            "max" -> {
                value.idAds.idMax
            }
            else -> {
                val err = "ProxAds.instance.isAdsType() error"
                Log.d(TAG, "Reward $err")
                callback.onShowFailed(err)
                return
            }
        }
        // Mode one: the entry defines both countClick and timeoutClick. Both limits come from the
        // entry, and the counter is kept per show id.
        if (value.countClick != null && value.timeoutClick != null) {
            if (numberClick[key] == null) {
                // The counter starts at minus the delay, taken from the entry's delayCountClick if
                // set and otherwise from the rewards-level value. For example, a delay of 2 stores
                // -2, so the first two clicks only count up to 0 and the third click is the first
                // that may show.
                numberClick[key] = 0 - (if (value.delayCountClick == null) cacheAds!!.rewards.delayCountClick else value.delayCountClick)!!.toInt()
            }
            // A negative counter means the click is still inside the delay. It fails, and the
            // counter moves one step toward zero.
            if (numberClick[key]!! >= 0) {
                    // A click may show only when the counter is a multiple of countClick. With
                    // delay 2 and countClick 3, the counter runs -2, -1, 0, so clicks 3, 6 and 9
                    // may show and the clicks between them are refused.
                    if ((numberClick[key]!!) % (value.countClick!!.toInt()) == 0) {
                        val timeDistance = System.currentTimeMillis() - lastRewardTimeClick
                        // Even on a counted multiple, the show also needs at least timeoutClick to
                        // have passed since lastRewardTimeClick.
                        if (timeDistance >= value.timeoutClick!!) {
                            // success
                            val check = ProxAds.getInstance().showRewardAds(
                                activity,
                                idAdsValue!!,
                                callback,
                                autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                                maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                                dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                                callSite = "Reward"
                            )
                            // The counter advances only when showRewardAds reports true. A false
                            // result leaves it on the multiple, so the next click tries again
                            // instead of waiting another countClick clicks.
                            if (check) numberClick[key] = numberClick[key]!! + 1
                        } else {
                            val err = "Don't show ads because time between last 2 clicks is $timeDistance (${value.timeoutClick})"
                            // A timeout refusal still advances the counter, moving it off the
                            // multiple. At counter 3 with countClick 3, a refusal makes it 4, and
                            // the next chance is at 6.
                            numberClick[key] = numberClick[key]!! + 1
                            Log.d(TAG, "Reward $err")
                            callback.onShowFailed(err)
                        }
                    } else {
                        val err =
                            "Don't show ads because the number of clicks is ${numberClick[key]} (${value.countClick})"
                        numberClick[key] = numberClick[key]!! + 1
                        Log.d(TAG, "Reward $err")
                        callback.onShowFailed(err)
                    }
            } else {
                val err =
                    "Don't show ads because the delay clicks is ${0 - numberClick[key]!!} (${value.countClick})"
                numberClick[key] = numberClick[key]!! + 1
                Log.d(TAG, "Reward $err")
                callback.onShowFailed(err)
            }
        } else if (value.countClick != null) {
            // Mode two: the count step comes from the entry, but the timeout comes from
            // rewards.timeoutClick. The counter is still kept per show id.
            if (numberClick[key] == null) {
                numberClick[key] = 0 - (if (value.delayCountClick == null) cacheAds!!.rewards.delayCountClick else value.delayCountClick)!!.toInt()
            }
            // Same delay and multiple rules as mode one, applied with the entry's countClick.
            if (numberClick[key]!! >= 0) {
                    if ((numberClick[key]!!) % (value.countClick!!.toInt()) == 0) {
                        val timeDistance = System.currentTimeMillis() - lastRewardTimeClick
                        // The rewards-level timeout applies here because the entry has none of its
                        // own.
                        if (timeDistance >= cacheAds!!.rewards.timeoutClick) {
                            // success
                            val check = ProxAds.getInstance().showRewardAds(
                                activity,
                                idAdsValue!!,
                                callback,
                                autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                                maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                                dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                                callSite = "Reward"
                            )
                            if (check) numberClick[key] = numberClick[key]!! + 1
                        } else {
                            val err = "Don't show ads because time between last 2 clicks is $timeDistance (${cacheAds!!.rewards.timeoutClick})"
                            numberClick[key] = numberClick[key]!! + 1
                            Log.d(TAG, "Reward $err")
                            callback.onShowFailed(err)
                        }
                    } else {
                        val err =
                            "Don't show ads because the number of clicks is ${numberClick[key]} (${value.countClick})"
                        numberClick[key] = numberClick[key]!! + 1
                        Log.d(TAG, "Reward $err")
                        callback.onShowFailed(err)
                    }
            } else {
                val err =
                    "Don't show ads because the delay clicks is ${0 - numberClick[key]!!} (${value.countClick})"
                numberClick[key] = numberClick[key]!! + 1
                Log.d(TAG, "Reward $err")
                callback.onShowFailed(err)
            }
        } else if (value.timeoutClick != null) {
            // Mode three: the timeout comes from the entry, while the count step comes from
            // rewards.countClick. The counter is kept per show id.
            if (numberClick[key] == null) {
                numberClick[key] = 0 - (if (value.delayCountClick == null) cacheAds!!.rewards.delayCountClick else value.delayCountClick)!!.toInt()
            }
            if (numberClick[key]!! >= 0) {
                // The rewards-level countClick is used as the divisor, since the entry defines no
                // count of its own.
                if ((numberClick[key]!!) % (cacheAds!!.rewards.countClick.toInt()) == 0) {
                    val timeDistance = System.currentTimeMillis() - lastRewardTimeClick
                    if (timeDistance >= value.timeoutClick!!) {
                        // success
                        val check = ProxAds.getInstance().showRewardAds(
                            activity,
                            idAdsValue!!,
                            callback,
                            autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                            maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                            dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                            callSite = "Reward"
                        )
                        if (check) numberClick[key] = numberClick[key]!! + 1
                    } else {
                        val err = "Don't show ads because time between last 2 clicks is $timeDistance (${value.timeoutClick!!})"
                        numberClick[key] = numberClick[key]!! + 1
                        Log.d(TAG, "Reward $err")
                        callback.onShowFailed(err)
                    }
                } else {
                    val err =
                        "Don't show ads because the number of clicks is ${numberClick[key]} (${cacheAds!!.rewards.countClick})"
                    numberClick[key] = numberClick[key]!! + 1
                    Log.d(TAG, "Reward $err")
                    callback.onShowFailed(err)
                }
            } else {
                val err =
                    "Don't show ads because the delay clicks is ${0 - numberClick[key]!!} (${cacheAds!!.rewards.countClick})"
                numberClick[key] = numberClick[key]!! + 1
                Log.d(TAG, "Reward $err")
                callback.onShowFailed(err)
            }
        } else {
            // Mode four: the entry defines neither limit, so the rewards-level switches decide.
            // All such rewards share one counter, meaning clicks on different show ids advance the
            // same count.
            if (cacheAds!!.rewards.statusCountClick && cacheAds!!.rewards.statusTimeoutClick) {
                if (numberClick[ID_COUNT_CLICK_ALL_REWARDS] == null) {
                    // The shared counter is created by whichever reward first reaches this point.
                    // That reward's delayCountClick, or the rewards default, then sets the delay
                    // for all rewards in this mode.
                    numberClick[ID_COUNT_CLICK_ALL_REWARDS] = 0 - (if (value.delayCountClick == null) cacheAds!!.rewards.delayCountClick else value.delayCountClick)!!.toInt()
                }
                if (numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! >= 0) {
                    if ((numberClick[ID_COUNT_CLICK_ALL_REWARDS]!!) % (cacheAds!!.rewards.countClick.toInt()) == 0) {
                        val timeDistance = System.currentTimeMillis() - lastRewardTimeClick
                        if (timeDistance >= cacheAds!!.rewards.timeoutClick) {
                            // success
                            val check = ProxAds.getInstance().showRewardAds(
                                activity,
                                idAdsValue!!,
                                callback,
                                autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                                maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                                dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                                callSite = "Reward"
                            )
                            // The shared counter advances on a successful show just as the per-id
                            // counters do, so a failed show leaves it on the multiple.
                            if (check) numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                                numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                        } else {
                            val err = "Don't show ads because time between last 2 clicks is $timeDistance (${cacheAds!!.rewards.timeoutClick})"
                            numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                                numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                            Log.d(TAG, "Reward $err")
                            callback.onShowFailed(err)
                        }
                    } else {
                        val err =
                            "Don't show ads because the number of clicks is ${numberClick[ID_COUNT_CLICK_ALL_REWARDS]} (${cacheAds!!.rewards.countClick})"
                        numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                            numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                        Log.d(TAG, "Reward $err")
                        callback.onShowFailed(err)
                    }
                } else {
                    val err =
                        "Don't show ads because the delay clicks is ${0 - numberClick[ID_COUNT_CLICK_ALL_REWARDS]!!} (${cacheAds!!.rewards.countClick})"
                    numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                        numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                    Log.d(TAG, "Reward $err")
                    callback.onShowFailed(err)
                }
            } else if (cacheAds!!.rewards.statusCountClick) {
                // Count-only variant: no time check is made, and a click shows whenever the shared
                // counter, once past the delay, is a multiple of rewards.countClick.
                if (numberClick[ID_COUNT_CLICK_ALL_REWARDS] == null) {
                    numberClick[ID_COUNT_CLICK_ALL_REWARDS] = 0 - (if (value.delayCountClick == null) cacheAds!!.rewards.delayCountClick else value.delayCountClick)!!.toInt()
                }
                if (numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! >= 0) {
                        if ((numberClick[ID_COUNT_CLICK_ALL_REWARDS]!!) % (cacheAds!!.rewards.countClick.toInt()) == 0) {
                            // The show happens directly once the count allows it, since this
                            // variant has no time gate.
                            val check = ProxAds.getInstance().showRewardAds(
                                activity,
                                idAdsValue!!,
                                callback,
                                autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                                maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                                dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                                callSite = "Reward"
                            )
                            if (check) numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                                numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                        } else {
                            val err =
                                "Don't show ads because the number of clicks is ${numberClick[ID_COUNT_CLICK_ALL_REWARDS]} (${cacheAds!!.rewards.countClick})"
                            numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                                numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                            Log.d(TAG, "Reward $err")
                            callback.onShowFailed(err)
                        }
                } else {
                    val err =
                        "Don't show ads because the delay clicks is ${0 - numberClick[ID_COUNT_CLICK_ALL_REWARDS]!!} (${cacheAds!!.rewards.countClick})"
                    numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                        numberClick[ID_COUNT_CLICK_ALL_REWARDS]!! + 1
                    Log.d(TAG, "Reward $err")
                    callback.onShowFailed(err)
                }
            } else if (cacheAds!!.rewards.statusTimeoutClick) {
                // Timeout-only variant: the decision rests solely on the elapsed time, and the
                // shared counter is never consulted.
                val timeDistance = System.currentTimeMillis() - lastRewardTimeClick
                if (timeDistance >= cacheAds!!.rewards.timeoutClick) {
                    // success
                    val check = ProxAds.getInstance().showRewardAds(
                        activity,
                        idAdsValue!!,
                        callback,
                        autoReload = if (value.autoReload == null) cacheAds!!.rewards.autoReload else value.autoReload!!,
                        maxRetryAttempt = if (value.maxRetryAttempt == null) cacheAds!!.rewards.maxRetryAttempt else value.maxRetryAttempt!!,
                        dialogLoading = if (value.dialogLoading == null) cacheAds!!.rewards.dialogLoading else value.dialogLoading!!,
                        callSite = "Reward"
                    )
                    // the shared counter is never initialised in timeout-only mode
                    if (check) numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                        (numberClick[ID_COUNT_CLICK_ALL_REWARDS] ?: 0) + 1
                } else {
                    val err = "Don't show ads because time between last 2 clicks is $timeDistance (${cacheAds!!.rewards.timeoutClick})"
                    // Refused clicks are counted too. In this variant the count does not affect
                    // the decision, but it carries over if the count switch is turned on later,
                    // because an existing entry is not reset to the delay value.
                    numberClick[ID_COUNT_CLICK_ALL_REWARDS] =
                        (numberClick[ID_COUNT_CLICK_ALL_REWARDS] ?: 0) + 1
                    Log.d(TAG, "Reward $err")
                    callback.onShowFailed(err)
                }
            } else {
                // With no limits on the entry and both rewards-level switches off, no throttle is
                // configured, and the click is refused rather than shown unconditionally.
                val err = "Don't show ads because rewards.statusCountClick/statusTimeoutClick = false and countClick/timeoutClick = null"
                Log.d(TAG, "Reward $err")
                callback.onShowFailed(err)
            }
        }
    }

    companion object {
        private const val TAG = "proxadscache"
        private const val ID_COUNT_CLICK_ALL_REWARDS = "ID_COUNT_CLICK_ALL_REWARDS"

        /**
         * Holds the single shared instance, created on first access to instance.
         */
        private var INSTANCE: ProxAdsCache? = null

        @JvmStatic
        val instance: ProxAdsCache
            get() {
                // The first null check avoids taking the lock once the instance exists. The second
                // check, inside the lock, stops two threads that both saw null from each creating
                // their own instance.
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

}
