/*
 * Forwards each CaptureMode to the fragment's showCaptureMode, so a plain (CaptureMode) -> Unit
 * callback can drive it.
 */
package com.master.timewarp.view.scan

import com.master.gpuv.camerarecorder.CaptureMode

/**
 * Handler for showing capture mode.
 */
internal class ShowCaptureModeHandler(
    private val cameraXFragment: CameraXFragment
) : (CaptureMode) -> Unit {

    override fun invoke(it: CaptureMode) {
        cameraXFragment.showCaptureMode(it)
    }
}
