package com.master.timewarp.view.scan.state

import com.master.gpuv.camerarecorder.CaptureMode
import com.master.timewarp.camera.filter.FilterState
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.eventOf

data class CameraUiState(
    var filterState: Event<FilterState> = eventOf(FilterState.IDLE),
    var filterInfo: Event<FilterInfo>,
    var cameraInfo: Event<CameraInfo> = eventOf(CameraInfo.CLOSE),

    var showTrendingBottomSheet: Event<Boolean> = eventOf(false),
    var cameraError: Event<Exception?> = eventOf(null),
) {
    /**
     * Reads the current mode without consuming the filterInfo event, so it can be checked
     * repeatedly.
     */
    fun isVideoMode() = filterInfo.value.captureMode.value == CaptureMode.VIDEO

    /**
     * Delegates to FilterInfo, which toggles the delay off when the same value is chosen again.
     */
    fun onDelayTimeChanged(delay: Int) = filterInfo.value.onDelayTimeChanged(delay)
    fun switchCam() = filterInfo.value.switchCam()

    /**
     * True only once cameraInfo holds OPENED; the default CLOSE keeps a fresh state not ready.
     */
    fun isCameraReady() = cameraInfo.value == CameraInfo.OPENED

}
