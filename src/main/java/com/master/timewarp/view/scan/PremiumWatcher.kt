/*
 * Suspends while it collects the purchase state, handing every value to BtPremiumCollector.
 */
package com.master.timewarp.view.scan

import com.master.timewarp.ads.PurchaseHelper

internal class PremiumWatcher(private val cameraFragment: CameraXFragment)  {
 suspend fun run(){
     PurchaseHelper.isPurchased().collect(BtPremiumCollector(cameraFragment))
 }
}
