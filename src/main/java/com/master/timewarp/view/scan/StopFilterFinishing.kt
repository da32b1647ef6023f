package com.master.timewarp.view.scan

import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Sets the filter to FINISHING while output is still being produced.
 */
internal object StopFilterFinishing : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.filterState = eventOf(FilterState.FINISHING)
    }
}
