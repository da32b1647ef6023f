/*
 * Reacts to each purchase-state value by toggling the premium button and either tearing down or
 * reloading the camera screen's native ad.
 */
package com.master.timewarp.view.scan

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.master.timewarp.utils.dp
import kotlinx.coroutines.flow.FlowCollector

internal class BtPremiumCollector(private val cameraFragment: CameraXFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The binding is asserted non-null, so values must arrive only while the fragment's view
        // exists.
        cameraFragment.binding!!.btPremium.visibility = if(value) View.GONE else View.VISIBLE
        if(value){
            // Premium users get no native ad, so the bottom UI drops to the screen edge
            cameraFragment.native?.destroyAds()
            // Clearing the reference lets the non-premium branch load a fresh ad later.
            cameraFragment.native = null
            cameraFragment.binding!!.frNativeAds.removeAllViews()
            cameraFragment.binding!!.bottomUi.updateLayoutParams<ViewGroup.MarginLayoutParams>{
                setMargins(leftMargin,topMargin,rightMargin,24.dp)
            }
        }
        else{
            cameraFragment.sheetBehavior?.apply {
                // An ad is requested only when the bottom sheet is hidden and no ad is already
                // held, which avoids duplicate loads.
                if(state== BottomSheetBehavior.STATE_HIDDEN && cameraFragment.native == null) cameraFragment.loadNativeAds()
            }

        }

    }
}
