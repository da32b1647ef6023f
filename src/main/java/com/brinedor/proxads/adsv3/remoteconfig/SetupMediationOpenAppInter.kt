/*
 * Sets the shared MediationOpenAppManager to the "inter" type and gives it the config's matching
 * inter id.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.multiplemediation.MediationOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation

internal suspend fun SetupMediationOpenAppInter(config: MultipleMediation) {
    MediationOpenAppManager.getInstance().openType = "inter"
    // If any level of the open_ads chain is missing, null is passed as the id.
    MediationOpenAppManager.getInstance()
        .setOpenAdsId(config.open_ads?.id_mediation?.id_max_mediation?.id_inter)
}
