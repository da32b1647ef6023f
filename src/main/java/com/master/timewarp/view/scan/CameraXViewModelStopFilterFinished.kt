package com.master.timewarp.view.scan

import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Marks the filter as finished, wrapped as a one-shot event.
 */
object CameraXViewModelStopFilterFinished : (CameraUiState) -> Unit {
    override fun invoke(state: CameraUiState) {
        state.filterState = FilterState.FINISHED.eventOf()
    }
}
