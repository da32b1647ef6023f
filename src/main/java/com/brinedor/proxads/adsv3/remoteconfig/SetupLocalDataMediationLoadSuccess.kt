/*
 * Logs a successful local load, then notifies a non-null callback through onLoadSuccess.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.util.Log

import com.brinedor.proxads.adsv3.callback.LoadCallback

internal suspend fun SetupLocalDataMediationLoadSuccess(
    callback: LoadCallback?
) {
    Log.d("ProxAdsConfig", "Local: Task is successful")
    callback?.onLoadSuccess()
}
