/*
 * Gates ad display on remotely configured settings and forwards each request to ProxAds with the
 * configured unit id. Every show method first checks isSetupSuccess. If setup is not done, it
 * reports an error and starts init or initMediation unless isSetting is already true; banner
 * methods also retry themselves every 5000 ms. Splash methods read the shared idSplash,
 * typeSplash, statusSplash and timeoutSplash fields, while banner methods look up a placement name
 * in locationMediationStorage and collapsibleType. The initAndShow methods chain setup and display
 * by calling the matching show method from a LoadCallback, and the mediation variants pick the
 * AdMob or MAX path from isMediationType.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.callback.AdsCallback
import com.brinedor.proxads.adsv3.callback.LoadCallback

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class ProxAdsConfig private constructor(){

    /**
     * Writable only inside this class; every show method refuses to act until it is true.
     */
    var isSetupSuccess = false
        private set
    /**
     * While true, show methods report "Task is setting" instead of starting another setup call.
     */
    var isSetting = false
        private set

    //mediation
    private val locationMediationStorage = HashMap<Array<String>, MediationAds>()
    /**
     * Read by the mediation methods. "admob" and "max" select a network; any other value,
     * including the starting "unknown", makes them report an error that names the value.
     */
    private var isMediationType = "unknown"
    /**
     * Shares its array keys with locationMediationStorage. Its value is passed to the AdMob banner
     * calls as collapsibleType and is null when the key has no entry.
     */
    private val collapsibleType = HashMap<Array<String>, String>()

    /**
     * Unit id for the splash; when null, the splash methods report an invalid-id error.
     */
    private var idSplash: String? = null
    /**
     * Only "inter" and "open" lead to a splash call; any other value, null included, reports
     * "'type' is not valid".
     */
    private var typeSplash: String? = null
    /**
     * When false, the splash methods report "disable ads" even though setup has succeeded.
     */
    private var statusSplash = false
    /**
     * Passed unchanged to ProxAds as the splash timeout. The initAndShow failure handlers also
     * treat a non-zero value as a reason to attempt showing.
     */
    private var timeoutSplash = 0

    /**
     * clickRate decides visibility in the banner methods: only -1 lets a banner show.
     */
    inner class MediationAds(val id:String, val clickRate: Int?)

    /**
     * Checks run in order: setup state, statusSplash, idSplash, then typeSplash. The first failing
     * check reports its error, and nothing is shown.
     */
    fun showMaxSplashAds(activity: Activity, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting)
                callback?.onError("RemoteConfig: Task is setting")
            else {
                // Starts setup without a callback, so this request is not retried; the caller gets
                // "error setting" at once and must call again later.
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        if (!statusSplash) {
            callback?.onError("RemoteConfig: disable ads")
            return
        }
        idSplash?.let {
            when (typeSplash) {
                "inter" -> {
                    ProxAds.instance.showMaxInterstitialSplashAds(activity, it, timeoutSplash, callback)
                }
                "open" -> {
                    ProxAds.instance.showMaxOpenSplashAds(activity, it, timeoutSplash, callback)
                }
                else -> {
                    callback?.onError("RemoteConfig: 'type' is not valid")
                }
            }
        } ?: apply {
            // Reached when idSplash is null.
            callback?.onError("RemoteConfig: 'id_inter_ads' or 'id_open_ads' is not valid")
        }
    }

    /**
     * Runs init with a callback so the splash is attempted as soon as loading finishes;
     * showMaxSplashAds then applies its usual checks.
     */
    fun initAndShowMaxSplashAds(activity: Activity, callback: AdsCallback?) {
        init(activity, object : LoadCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                showMaxSplashAds(activity, callback)
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                // Even after a failed load, a show is tried when an earlier setup succeeded or
                // timeoutSplash is non-zero. Example: setup never succeeded, timeoutSplash is 3000
                // and isSetting is false. showMaxSplashAds then starts init again and reports
                // "error setting" instead of the load failure message.
                if (isSetupSuccess || timeoutSplash != 0) {
                    showMaxSplashAds(activity, callback)
                    return
                }
                callback?.onError(message)
            }
        })
    }

    /**
     * Same flow as showMaxSplashAds, but hands the id to the AdMob splash calls.
     */
    fun showAdmobSplashAds(activity: Activity, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting)
                callback?.onError("RemoteConfig: Task is setting")
            else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        if (!statusSplash) {
            callback?.onError("RemoteConfig: disable ads")
            return
        }
        idSplash?.let {
            when (typeSplash) {
                "inter" -> {
                    ProxAds.instance.showAdmobInterstitialSplashAds(activity, it, timeoutSplash, callback)
                }
                "open" -> {
                    ProxAds.instance.showAdmobOpenSplashAds(activity, it, timeoutSplash, callback)
                }
                else -> {
                    callback?.onError("RemoteConfig: 'type' is not valid")
                }
            }
        } ?: apply {
            callback?.onError("RemoteConfig: 'id_inter_ads' or 'id_open_ads' is not valid")
        }
    }

    /**
     * AdMob counterpart of initAndShowMaxSplashAds, with the same fallback rule on load failure.
     */
    fun initAndShowAdmobSplashAds(activity: Activity, callback: AdsCallback?) {
        init(activity, object : LoadCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                showAdmobSplashAds(activity, callback)
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                if (isSetupSuccess || timeoutSplash != 0) {
                    showAdmobSplashAds(activity, callback)
                    return
                }
                callback?.onError(message)
            }
        })
    }

    /**
     * Same checks as the other splash methods, but setup goes through initMediation and the
     * network comes from isMediationType, which is checked before typeSplash.
     */
    fun showMediationSplashAds(activity: Activity, callback: AdsCallback?) {
        if (!isSetupSuccess) {
            if (isSetting)
                callback?.onError("RemoteConfig: Task is setting")
            else {
                initMediation(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            return
        }
        if (!statusSplash) {
            callback?.onError("RemoteConfig: disable ads")
            return
        }
        idSplash?.let {
            when (isMediationType) {
                "admob" -> {
                    when (typeSplash) {
                        "inter" -> {
                            ProxAds.instance.showAdmobInterstitialSplashAds(activity, it, timeoutSplash, callback)
                        }
                        "open" -> {
                            ProxAds.instance.showAdmobOpenSplashAds(activity, it, timeoutSplash, callback)
                        }
                        else -> {
                            callback?.onError("RemoteConfig: 'type' is not valid")
                        }
                    }
                }
                "max" -> {
                    when (typeSplash) {
                        "inter" -> {
                            ProxAds.instance.showMaxInterstitialSplashAds(activity, it, timeoutSplash, callback)
                        }
                        "open" -> {
                            ProxAds.instance.showMaxOpenSplashAds(activity, it, timeoutSplash, callback)
                        }
                        else -> {
                            callback?.onError("RemoteConfig: 'type' is not valid")
                        }
                    }
                }
                else -> {
                    // Example: before any network type has been set, this reports "RemoteConfig:
                    // isMediationType = unknown".
                    callback?.onError("RemoteConfig: isMediationType = $isMediationType")
                }
            }
        } ?: apply {
            callback?.onError("RemoteConfig: 'id_mediation' or 'typeSplash' is not valid")
        }
    }

    /**
     * Chains initMediation and showMediationSplashAds, with the same fallback on load failure as
     * the other initAndShow methods.
     */
    fun initAndShowMediationSplashAds(activity: Activity, callback: AdsCallback?) {
        initMediation(activity, object : LoadCallback() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                showMediationSplashAds(activity, callback)
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                if (isSetupSuccess || timeoutSplash != 0) {
                    showMediationSplashAds(activity, callback)
                    return
                }
                callback?.onError(message)
            }
        })
    }


    /**
     * id_show_ads is a placement name searched for inside the stored arrays, not an ad unit id;
     * the unit id comes from the matching MediationAds.
     */
    fun showMaxBannerAds(
        activity: Activity,
        container: FrameLayout,
        id_show_ads: String,
        callback: AdsCallback?,
        isAutoRefresh: Boolean = true,
        isShowAdsWhenLoaded: Boolean = true
    ) {
        if (!isSetupSuccess) {
            // Hidden first so no empty space shows while setup is pending.
            container.visibility = View.GONE
            if (isSetting) {
                callback?.onError("RemoteConfig: Task is setting")
            } else {
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            // Needs a thread with a Looper, since myLooper() is forced non-null. The method
            // reschedules itself every 5000 ms until setup succeeds, and the callback receives an
            // error on each pending attempt. The loop ends once the activity is finishing or
            // destroyed.
            Handler(Looper.myLooper()!!).postDelayed({
                if (activity.isFinishing || activity.isDestroyed)
                    return@postDelayed
                showMaxBannerAds(
                    activity,
                    container,
                    id_show_ads,
                    callback,
                    isAutoRefresh,
                    isShowAdsWhenLoaded
                )
            }, 5000)
            return
        }

        // Among arrays that contain the placement name, lastOrNull keeps the last one in HashMap
        // iteration order. That order does not follow insertion order, so a name listed under two
        // keys may resolve to either.
        val locationAdsShow = locationMediationStorage.keys.lastOrNull {
            it.contains((id_show_ads))
        }
        if (locationAdsShow != null && locationMediationStorage[locationAdsShow] != null) {
            // The banner is shown only when clickRate is exactly -1. Example: -1 shows the banner,
            // while null, 0 or 50 hide the container and report "disable ads".
            if (locationMediationStorage[locationAdsShow]!!.clickRate == null || locationMediationStorage[locationAdsShow]!!.clickRate != -1) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            // This method never sets the container visible, so an earlier GONE stays unless the
            // ProxAds call changes it.
            ProxAds.instance.showMaxBannerAds(
                activity,
                container,
                locationMediationStorage[locationAdsShow]!!.id,
                callback,
                isAutoRefresh,
                isShowAdsWhenLoaded
            )
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * Same lookup and clickRate rule as showMaxBannerAds, plus the collapsibleType stored for the
     * matched key; there is no auto-refresh parameter.
     */
    fun showAdmobBannerAds(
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
                init(activity)
                callback?.onError("RemoteConfig: error setting")
            }
            Handler(Looper.myLooper()!!).postDelayed({
                if (activity.isFinishing || activity.isDestroyed)
                    return@postDelayed
                showAdmobBannerAds(
                    activity,
                    container,
                    id_show_ads,
                    callback,
                    isShowAdsWhenLoaded
                )
            }, 5000)
            return
        }

        val locationAdsShow = locationMediationStorage.keys.lastOrNull {
            it.contains((id_show_ads))
        }
        if (locationAdsShow != null && locationMediationStorage[locationAdsShow] != null) {
            if (locationMediationStorage[locationAdsShow]!!.clickRate == null || locationMediationStorage[locationAdsShow]!!.clickRate != -1) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            ProxAds.instance.showAdmobBannerAds(
                activity,
                container,
                locationMediationStorage[locationAdsShow]!!.id,
                callback,
                collapsibleType = collapsibleType[locationAdsShow],
                isShowAdsWhenLoaded = isShowAdsWhenLoaded
            )
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }

    /**
     * Uses initMediation for setup and picks the banner network from isMediationType after the
     * placement and clickRate checks pass.
     */
    fun showMediationBannerAds(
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
                if (activity.isFinishing || activity.isDestroyed)
                    return@postDelayed
                showMediationBannerAds(
                    activity,
                    container,
                    id_show_ads,
                    callback,
                    isShowAdsWhenLoaded
                )
            }, 5000)
            return
        }

        val locationAdsShow = locationMediationStorage.keys.lastOrNull {
            it.contains((id_show_ads))
        }
        if (locationAdsShow != null && locationMediationStorage[locationAdsShow] != null) {
            if (locationMediationStorage[locationAdsShow]!!.clickRate == null || locationMediationStorage[locationAdsShow]!!.clickRate != -1) {
                container.visibility = View.GONE
                callback?.onError("RemoteConfig: disable ads")
                return
            }
            when (isMediationType) {
                "admob" -> {
                    ProxAds.instance.showAdmobBannerAds(
                        activity,
                        container,
                        locationMediationStorage[locationAdsShow]!!.id,
                        callback,
                        collapsibleType = collapsibleType[locationAdsShow],
                        isShowAdsWhenLoaded = isShowAdsWhenLoaded
                    )
                }
                "max" -> {
                    // Passes no isAutoRefresh, so the default of ProxAds.showMaxBannerAds applies;
                    // collapsibleType is not used on this path.
                    ProxAds.instance.showMaxBannerAds(
                        activity,
                        container,
                        locationMediationStorage[locationAdsShow]!!.id,
                        callback,
                        isShowAdsWhenLoaded = isShowAdsWhenLoaded
                    )
                }
                else -> {
                    // An unrecognised network hides the container, just like the other rejection
                    // paths.
                    container.visibility = View.GONE
                    callback?.onError("RemoteConfig: isMediationType = $isMediationType")
                }
            }
        } else {
            container.visibility = View.GONE
            callback?.onError("RemoteConfig: 'id_show_ads' is not valid")
        }
    }
}
