// Stand-in for a phone's camera device under CameraX: it opens as soon as a use case is attached
// and closes when the last one leaves; while a Preview is attached it streams the frames of
// StandInCamera (see StandInCamera.streaming), the host having no sensor to read.
package com.master.timewarp.stub.camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class StandInCameraDevice(cameraId: String, lensFacing: Int, sensorOrientation: Int) : CameraInternal {
    private val info = Info(cameraId, lensFacing, sensorOrientation)
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val attached = LinkedHashSet<UseCase>()

    override fun open() = setState(CameraInternal.State.OPEN, CameraState.Type.OPEN)

    override fun close() = setState(CameraInternal.State.CLOSED, CameraState.Type.CLOSED)

    override fun release(): ListenableFuture<Void> {
        close()
        setState(CameraInternal.State.RELEASED, CameraState.Type.CLOSED)
        return Futures.immediateFuture(null)
    }

    override fun getCameraState(): Observable<CameraInternal.State> = state

    @Synchronized
    override fun attachUseCases(useCases: Collection<UseCase>) {
        useCases.filter { attached.add(it) }.forEach { it.onSessionStart() }
        if (attached.isNotEmpty()) open()
    }

    @Synchronized
    override fun detachUseCases(useCases: Collection<UseCase>) {
        useCases.filter { attached.remove(it) }.forEach { it.onSessionStop() }
        if (attached.isEmpty()) close()
    }

    override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE

    override fun getCameraInfoInternal(): CameraInfoInternal = info

    override fun onUseCaseActive(useCase: UseCase) {}

    override fun onUseCaseInactive(useCase: UseCase) {}

    override fun onUseCaseUpdated(useCase: UseCase) {}

    override fun onUseCaseReset(useCase: UseCase) {}

    @Synchronized
    private fun setState(internal: CameraInternal.State, public: CameraState.Type) {
        state.postValue(internal)
        info.cameraState.postValue(CameraState.create(public))
        StandInCamera.streaming = internal == CameraInternal.State.OPEN && attached.any { it is Preview }
    }

    class Info(
        private val cameraId: String,
        private val lensFacing: Int,
        private val sensorOrientation: Int
    ) : CameraInfoInternal {
        val cameraState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))

        override fun getCameraId(): String = cameraId

        override fun getLensFacing(): Int = lensFacing

        override fun getSensorRotationDegrees(): Int = getSensorRotationDegrees(Surface.ROTATION_0)

        override fun getSensorRotationDegrees(relativeRotation: Int): Int =
            CameraOrientationUtil.getRelativeImageRotation(
                CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation),
                sensorOrientation,
                lensFacing == CameraSelector.LENS_FACING_BACK
            )

        override fun getCameraState(): LiveData<CameraState> = cameraState

        override fun getImplementationType(): String = CameraInfo.IMPLEMENTATION_TYPE_FAKE

        override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888)

        override fun getSupportedResolutions(format: Int): List<Size> = SIZES

        override fun getSensorRect(): Rect = Rect(0, 0, SIZES[0].width, SIZES[0].height)

        override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)

        override fun getCameraQuirks(): Quirks = Quirks(emptyList())

        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY

        override fun getTimebase(): Timebase = Timebase.UPTIME

        override fun getCameraCharacteristics(): Any = this

        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null

        override fun hasFlashUnit(): Boolean = false

        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)

        override fun getZoomState(): LiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))

        override fun getExposureState(): ExposureState = NoExposure

        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}

        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}

        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()

        override fun isHighSpeedSupported(): Boolean = false

        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()

        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()

        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()

        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()

        override fun isPreviewStabilizationSupported(): Boolean = false

        override fun isVideoStabilizationSupported(): Boolean = false
    }

    private object NoExposure : ExposureState {
        override fun getExposureCompensationIndex(): Int = 0

        override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)

        override fun getExposureCompensationStep(): Rational = Rational.ZERO

        override fun isExposureCompensationSupported(): Boolean = false
    }

    companion object {
        /** The sensor's output sizes, largest first (landscape, as sensors are). */
        val SIZES = listOf(Size(640, 480), Size(320, 240))
        const val FRAME_RATE = 30
    }
}
