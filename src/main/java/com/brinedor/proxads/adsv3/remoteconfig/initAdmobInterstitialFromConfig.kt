/*
 * Passes a config interstitial's ad id to the shared ProxAds AdMob interstitial setup; a null id
 * throws.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.Interstitial

private suspend fun initAdmobInterstitialFromConfig(
    activity: Activity,
    interstitial: Interstitial
) {
    ProxAds.getInstance().initAdmobInterstitialAds(activity, interstitial.id_ads!!)
}
