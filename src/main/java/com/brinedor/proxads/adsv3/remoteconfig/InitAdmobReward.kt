/*
 * Hands a reward config's AdMob mediation id to the ProxAds singleton.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationReward

fun initAdmobReward(activity: Activity, reward: MediationReward) {
    // A null id throws NullPointerException.
    ProxAds.getInstance().initAdmobRewardAds(activity,reward.id_admob_mediation!!)
}
