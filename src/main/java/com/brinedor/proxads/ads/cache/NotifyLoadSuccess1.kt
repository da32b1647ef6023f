/*
 * Calls onLoadSuccess on the given callback on the main dispatcher, suspending until it returns; a
 * null callback does nothing.
 */
package com.brinedor.proxads.ads.cache

import com.brinedor.proxads.ads.callback.LoadAdsCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProxAdsCache.notifyLoadSuccess1(loadAdsCallback: LoadAdsCallback?) {
    withContext(Dispatchers.Main) {
        loadAdsCallback?.onLoadSuccess()
    }
}
