package com.master.timewarp.view.scan

import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraInfo
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Marks the camera as failed; a new event is raised each time, so repeated errors still reach
 * observers.
 */
internal object AddCameraObserverError : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.cameraInfo = eventOf(CameraInfo.ERROR)
    }
}
