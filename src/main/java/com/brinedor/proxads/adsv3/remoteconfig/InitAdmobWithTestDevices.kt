/*
 * Initializes AdMob with the application context and the config's test device list.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.multiplemediation.MultipleMediationApplication
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation

fun initAdmobWithTestDevices(config: MultipleMediation) {
    ProxAds.getInstance().initAdmob(
        MultipleMediationApplication.getInstance().applicationContext,
        config.list_test_device?.toList() ?: emptyList()
    )
}
