/*
 * Initializes reward ads on the shared ProxAds instance from the config's id.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationReward

internal suspend fun SetupMediationReward(
    activity: Activity,
    it: MediationReward
) {
    // The non-null assertion throws if id_max_mediation is missing.
    ProxAds.getInstance().initMaxRewardAds(activity, it.id_max_mediation!!)
}
