/*
 * Routes ad requests for placement names to unit ids and per-placement rates held in
 * locationMediationStorage, then forwards them to ProxAds. Every entry point first checks
 * isSetupSuccess. While setup is pending, most entry points re-post themselves every 5000 ms until
 * setup succeeds or the activity is gone; showMaxInterstitialAds only reports an error and
 * returns. Once set up, each method finds the key array that contains the given id_show_ads and
 * reads its MediationAds. It then applies the rate rule for that ad format before delegating.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.callback.AdsCallback

class ProxAdsConfig {
    /**
     * Keys are arrays, which hash by identity, so lookups only succeed with the same array
     * instance taken from keys, as every method here does.
     */
    private val locationMediationStorage = hashMapOf<Array<String>, MediationAds>()
    private var isMediationType = "unknown" // admob or max

    /**
     * Holds one placement's unit id and its rate; a null clickRate makes the placement count as
     * disabled.
     */
    inner class MediationAds(
        val id: String,
        val clickRate: Int?
    )

    /**
     * Must be called on a thread with a Looper, because the retry path dereferences
     * Looper.myLooper() with !!.
     */
    fun showMaxMRECsAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        isAutoRefresh: Boolean = true,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        /**
         * When a setup is already running, only an error is reported; otherwise init is started.
         * Both paths hide the container and schedule a retry.
         */
        if (!isSetupSuccess) {
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }

            // The retry is skipped once the activity is finishing or destroyed, which ends the
            // 5000 ms polling loop.
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showMaxMRECsAds(
                        activity,
                        container,
                        id_show_ads,
                        callback,
                        isAutoRefresh,
                        isShowAdsWhenLoaded
                    )
                }
            }, 5000)
            return
        }

        /**
         * If several key arrays contain id_show_ads, the last one visited by forEach wins, because
         * each match overwrites key.
         */
        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }

        if (key == null || locationMediationStorage[key] == null) {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
            return
        }

        /**
         * For MRECs the rate is a switch and not a counter: only exactly -1 enables the ad, so
         * null, 0 or 5 all hide the container.
         */
        if (locationMediationStorage[key]?.clickRate == null || locationMediationStorage[key]?.clickRate != -1) {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: disable ads")
            return
        }

        ProxAds.getInstance().showMaxMRECsAds(
            activity,
            container,
            locationMediationStorage[key]!!.id,
            callback,
            isAutoRefresh,
            isShowAdsWhenLoaded
        )
    }

    /**
     * Repeats the setup and placement checks, but retries through initMediation instead of init.
     */
    fun showMediationMRECsAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (!isSetupSuccess) {
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                initMediation(activity)
                callback?.onError("RemoteConfig: error setting")
            }

            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showMediationMRECsAds(
                        activity,
                        container,
                        id_show_ads,
                        callback,
                        isShowAdsWhenLoaded
                    )
                }
            }, 5000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }

        if (key == null || locationMediationStorage[key] == null) {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
            return
        }

        if (locationMediationStorage[key]?.clickRate == null || locationMediationStorage[key]?.clickRate != -1) {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: disable ads")
            return
        }

        // Only the "max" type can show an MREC. The call goes through showMaxMRECsAds, which
        // repeats every check and uses its default isAutoRefresh of true.
        if (isMediationType == "max") {
            showMaxMRECsAds(
                activity,
                container,
                id_show_ads,
                callback,
                isShowAdsWhenLoaded = isShowAdsWhenLoaded
            )
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: isMediationType = $isMediationType")
        }

    }

    // ------------------------------- Maximum -------------------------------

    private var isSetupSuccess = false
    /**
     * Set while a setup task is running, so callers start at most one new setup instead of one per
     * request.
     */
    private var isSetting = false // to make sure just only check this task is setting or not
    /**
     * Counts calls per placement key, using the same array instances as locationMediationStorage.
     * A key missing here makes showMaxInterstitialAds report the placement as invalid.
     */
    private val numberClick = hashMapOf<Array<String>?, Int>()
    /**
     * Gives no callback and fails silently on an unknown placement; it only preloads the unit so a
     * later show can use it.
     */
    fun initMaxInterstitialAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) {
                init(activity)
            }
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initMaxInterstitialAds(activity, id_show_ads)
                }
            }, 5000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }
        if (key == null || locationMediationStorage[key] == null) {
            return
        }
        ProxAds.getInstance()
            .initMaxInterstitialAds(activity, locationMediationStorage[key]!!.id)
    }

    /**
     * Unlike the other entry points, it never schedules a retry; a call made before setup is
     * simply lost.
     */
    fun showMaxInterstitialAds(
        activity: Activity,
        id_show_ads: String,
        callback: AdsCallback?
    ) {
        if (!isSetupSuccess) {
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }

            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }

        // Also requires a counter entry in numberClick, so a placement configured without one can
        // never show.
        if (key == null || locationMediationStorage[key] == null || numberClick[key] == null) {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
            return
        }

        val clickRate = locationMediationStorage[key]?.clickRate
        if (clickRate == null) {
            callback?.onError("RemoteConfig: disable ads")
            return
        }
        // Rules out 0, which would otherwise make the modulo below throw, and negative rates such
        // as the -1 used to enable MRECs.
        if (clickRate <= 0) {
            callback?.onError("RemoteConfig: 'count_click' is not valid")
            return
        }

        // show ads
        numberClick[key] = numberClick[key]!! + 1
        // Shows on every clickRate-th call. With clickRate 3, calls 1 and 2 report the count, call
        // 3 shows, and calls 4 and 5 report again.
        if (numberClick[key]!! % clickRate == 0) {
            val result =
                ProxAds.getInstance()
                    .showMaxInterstitialAds(activity, locationMediationStorage[key]!!.id, callback)
            // show false -> not update num click
            if (!result) {
                // Rolls the counter back, so with clickRate 3 a failed show leaves it at 2 and the
                // very next call tries again.
                numberClick[key] = numberClick[key]!! - 1
            }

        } else {
            callback?.onError("RemoteConfig: don't show ads because the number of clicks is ${numberClick[key]} (${locationMediationStorage[key]!!.clickRate})")
        }
    }

    // ------------------------------- Admob -------------------------------

    fun initAdmobInterstitialAds(activity: Activity, id_show_ads: String) {
        // Follows the same wait-and-retry and silent lookup flow as the Max initializer, but
        // targets the AdMob interstitial.
        if (!isSetupSuccess) {
            if (!isSetting) {
                init(activity)
            }
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initAdmobInterstitialAds(activity, id_show_ads)
                }
            }, 5000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }
        if (key == null || locationMediationStorage[key] == null) {
            return
        }
        ProxAds.getInstance()
            .initAdmobInterstitialAds(activity, locationMediationStorage[key]!!.id)
    }

    // ------------------------------- Mediation -------------------------------

    fun initMediationInterstitialAds(activity: Activity, id_show_ads: String) {
        // Triggers initMediation rather than init, so the mediation type can be known before the
        // dispatch below.
        if (!isSetupSuccess) {
            if (!isSetting) {
                initMediation(activity)
            }
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initMediationInterstitialAds(activity, id_show_ads)
                }
            }, 5000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) {
                key = (it)
            }
        }
        if (key == null || locationMediationStorage[key] == null) {
            return
        }
        // Any type other than "admob" or "max", including the initial "unknown", matches no
        // branch, so nothing is initialized and no error is reported.
        when (isMediationType) {
            "admob" -> {
                ProxAds.getInstance().initAdmobInterstitialAds(
                    activity, locationMediationStorage[key]!!.id
                )
            }
            "max" -> {
                ProxAds.getInstance().initMaxInterstitialAds(
                    activity, locationMediationStorage[key]!!.id
                )
            }
        }
    }

}
