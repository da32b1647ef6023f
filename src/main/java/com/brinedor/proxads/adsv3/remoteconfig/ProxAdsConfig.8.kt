/*
 * Maps a requested location id to the ad id and click rate stored for that location, then passes
 * them to the ProxAds singleton to show, remove or load ads. Each show method checks the setup
 * flags first. While setup has not succeeded, it hides the container, reports an error, starts
 * init or initMediation unless one is already running, and posts itself again after five seconds
 * on the calling thread's looper. Once setup is done, it finds the key array that contains the id
 * and picks the AdMob or MAX call, with or without a click rate. The remove methods use the same
 * lookup but skip the setup check.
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
    // remote config data
    var isSetting = false
    /**
     * Gates every show method and initMaxRewardAds. While it is false, requests go into the retry
     * loop and the storage map is never read.
     */
    var isSetupSuccess = false
    /**
     * Read only by showMediationNativeAds and removeMediationNativeAds. Any value other than
     * "admob" or "max", including this initial "unknown", makes the show call fail with an error
     * and makes the remove call do nothing.
     */
    private var isMediationType = "unknown"

    /**
     * Inner, so each instance keeps a reference to its ProxAdsConfig. A null clickRate disables
     * the location, -4096 selects the overloads without a click rate, and any other value is
     * forwarded unchanged.
     */
    inner class MediationAds(val id: String, val clickRate: Int?)

    // Lưu location và mediation ID, clickRate tương ứng với location đó
    private val locationMediationStorage = HashMap<kotlin.Array<String>, MediationAds>()

    /**
     * Example: if a key arrayOf("home", "detail") maps to MediationAds("abc", 30), a call with
     * "detail" finds that key and forwards "abc", 30, maxRetryAttempt and isShowAdsWhenLoaded. If
     * 30 were -4096, only activity, container, "abc" and callback would be passed.
     */
    fun showMaxNativeAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        maxRetryAttempt: Int = 1,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        /**
         * The callback gets onError on every pass through this branch, so a listener may see one
         * error per five-second retry. Looper.myLooper()!! below throws if the calling thread has
         * no looper, so this must run on a looper thread such as the main thread.
         */
        if (!isSetupSuccess) {
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            // retry
            Handler(Looper.myLooper()!!).postDelayed({
                // This check ends the loop once the activity is finishing or destroyed. Otherwise
                // the loop repeats every 5000 ms with no attempt limit, because maxRetryAttempt is
                // only forwarded to ProxAds and is not used here.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showMaxNativeAds(
                        activity,
                        container,
                        id_show_ads,
                        callback,
                        maxRetryAttempt,
                        isShowAdsWhenLoaded
                    )
                }
            }, 5 * 1000)
            return
        }

        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        /**
         * Array keys compare by identity, so the id is found by scanning each array's contents.
         * The instance found here then works with get. If several arrays hold the id, the last one
         * in HashMap iteration order wins; if none does, including when the map is empty,
         * locationKey stays null.
         */
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        // Nếu tìm thấy locationKey thì hiện ads với mediation ID
        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            // Tested before the -4096 check, so the clickRate!! below cannot throw.
            if (locationMediationStorage[locationKey]!!.clickRate == null) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            // clickRate -4096: gọi không kèm clickRate
            if (locationMediationStorage[locationKey]!!.clickRate == -4096) {
                ProxAds.getInstance().showMaxNativeAds(
                    activity,
                    container,
                    locationMediationStorage[locationKey]!!.id,
                    callback,
                )
            } else {
                ProxAds.getInstance().showMaxNativeAds(
                    activity,
                    container,
                    locationMediationStorage[locationKey]!!.id,
                    locationMediationStorage[locationKey]!!.clickRate!!,
                    callback,
                    maxRetryAttempt,
                    isShowAdsWhenLoaded
                )
            }
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    // Hiện ads Admob
    fun showAdmobNativeAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        maxRetryAttempt: Int = 1,
        isShowAdsWhenLoaded: Boolean = true,
    ) {
        // Same setup gate and five-second retry as the MAX variant, but it re-posts
        // showAdmobNativeAds.
        if (!isSetupSuccess) {
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            // retry
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showAdmobNativeAds(
                        activity,
                        container,
                        id_show_ads,
                        callback,
                        maxRetryAttempt,
                        isShowAdsWhenLoaded
                    )
                }
            }, 5 * 1000)
            return
        }

        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        // Nếu tìm thấy locationKey thì hiện ads với mediation ID
        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            if (locationMediationStorage[locationKey]!!.clickRate == null) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            // Same -4096 rule as the MAX path. It selects the overload without click rate, retry
            // count or show flag.
            if (locationMediationStorage[locationKey]!!.clickRate == -4096) {
                ProxAds.getInstance().showAdmobNativeAds(
                    activity,
                    container,
                    locationMediationStorage[locationKey]!!.id,
                    callback,
                )
            } else {
                ProxAds.getInstance().showAdmobNativeAds(
                    activity,
                    container,
                    locationMediationStorage[locationKey]!!.id,
                    locationMediationStorage[locationKey]!!.clickRate!!,
                    callback,
                    maxRetryAttempt,
                    isShowAdsWhenLoaded
                )
            }
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    fun showMediationNativeAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        maxRetryAttempt: Int = 1,
        isShowAdsWhenLoaded: Boolean = true,
    ) {
        // Unlike the single-network methods, this gate starts initMediation rather than init.
        if (!isSetupSuccess) {
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                initMediation(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            // retry
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    showMediationNativeAds(
                        activity,
                        container,
                        id_show_ads,
                        callback,
                        maxRetryAttempt,
                        isShowAdsWhenLoaded
                    )
                }
            }, 5 * 1000)
            return
        }

        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        // Nếu tìm thấy locationKey thì hiện ads với mediation ID
        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            if (locationMediationStorage[locationKey]!!.clickRate == null) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            // The network is picked at show time from isMediationType, so a change to that field
            // after setup redirects later requests.
            if (isMediationType == "admob") {
                if (locationMediationStorage[locationKey]!!.clickRate == -4096) {
                    ProxAds.getInstance().showAdmobNativeAds(
                        activity,
                        container,
                        locationMediationStorage[locationKey]!!.id,
                        callback
                    )
                } else {
                    ProxAds.getInstance().showAdmobNativeAds(
                        activity,
                        container,
                        locationMediationStorage[locationKey]!!.id,
                        locationMediationStorage[locationKey]!!.clickRate!!,
                        callback,
                        maxRetryAttempt,
                        isShowAdsWhenLoaded
                    )
                }
            } else if (isMediationType == "max") {
                if (locationMediationStorage[locationKey]!!.clickRate == -4096) {
                    ProxAds.getInstance().showMaxNativeAds(
                        activity,
                        container,
                        locationMediationStorage[locationKey]!!.id,
                        callback,
                    )
                } else {
                    ProxAds.getInstance().showMaxNativeAds(
                        activity,
                        container,
                        locationMediationStorage[locationKey]!!.id,
                        locationMediationStorage[locationKey]!!.clickRate!!,
                        callback,
                        maxRetryAttempt,
                        isShowAdsWhenLoaded
                    )
                }
            } else {
                // Reached after a successful setup when isMediationType holds neither "admob" nor
                // "max". The message includes the current value.
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: isMediationType = $isMediationType")
            }
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * No setup check. Before the storage is filled, or for an id in no key array, nothing is
     * removed and no error is reported. The id passed on is the stored ad id, not id_show_ads.
     */
    fun removeAdmobNativeAds(id_show_ads: String) {
        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        // Tìm thấy location thì xóa ads với mediation ID tương ứng
        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            ProxAds.getInstance()
                .removeAdmobNativeAds(locationMediationStorage[locationKey]!!.id)
        }
    }

    /**
     * Same lookup and silent no-op rules as removeAdmobNativeAds, sent to the MAX removal.
     */
    fun removeMaxNativeAds(id_show_ads: String) {
        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        // Tìm thấy location thì xóa ads với mediation ID tương ứng
        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            ProxAds.getInstance().removeMaxNativeAds(locationMediationStorage[locationKey]!!.id)
        }
    }

    /**
     * Uses the same isMediationType switch as showMediationNativeAds. With any other value,
     * including "unknown", the call does nothing.
     */
    fun removeMediationNativeAds(id_show_ads: String) {
        if (isMediationType == "admob") {
            removeAdmobNativeAds(id_show_ads)
        } else if (isMediationType == "max") {
            removeMaxNativeAds(id_show_ads)
        }
    }

    /**
     * Has no callback, so failures are silent. While setup is pending it only retries every five
     * seconds, and it does not hide anything or test clickRate for null.
     */
    fun initMaxRewardAds(activity: Activity, id_show_ads: String) {
        if (!isSetupSuccess) {
            if (!isSetting) {
                init(activity)
            }
            // retry
            Handler(Looper.myLooper()!!).postDelayed({
                if (!activity.isFinishing && !activity.isDestroyed) {
                    initMaxRewardAds(activity, id_show_ads)
                }
            }, 5 * 1000)
            return
        }

        // Lấy key tương ứng với location
        var locationKey: kotlin.Array<String>? = null
        locationMediationStorage.keys.forEach { k ->
            if (k.contains(id_show_ads)) {
                locationKey = k
            }
        }

        if (locationKey != null && locationMediationStorage[locationKey] != null) {
            // Only the stored id is passed, so the location's clickRate has no effect on reward
            // ads.
            ProxAds.getInstance().initMaxRewardAds(activity, locationMediationStorage[locationKey]!!.id)
        }
    }

}
