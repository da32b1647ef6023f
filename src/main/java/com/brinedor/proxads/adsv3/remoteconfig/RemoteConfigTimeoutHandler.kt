/*
 * On a remote fetch timeout, logs it and applies the locally stored ads config instead, passing
 * the callback through.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import android.util.Log
import com.brinedor.proxads.adsv3.callback.LoadCallback

internal suspend fun ProxAdsConfig.handleRemoteConfigTimeout(activity: Activity, callback: LoadCallback?) {
    Log.d("ProxAdsConfig", "Remote: timeout")
    setupLocalDataAdsRemoteConfig(activity, callback)
}
