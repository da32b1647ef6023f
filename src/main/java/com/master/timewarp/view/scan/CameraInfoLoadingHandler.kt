/*
 * Reacts to camera info updates by toggling the fragment's loading overlay: it is shown only while
 * the camera is OPENING.
 */
package com.master.timewarp.view.scan

import android.view.View
import com.master.timewarp.view.scan.state.CameraInfo

/**
 * Handler for camera info loading state changes.
 */
internal class CameraInfoLoadingHandler(
    private val cameraXFragment: CameraXFragment
) : (CameraInfo) -> Unit {

    override fun invoke(it: CameraInfo) {
        when (it) {
            CameraInfo.OPENING -> {
                cameraXFragment.binding!!.loadingArea.visibility = View.VISIBLE
            }

            else -> {
                // Every other value counts as ready, so the controls are restored and the overlay
                // is hidden.
                cameraXFragment.showCameraControls()
                cameraXFragment.binding!!.loadingArea.visibility = View.GONE
            }
        }
    }
}
