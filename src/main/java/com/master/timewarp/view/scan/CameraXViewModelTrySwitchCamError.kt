package com.master.timewarp.view.scan

import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Reports a generic camera error as a one-shot event.
 */
object CameraXViewModelTrySwitchCamError : (CameraUiState) -> Unit {
    override fun invoke(state: CameraUiState) {
        state.cameraError =
            Exception("Some internal error occur when access into your camera").eventOf()
    }
}
