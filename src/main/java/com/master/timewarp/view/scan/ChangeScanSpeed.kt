/*
 * Applies the chosen scan speed to the UI state's filter info and saves it to shared preferences.
 */
package com.master.timewarp.view.scan

import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

internal class ChangeScanSpeed(private val newSpeed: Int) : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        uiState.filterInfo.value.speed = eventOf(newSpeed)
        SharePrefUtil.getInstance().setScanSpeed(newSpeed)
    }
}
