/*
 * Gates interstitial and native ad requests behind a remote setup step, then routes each request
 * to ProxAds using an ad id and settings looked up by a placement name. Callers pass an
 * id_show_ads string, which is matched against the string-array keys shared by the four maps.
 * Interstitial calls count clicks per placement and only show an ad on every clickRate-th click.
 * Native calls retry every five seconds until isSetupSuccess is true, then pass the stored style
 * and preload values. The mediation variants choose AdMob or MAX from isMediationType.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.callback.AdsCallback

class ProxAdsConfig {
    var isSetting = false
    var isSetupSuccess = false

    /**
     * Any value other than the two listed makes showMediationInterstitialAds report an error and
     * initMediationNativeAds do nothing.
     */
    private var isMediationType = "unknown" // admob | max
    /**
     * Lookups find the key array that contains id_show_ads. If several arrays contain it, the last
     * one in HashMap iteration order wins.
     */
    private val locationMediationStorage: HashMap<Array<String>, MediationAds> = hashMapOf()
    /**
     * Interstitial calls reject a placement with no entry here, even if it has a MediationAds
     * entry.
     */
    private val numberClick: HashMap<Array<String>, Int> = hashMapOf()
    private val pendingPreloadNativeAdsStorage: HashMap<Array<String>, Int> = hashMapOf()
    private val pendingStyleNativeAdsStorage: HashMap<Array<String>, Int> = hashMapOf()

    /**
     * A null clickRate disables the placement, a positive one is the click interval, and -4096
     * marks a native placement.
     */
    inner class MediationAds(val id: String, val clickRate: Int?)

    /**
     * Before setup succeeds, every call only reports an error, starting init first unless a setup
     * is already running. After that, the counter decides whether this click shows an ad.
     */
    fun showAdmobInterstitialAds(activity: Activity, id_show_ads: String, callback: AdsCallback?) {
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
            if (it.contains(id_show_ads)) key = it
        }

        // The key found by the scan is reused for every later lookup.
        if (key == null || locationMediationStorage[key] == null || numberClick[key] == null) {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
            return
        }

        if (locationMediationStorage[key]!!.clickRate == null) {
            callback?.onError("RemoteConfig: disable ads")
            return
        } else if (locationMediationStorage[key]!!.clickRate!! <= 0) {
            callback?.onError("RemoteConfig: 'count_click' is not valid")
            return
        } else {
            // With clickRate 3, clicks 1 and 2 report the counter and click 3 shows the ad, since
            // 3 % 3 == 0.
            numberClick[key] = numberClick[key]!! + 1
            if (numberClick[key]!! % locationMediationStorage[key]!!.clickRate!! == 0) {
                // When ProxAds returns false, the counter steps back, from 3 to 2, so the next
                // click tries to show the ad again.
                if (!ProxAds.getInstance().showAdmobInterstitialAds(activity, locationMediationStorage[key]!!.id, callback)) numberClick[key] = numberClick[key]!! - 1
            }
            else {
                callback?.onError("RemoteConfig: don't show ads because the number of clicks is ${numberClick[key].toString()} (${locationMediationStorage[key]!!.clickRate})")
            }
        }
    }

    /**
     * Follows the same counting as showAdmobInterstitialAds, but sets up through initMediation and
     * picks the ad network from isMediationType.
     */
    fun showMediationInterstitialAds(activity: Activity, id_show_ads: String, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                initMediation(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) key = it
        }

        if (key == null || locationMediationStorage[key] == null || numberClick[key] == null) {
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
            return
        }

        if (locationMediationStorage[key]!!.clickRate == null) {
            callback?.onError("RemoteConfig: disable ads")
            return
        } else if (locationMediationStorage[key]!!.clickRate!! <= 0) {
            callback?.onError("RemoteConfig: 'count_click' is not valid")
            return
        } else {
            numberClick[key] = numberClick[key]!! + 1
            if (numberClick[key]!! % locationMediationStorage[key]!!.clickRate!! == 0) {
                val isShowSuccess = when (isMediationType) {
                    "admob" -> ProxAds.getInstance().showAdmobInterstitialAds(activity, locationMediationStorage[key]!!.id, callback)
                    "max" -> ProxAds.getInstance().showMaxInterstitialAds(activity, locationMediationStorage[key]!!.id, callback)
                    else -> {
                        // This return leaves the incremented counter as it is, so the next show
                        // happens one click later than the interval.
                        callback?.onError("RemoteConfig: isMediationType = $isMediationType")
                        return
                    }
                }
                if (!isShowSuccess) numberClick[key] = numberClick[key]!! - 1
            }
            else {
                callback?.onError("RemoteConfig: don't show ads because the number of clicks is ${numberClick[key].toString()} (${locationMediationStorage[key]!!.clickRate})")
            }
        }
    }

    /**
     * Looper.myLooper()!! throws on a thread without a Looper, so this must run on a Looper thread
     * such as the main thread. The retry posts to that same looper every five seconds and stops
     * once the activity is finishing or destroyed.
     */
    fun initMaxNativeAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) init(activity)
            Handler(Looper.myLooper()!!).postDelayed({
                if (!(activity.isFinishing || activity.isDestroyed)) initMaxNativeAds(activity, id_show_ads)
            }, 5 * 1000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) key = it
        }

        // Unknown placements return silently, because native calls have no callback to report
        // through.
        if (key == null || locationMediationStorage[key] == null) return

        // native placements are stored with a clickRate of -4096
        if (locationMediationStorage[key]!!.clickRate == null
        || locationMediationStorage[key]!!.clickRate != -4096) return

        // The ad loads only when both a style and a preload value are stored for the placement.
        if (pendingStyleNativeAdsStorage[key] != null && pendingPreloadNativeAdsStorage[key] != null) {
            ProxAds.getInstance().initMaxNativeAds(activity, locationMediationStorage[key]!!.id, pendingStyleNativeAdsStorage[key]!!, pendingPreloadNativeAdsStorage[key]!!)
        }
    }

    /**
     * Works like initMaxNativeAds, but loads through ProxAds' AdMob native path.
     */
    fun initAdmobNativeAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) init(activity)
            Handler(Looper.myLooper()!!).postDelayed({
                if (!(activity.isFinishing || activity.isDestroyed)) initAdmobNativeAds(activity, id_show_ads)
            }, 5 * 1000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) key = it
        }

        if (key == null || locationMediationStorage[key] == null) return

        if (locationMediationStorage[key]!!.clickRate == null
            || locationMediationStorage[key]!!.clickRate != -4096) return

        if (pendingStyleNativeAdsStorage[key] != null && pendingPreloadNativeAdsStorage[key] != null) {
            ProxAds.getInstance().initAdmobNativeAds(activity, locationMediationStorage[key]!!.id, pendingStyleNativeAdsStorage[key]!!, pendingPreloadNativeAdsStorage[key]!!)
        }
    }

    /**
     * Sets up through initMediation, and once setup succeeds loads through AdMob or MAX according
     * to isMediationType. Any other type loads nothing.
     */
    fun initMediationNativeAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) initMediation(activity)
            Handler(Looper.myLooper()!!).postDelayed({
                if (!(activity.isFinishing || activity.isDestroyed)) initMediationNativeAds(activity, id_show_ads)
            }, 5 * 1000)
            return
        }

        var key: Array<String>? = null
        locationMediationStorage.keys.forEach {
            if (it.contains(id_show_ads)) key = it
        }

        if (key == null || locationMediationStorage[key] == null) return

        if (locationMediationStorage[key]!!.clickRate == null
            || locationMediationStorage[key]!!.clickRate != -4096) return

        if (pendingStyleNativeAdsStorage[key] != null && pendingPreloadNativeAdsStorage[key] != null) {
            when (isMediationType) {
                "admob" -> ProxAds.getInstance().initAdmobNativeAds(activity, locationMediationStorage[key]!!.id, pendingStyleNativeAdsStorage[key]!!, pendingPreloadNativeAdsStorage[key]!!)
                "max" -> ProxAds.getInstance().initMaxNativeAds(activity, locationMediationStorage[key]!!.id, pendingStyleNativeAdsStorage[key]!!, pendingPreloadNativeAdsStorage[key]!!)
            }
        }
    }

}
