/*
 * Hands an interstitial config's AdMob mediation id to the ProxAds singleton.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationInterstitial

fun initAdmobInterstitial(activity: Activity, interstitial: MediationInterstitial) {
    // Throws NullPointerException when id_admob_mediation is null.
    ProxAds.getInstance().initAdmobInterstitialAds(activity,interstitial.id_admob_mediation!!)
}
