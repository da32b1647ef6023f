/*
 * Switches MediationOpenAppManager to the "open" type, then gives it the config's id_open value.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.multiplemediation.MediationOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation

fun setOpenAdsIdForOpen(config: MultipleMediation) {
    MediationOpenAppManager.getInstance().setOpenType("open")
    // A null anywhere in the chain passes null to setOpenAdsId.
    MediationOpenAppManager.getInstance().setOpenAdsId(config.open_ads?.id_mediation?.id_admob_mediation?.id_open)
}
