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
    constructor(filterInfo: Event<FilterInfo>, hasTrending: Event<Boolean>) :
            this(filterInfo = filterInfo, showTrendingBottomSheet = hasTrending)

    /**
     * Posts whether the trending bottom sheet is shown, as a new event on every call.
     */
    var hasTrending: Event<Boolean>
        get() = showTrendingBottomSheet
        set(value) {
            showTrendingBottomSheet = value
        }

    /**
     * Reads the current mode without consuming the filterInfo event, so it can be checked
     * repeatedly.
     */
    val isVideoMode get() = filterInfo.value.captureMode.value == CaptureMode.VIDEO

    /**
     * Resets the filter state to IDLE on each read; nothing is checked first.
     */
    val resetCameraState: Unit
        get() {
            filterState = eventOf(FilterState.IDLE)
        }

    /**
     * Marks the camera as opened; each read wraps the state in a fresh event so observers see it
     * even if it repeats.
     */
    val openCameraState: Unit
        get() {
            cameraInfo = eventOf(CameraInfo.OPENED)
        }

    /**
     * Marks the camera as opening; a new event is posted on every read, even if the camera is
     * already opening.
     */
    val openingCameraState: Unit
        get() {
            cameraInfo = eventOf(CameraInfo.OPENING)
        }

    /**
     * Marks the camera as failed; a new event is raised each time, so repeated errors still reach
     * observers.
     */
    val idleCameraState: Unit
        get() {
            cameraInfo = eventOf(CameraInfo.ERROR)
        }

    /**
     * Reports a generic camera error as a one-shot event.
     */
    val trySwitchCamState: Unit
        get() {
            cameraError =
                Exception("Some internal error occur when access into your camera").eventOf()
        }

    /**
     * Sets the filter to FINISHING while output is still being produced.
     */
    val stopFilterState: Unit
        get() {
            filterState = eventOf(FilterState.FINISHING)
        }

    /**
     * Marks the filter as finished, wrapped as a one-shot event.
     */
    val resetFilterState: Unit
        get() {
            filterState = FilterState.FINISHED.eventOf()
        }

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
