/*
 * Switches to Dispatchers.Main before calling onLoadSuccess, so coroutines on background threads
 * can report success to UI code.
 */
package com.brinedor.proxads.ads.cache

import com.brinedor.proxads.ads.callback.LoadAdsCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProxAdsCache.notifyLoadSuccess2(loadAdsCallback: LoadAdsCallback?) {
    withContext(Dispatchers.Main) {
        loadAdsCallback?.onLoadSuccess()
    }
}
