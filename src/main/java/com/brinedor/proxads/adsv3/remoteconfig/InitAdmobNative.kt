/*
 * Forwards a native config's AdMob id, style and preload to ProxAds.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationNative

fun initAdmobNative(activity: Activity, mn: MediationNative) {
    // Any of these three being null throws NullPointerException.
    ProxAds.getInstance().initAdmobNativeAds(activity, mn.id_admob_mediation!!, mn.style!!, mn.preload!!)
}
