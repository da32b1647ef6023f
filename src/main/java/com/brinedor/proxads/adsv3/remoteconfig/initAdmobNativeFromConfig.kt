/*
 * Passes a config native entry's id, style and preload value to ProxAds AdMob native setup; any
 * null throws.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.Native

private suspend fun initAdmobNativeFromConfig(activity: Activity, native: Native) {
    ProxAds.getInstance().initAdmobNativeAds(activity, native.id_ads!!, native.style!!, native.preload!!)
}
