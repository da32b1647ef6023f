package com.master.timewarp.view.scan

import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Resets the filter state to IDLE on each call; nothing is checked first.
 */
internal object BindPreviewIdle : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.filterState = eventOf(FilterState.IDLE)
    }
}
