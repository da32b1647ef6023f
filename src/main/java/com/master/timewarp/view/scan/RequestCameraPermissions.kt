package com.master.timewarp.view.scan

// Starts the camera preview once the required permissions are granted.
internal fun CameraXFragment.requestCameraPermissions() {
    // The camera is started only inside the grant callback, after permissions are granted, bound
    // to the view lifecycle.
    requestRequiredPermissions {
        val viewModel = cameraXViewModel
        val previewView = binding.previewCamera
        viewModel.initCamera(previewView, viewLifecycleOwner)
    }
}
