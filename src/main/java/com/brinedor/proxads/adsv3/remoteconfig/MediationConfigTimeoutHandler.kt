/*
 * On a remote fetch timeout, logs it and applies the locally stored mediation config instead,
 * passing the callback through.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.util.Log
import com.brinedor.proxads.adsv3.callback.LoadCallback

internal suspend fun ProxAdsConfig.handleMediationConfigTimeout(activity: Activity, callback: LoadCallback?) {
    Log.d("ProxAdsConfig", "Remote: timeout")
    setupLocalDataMediationAdsRemoteConfig(activity, callback)
}
