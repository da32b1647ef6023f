/*
 * Passes a config reward entry's ad id to ProxAds MAX reward setup; a null id throws.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.Reward

private suspend fun initMaxRewardFromConfig(activity: Activity, reward: Reward) {
    ProxAds.getInstance().initMaxRewardAds(activity, reward.id_ads!!)
}
