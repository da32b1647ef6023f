/*
 * Sets the delay time in the UI state and saves it to shared preferences, toggling it off when the
 * same delay is chosen again.
 */
package com.master.timewarp.view.scan

import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf
import com.master.timewarp.view.scan.state.CameraUiState

internal class ChangeDelayTime(private val delay: Int) : (CameraUiState) -> Unit {
    override fun invoke(uiState: CameraUiState) {
        var newDelay = delay
        // Choosing the current delay again turns the delay off
        if (newDelay == uiState.filterInfo.value.delayTime.value.toInt()) {
            newDelay = 0
        }
        // Example: choosing 3 while the current delay is 3 stores 0, while it is 5 stores 3.
        uiState.filterInfo.value.delayTime = eventOf(newDelay.toLong())
        SharePrefUtil.getInstance().setTimeDelay(newDelay)
    }
}
