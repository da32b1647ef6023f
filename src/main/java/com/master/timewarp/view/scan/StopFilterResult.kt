/*
 * Finishes a filter run: on success it appends the output file as a media item, posts the items
 * newest first, and releases the camera objects on the main dispatcher; on failure it does
 * nothing.
 */
package com.master.timewarp.view.scan

import androidx.lifecycle.viewModelScope

import com.master.timewarp.model.MediaItem
import com.master.timewarp.utils.eventOf

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StopFilterResult(
    private val mediaItems: MutableList<MediaItem>,
    private val outputFile: File,
    private val viewModel: CameraXViewModel,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            mediaItems.add(MediaItem(outputFile.absolutePath, 1))

            // reversed() posts a new list in newest-first order and leaves mediaItems in insertion
            // order.
            viewModel.stopFilterEvent.postValue(
                eventOf(
                    mediaItems.reversed()
                )
            )
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.cameraProvider?.unbindAll()
                viewModel.cameraProvider = null

                viewModel.preview?.onUnbind()
                viewModel.preview = null
                viewModel.cameraSelector = null

                // The analyzer is cleared before the reference is dropped.
                viewModel.imageAnalysis?.onUnbind()
                viewModel.imageAnalysis?.clearAnalyzer()
                viewModel.imageAnalysis = null
            }
        }
    }
}
