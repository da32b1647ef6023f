/*
 * Passes an exception's message, which may be null, to a non-null callback as a load failure.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.callback.LoadCallback

internal suspend fun SetupLocalDataAdsLoadFailed(
    callback: LoadCallback?,
    e: Exception
) {
    callback?.onLoadFailed(e.message)
}
