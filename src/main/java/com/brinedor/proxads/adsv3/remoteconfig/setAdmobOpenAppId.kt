/*
 * Sets AdmobOpenAppManager to the open type with the config's open id; a missing entry passes
 * null.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads

private suspend fun setAdmobOpenAppId(config: Ads) {
    AdmobOpenAppManager.getInstance().openType = "open"
    AdmobOpenAppManager.getInstance().setOpenAdsId(config.open_ads?.id_ads?.id_open)
}
