/*
 * Sets MaxOpenAppManager to the inter type with the config's inter id; a missing entry passes
 * null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads

private suspend fun setMaxInterOpenAppId(config: Ads) {
    MaxOpenAppManager.getInstance().openType = "inter"
    MaxOpenAppManager.getInstance().setOpenAdsId(config.open_ads?.id_ads?.id_inter)
}
