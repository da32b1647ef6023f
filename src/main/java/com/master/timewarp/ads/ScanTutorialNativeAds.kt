/*
 * Shows tutorial native ads through AdsUtils, mapping each tutorial position to one of two ad ids
 * and a slot within it.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.widget.FrameLayout
import com.master.timewarp.dto.AdState
import com.master.timewarp.dto.NativeAdWrapper
import com.master.timewarp.utils.logd
import com.brinedor.ads.AdsUtils

/**
 * Shows native ads on the tutorial screens.
 */
object ScanTutorialNativeAds {

    @JvmStatic
    fun load(activity: Activity) {
        runCatching {
        }.onFailure {
            logd("Error in pre-load tutorial ads: ${it.message}")
        }
    }

    fun attach(activity: Activity, position: Int, container: FrameLayout) {
        // Positions 0 and 1 use the first id and every other position uses the second. position %
        // 2 picks the slot, so position 3 gives the second id, slot 1.
        val id = if (position in 0..1) "ID_Native_Tutorial12" else "ID_Native_Tutorial34"
        AdsUtils.showNativeAds(
            activity = activity,
            frAdsContainer = container,
            adsId = id,
            position = position % 2
        )
    }

    private fun NativeAdWrapper.showAdsWithShimmer(container: FrameLayout): Boolean {
        // Shows the ad only when one exists and its state is not LOAD_FAIL, and returns whether it
        // was shown.
        if (ads != null && state != AdState.LOAD_FAIL) {
            ads?.showAds(container)
            return true
        }
        return false
    }
}
