/*
 * Passes the interstitial config's id_ads to the shared ProxAds instance's initMaxInterstitialAds;
 * a null id_ads throws NullPointerException from the !! assertion.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.Interstitial

internal suspend fun setupInterstitialAds(activity: Activity, interstitial: Interstitial) {
    ProxAds.getInstance().initMaxInterstitialAds(activity, interstitial.id_ads!!)
}
