/*
 * Calls ProxAds initMax with the application-level context, so no Activity is needed.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.multiplemediation.MultipleMediationApplication

fun initMax() {
    ProxAds.getInstance().initMax(MultipleMediationApplication.getInstance().applicationContext)
}
