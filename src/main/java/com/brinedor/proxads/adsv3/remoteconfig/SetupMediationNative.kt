/*
 * Initializes native ads on the shared ProxAds instance from the config's id, style and preload
 * values.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.remoteconfig.config.MediationNative

internal suspend fun SetupMediationNative(activity: Activity, mn: MediationNative)  {
    // A null in any of the three fields throws here.
    ProxAds.getInstance().initMaxNativeAds(activity, mn.id_max_mediation!!, mn.style!!, mn.preload!!)
}
