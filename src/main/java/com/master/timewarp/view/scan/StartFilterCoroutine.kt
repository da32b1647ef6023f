/*
 * Starts a filter capture: outside video mode it sets the filter state to START first, then passes
 * the preview's TextureView child and the recorder view to the view model's capture.
 */
package com.master.timewarp.view.scan

import android.view.TextureView
import android.view.View

import androidx.camera.view.PreviewView

import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.utils.eventOf
import com.master.timewarp.utils.postValue

internal class StartFilterCoroutine(
    private val viewModel: CameraXViewModel,
    private val previewView: PreviewView,
    private val recorderView: View,
) {
    suspend fun invoke() {
        if (viewModel.cameraxUiState.value!!.isVideoMode.not()) {
            viewModel.cameraxUiState.postValue { filterState = eventOf(FilterState.START) }
        }
        // If the first child is not a TextureView, nothing is captured.
        when(val childAt = previewView.getChildAt(0)) {
            is TextureView -> {
                viewModel.capture(childAt, recorderView)
            }
        }
    }
}
