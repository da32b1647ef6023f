/*
 * Initializes interstitial ads on the shared ProxAds instance from the config's id.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationInterstitial

internal suspend fun SetupMediationInterstitial(
    activity: Activity,
    it: MediationInterstitial
) {
    // The non-null assertion throws if id_max_mediation is missing.
    ProxAds.getInstance().initMaxInterstitialAds(activity, it.id_max_mediation!!)
}
