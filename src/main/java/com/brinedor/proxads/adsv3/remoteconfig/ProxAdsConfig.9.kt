/*
 * Keeps remote-config state that maps placement keys to ad unit ids and click rates, and uses it
 * to load and show reward ads through the ProxAds singleton. Each public ad method first checks
 * isSetupSuccess. The init methods keep retrying every five seconds until setup succeeds, while
 * the show methods report an error through the callback and return. Once set up, a method finds
 * the stored key array that contains the given id and reads its MediationAds entry. The show
 * methods also count calls in numberClick, so an ad is requested only on every clickRate-th call,
 * and the mediation variants pick AdMob or MAX from isMediationType.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import kotlin.jvm.JvmStatic

class ProxAdsConfig {

    /**
     * Loads an AdMob reward ad for the placement whose key array contains id_show_ads, ignoring
     * clickRate and numberClick. Looper.myLooper()!! throws unless the calling thread has a
     * Looper, such as the main thread.
     */
    fun initAdmobRewardAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            // init runs only when no setup is in progress, but the delayed retry is scheduled
            // either way, so each call made while setting queues its own retry.
            if (!isSetting) {
                init(activity)
            }
            // Retry once the remote config has had time to load
            Handler(Looper.myLooper()!!).postDelayed({
                // Ends the retry chain once the activity is finishing or destroyed; otherwise the
                // method re-enters and, if setup has still not succeeded, schedules another retry
                // 5000 ms later.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initAdmobRewardAds(activity, id_show_ads)
                }
            }, 5000)
            return
        }
        var keys: Array<String>? = null
        // contains compares elements with equals, so id_show_ads must match one element exactly.
        // If several arrays match, the last one visited wins, and HashMap iteration order is
        // unspecified.
        for (key in locationMediationStorage.keys) {
            if (key.contains(id_show_ads)) {
                keys = key
            }
        }
        // The found array itself is the lookup key, so it hits the entry the loop visited; when
        // nothing matches, nothing is loaded.
        if (keys != null && locationMediationStorage[keys] != null) {
            ProxAds.getInstance()
                .initAdmobRewardAds(activity, locationMediationStorage[keys]!!.id)
        }
    }

    /**
     * Same retry flow as initAdmobRewardAds, but setup starts through initMediation and the load
     * goes to the network named by isMediationType. Any value other than "admob" or "max" loads
     * nothing and reports nothing.
     */
    fun initMediationRewardAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) {
                initMediation(activity)
            }
            // Retry once the remote config has had time to load
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initMediationRewardAds(activity, id_show_ads)
                }
            }, 5000)
            return
        }
        var keys: Array<String>? = null
        for (key in locationMediationStorage.keys) {
            if (key.contains(id_show_ads)) {
                keys = key
            }
        }
        if (keys != null && locationMediationStorage[keys] != null) {
            when (isMediationType) {
                "admob" -> {
                    ProxAds.getInstance()
                        .initAdmobRewardAds(activity, locationMediationStorage[keys]!!.id)
                }
                "max" -> {
                    ProxAds.getInstance()
                        .initMaxRewardAds(activity, locationMediationStorage[keys]!!.id)
                }
            }
        }
    }

    /**
     * Shows a MAX reward ad on every clickRate-th call for the placement. Without setup it never
     * retries: it reports an error, and starts init only when no setup is running.
     */
    fun showMaxRewardAds(activity: Activity, id_show_ads: String, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        var keys: Array<String>? = null
        for (key in locationMediationStorage.keys) {
            if (key.contains(id_show_ads)) {
                keys = key
            }
        }
        // numberClick must already hold a counter for the key, since nothing here creates one; a
        // key present only in locationMediationStorage is reported as not valid.
        if (keys != null && locationMediationStorage[keys] != null && numberClick[keys] != null) {
            // A null clickRate disables the placement without touching the counter.
            if (locationMediationStorage[keys]!!.clickRate == null) {
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            // Rejecting zero and negative rates also keeps the modulo below from dividing by zero.
            if (locationMediationStorage[keys]!!.clickRate!! <= 0) {
                callback?.onError("RemoteConfig: 'count_click' is not valid")
                return
            }
            numberClick[keys] = numberClick[keys]!! + 1
            // Example with clickRate 3: counters 1 and 2 report the skip message, 3 requests the
            // ad, 4 and 5 skip, and 6 requests again.
            if ((numberClick[keys]!! % locationMediationStorage[keys]!!.clickRate!!) == 0) {
                if (!ProxAds.getInstance()
                        .showMaxRewardAds(
                            activity, locationMediationStorage[keys]!!.id,
                            callback
                        )
                ) {
                    // Undoing the increment when no ad is shown makes the next call land on the
                    // same multiple and try again, e.g. 2 becomes 3, the show fails, the counter
                    // returns to 2, and the next call reaches 3.
                    numberClick[keys] = numberClick[keys]!! - 1
                }
            } else {
                callback?.onError(
                    "RemoteConfig: don't show ads because the number of clicks is " +
                            "${numberClick[keys]} (${locationMediationStorage[keys]!!.clickRate})"
                )
            }
        } else {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * Same click-rate flow as showMaxRewardAds, but the ad is shown through AdMob.
     */
    fun showAdmobRewardAds(activity: Activity, id_show_ads: String, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        var keys: Array<String>? = null
        for (key in locationMediationStorage.keys) {
            if (key.contains(id_show_ads)) {
                keys = key
            }
        }
        if (keys != null && locationMediationStorage[keys] != null && numberClick[keys] != null) {
            if (locationMediationStorage[keys]!!.clickRate == null) {
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            if (locationMediationStorage[keys]!!.clickRate!! <= 0) {
                callback?.onError("RemoteConfig: 'count_click' is not valid")
                return
            }
            numberClick[keys] = numberClick[keys]!! + 1
            if ((numberClick[keys]!! % locationMediationStorage[keys]!!.clickRate!!) == 0) {
                if (!ProxAds.getInstance()
                        .showAdmobRewardAds(
                            activity, locationMediationStorage[keys]!!.id,
                            callback
                        )
                ) {
                    numberClick[keys] = numberClick[keys]!! - 1
                }
            } else {
                callback?.onError(
                    "RemoteConfig: don't show ads because the number of clicks is " +
                            "${numberClick[keys]} (${locationMediationStorage[keys]!!.clickRate})"
                )
            }
        } else {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * Combines the click-rate flow with the network choice from isMediationType; setup starts
     * through initMediation instead of init.
     */
    fun showMediationRewardAds(activity: Activity, id_show_ads: String, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                initMediation(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        var keys: Array<String>? = null
        for (key in locationMediationStorage.keys) {
            if (key.contains(id_show_ads)) {
                keys = key
            }
        }
        if (keys != null && locationMediationStorage[keys] != null && numberClick[keys] != null) {
            if (locationMediationStorage[keys]!!.clickRate == null) {
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            if (locationMediationStorage[keys]!!.clickRate!! <= 0) {
                callback?.onError("RemoteConfig: 'count_click' is not valid")
                return
            }
            numberClick[keys] = numberClick[keys]!! + 1
            if ((numberClick[keys]!! % locationMediationStorage[keys]!!.clickRate!!) == 0) {
                when (isMediationType) {
                    "admob" -> {
                        if (!ProxAds.getInstance().showAdmobRewardAds(activity, locationMediationStorage[keys]!!.id, callback)) {
                            numberClick[keys] = numberClick[keys]!! - 1
                        }
                    }
                    "max" -> {
                        if (!ProxAds.getInstance().showMaxRewardAds(activity, locationMediationStorage[keys]!!.id, callback)) {
                            numberClick[keys] = numberClick[keys]!! - 1
                        }
                    }
                    else -> {
                        // An unknown network leaves the counter incremented, so with clickRate 3 a
                        // skipped show at 3 means the next request comes at 6.
                        callback?.onError("RemoteConfig: isMediationType = $isMediationType")
                    }
                }
            } else {
                callback?.onError(
                    "RemoteConfig: don't show ads because the number of clicks is " +
                            "${numberClick[keys]} (${locationMediationStorage[keys]!!.clickRate})"
                )
            }
        } else {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * isSetting marks setup in progress and isSetupSuccess a finished one; together they gate
     * every public ad method above.
     */
    private var isSetting = false
    private var isSetupSuccess = false
    /**
     * While this stays "unknown", the mediation init loads nothing and the mediation show reports
     * this value as an error.
     */
    private var isMediationType = "unknown"

    /**
     * Every map here is keyed by Array<String>, whose equals and hashCode are by identity, so a
     * lookup finds an entry only with the same array instance, as obtained by scanning keys.
     */
    private val collapsibleType: HashMap<Array<String>, String> = HashMap()
    /**
     * Per-placement call counter that the show methods compare against clickRate.
     */
    private val numberClick: HashMap<Array<String>, Int> = HashMap()
    private val locationMediationStorage = HashMap<Array<String>, MediationAds>()

    private val pendingPreloadNativeAdsStorage: HashMap<Array<String>, Int> = HashMap()
    private val pendingStyleNativeAdsStorage: HashMap<Array<String>, Int> = HashMap()

    private var statusSplash = false
    private var typeSplash: String? = null
    private var timeoutSplash = 0

    /**
     * Resets the per-placement maps and splash settings but leaves isSetting, isSetupSuccess and
     * isMediationType as they were.
     */
    private fun clearStorage() {
        locationMediationStorage.clear()
        pendingPreloadNativeAdsStorage.clear()
        pendingStyleNativeAdsStorage.clear()
        collapsibleType.clear()
        numberClick.clear()
        statusSplash = false
        typeSplash = null
        timeoutSplash = 0
    }

    companion object {
        private var INSTANCE: ProxAdsConfig? = null

        @JvmStatic
        val instance: ProxAdsConfig
            get() {
                // Creates the instance lazily; the second null check inside the lock stops a
                // thread that waited on the lock from replacing an instance another thread has
                // just made.
                if (INSTANCE == null) {
                    synchronized(ProxAdsConfig::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsConfig()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * id is the ad unit id passed to ProxAds. In the show methods a null clickRate disables the
     * placement, and a value of zero or less is reported as invalid.
     */
    inner class MediationAds(
        val id: String,
        val clickRate: Int?
    )
}
