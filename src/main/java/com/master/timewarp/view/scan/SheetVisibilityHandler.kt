/*
 * Shows or hides the trending bottom sheet: true attaches the fragment's adapter to the trending
 * list and collapses the sheet, and false hides the sheet.
 */
package com.master.timewarp.view.scan

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Handler for bottom sheet visibility changes.
 */
internal class SheetVisibilityHandler(
    private val cameraXFragment: CameraXFragment
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            // The adapter is assigned again on every show, before the sheet's state changes.
            cameraXFragment.binding!!.sheet!!.rvTrending.adapter = cameraXFragment.adapter
            cameraXFragment.sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            cameraXFragment.sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
