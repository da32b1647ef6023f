/*
 * Sets AdmobOpenAppManager to the inter type with the config's inter id; a missing entry passes
 * null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads

private suspend fun setAdmobInterOpenAppId(config: Ads) {
    AdmobOpenAppManager.getInstance().openType = "inter"
    AdmobOpenAppManager.getInstance().setOpenAdsId(config.open_ads?.id_ads?.id_inter)
}
