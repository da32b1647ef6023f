/*
 * Sets the shared MediationOpenAppManager to the "open" type and gives it the config's matching
 * open id.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.multiplemediation.MediationOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation

internal suspend fun SetupMediationOpenAppType(config: MultipleMediation) {
    MediationOpenAppManager.getInstance().openType = "open"
    // If any level of the open_ads chain is missing, null is passed as the id.
    MediationOpenAppManager.getInstance()
        .setOpenAdsId(config.open_ads?.id_mediation?.id_max_mediation?.id_open)
}
