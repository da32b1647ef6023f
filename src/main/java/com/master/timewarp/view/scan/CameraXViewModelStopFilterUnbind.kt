/*
 * Releases the camera state the view model holds: it unbinds all use cases from the provider,
 * detaches the analyzer, and nulls each stored camera reference.
 */
package com.master.timewarp.view.scan

object CameraXViewModelStopFilterUnbind : (CameraXViewModel) -> Unit {
    override fun invoke(viewModel: CameraXViewModel) {
        viewModel.cameraProvider?.unbindAll()
        viewModel.cameraProvider = null
        viewModel.preview?.onUnbind()
        viewModel.preview = null
        viewModel.cameraSelector = null
        viewModel.imageAnalysis?.onUnbind()
        viewModel.imageAnalysis?.clearAnalyzer()
        viewModel.imageAnalysis = null
    }
}
