/*
 * Logs that local data was empty, then reports the same message as a load failure if callback is
 * non-null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.util.Log

import com.brinedor.proxads.adsv3.callback.LoadCallback

internal suspend fun SetupLocalDataMediationEmptyData(
    callback: LoadCallback?
) {
    Log.d("ProxAdsConfig", "Local: Empty data")
    callback?.onLoadFailed("Local: Empty data")
}
