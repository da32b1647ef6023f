/*
 * Sets MaxOpenAppManager to the open type with the config's open id; a missing entry passes null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads

private suspend fun setMaxOpenAppId(config: Ads) {
    MaxOpenAppManager.getInstance().openType = "open"
    MaxOpenAppManager.getInstance().setOpenAdsId(config.open_ads?.id_ads?.id_open)
}
