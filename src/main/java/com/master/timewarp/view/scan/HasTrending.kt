package com.master.timewarp.view.scan

import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

/**
 * Posts whether the trending bottom sheet is shown, as a new event on every call.
 */
internal class HasTrending(private val value: Boolean) : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.showTrendingBottomSheet = eventOf(value)
    }
}
