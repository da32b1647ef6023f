/*
 * Marks the recorder as started and requests filter START only if the filter state is idle.
 */
package com.master.timewarp.view.scan

import android.util.Log

import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.camera.filter.isIdle
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.postValue

internal class BindPreviewStarted(private val viewModel: CameraXViewModel) : () -> Unit {
    override fun invoke() {
        Log.d("recorder", "on recorder start")
        viewModel.isStarted = true
        viewModel.cameraxUiState.postValue {
            // Non-idle states are left as they are, so a running filter is not restarted.
            if (filterState.value.isIdle())
                filterState = eventOf(FilterState.START)
        }
    }
}
