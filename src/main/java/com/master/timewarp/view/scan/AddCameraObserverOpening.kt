package com.master.timewarp.view.scan

import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraInfo
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Marks the camera as opening; a new event is posted on every call, even if the camera is already
 * opening.
 */
internal object AddCameraObserverOpening : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.cameraInfo = eventOf(CameraInfo.OPENING)
    }
}
