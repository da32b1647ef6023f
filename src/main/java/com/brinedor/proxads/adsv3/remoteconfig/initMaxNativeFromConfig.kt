/*
 * Passes a config native entry's id, style and preload value to ProxAds MAX native setup; any null
 * throws.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.Native

private suspend fun initMaxNativeFromConfig(activity: Activity, native: Native) {
    ProxAds.getInstance().initMaxNativeAds(activity, native.id_ads!!, native.style!!, native.preload!!)
}
