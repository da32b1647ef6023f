/*
 * Logs a local load success, then calls onLoadSuccess on the callback only when it is non-null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.util.Log

import com.brinedor.proxads.adsv3.callback.LoadCallback

private suspend fun notifyLocalLoadSuccess(
    callback: LoadCallback?
) {
    Log.d("ProxAdsConfig", "Local: Task is successful")
    callback?.onLoadSuccess()
}
