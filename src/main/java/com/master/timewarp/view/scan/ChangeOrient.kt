/*
 * Flips the orientation between vertical and horizontal, then updates the UI state and saves the
 * new value to shared preferences.
 */
package com.master.timewarp.view.scan

import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

internal object ChangeOrient : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        // Any orientation other than VERTICAL becomes VERTICAL.
        val newOrient =
            if (uiState.filterInfo.value.orient.value == Orient.VERTICAL) Orient.HORIZONTAL else Orient.VERTICAL
        uiState.filterInfo.value.orient = eventOf(newOrient)
        SharePrefUtil.getInstance().setOrient(newOrient.orient)
    }
}
