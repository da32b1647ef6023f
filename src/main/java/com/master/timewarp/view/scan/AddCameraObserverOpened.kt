package com.master.timewarp.view.scan

import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraInfo
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Marks the camera as opened; each call wraps the state in a fresh event so observers see it even
 * if it repeats.
 */
internal object AddCameraObserverOpened : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.cameraInfo = eventOf(CameraInfo.OPENED)
    }
}
