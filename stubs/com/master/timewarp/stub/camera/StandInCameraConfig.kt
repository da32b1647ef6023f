// Stand-in for CameraX's camera-camera2 back end (Camera2Config's default provider, named in the app
// manifest the way camera-camera2's library manifest names it): the host has no camera, so the
// factory offers one back and one front StandInCameraDevice, and each stream gets the first size
// CameraX picked for it from the device's resolutions.
package com.master.timewarp.stub.camera

import android.util.Size
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.stabilization.VideoStabilization

class StandInCameraConfig : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { context -> CameraUseCaseAdapter(context) }
        .build()
}

class StandInCameraFactory : CameraFactory {
    private val cameras = mapOf(
        "0" to StandInCameraDevice("0", CameraSelector.LENS_FACING_BACK, 90),
        "1" to StandInCameraDevice("1", CameraSelector.LENS_FACING_FRONT, 270)
    )
    private val coordinator = SingleCameraCoordinator()

    override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)

    override fun getAvailableCameraIds(): Set<String> = cameras.keys

    override fun getCameraCoordinator(): CameraCoordinator = coordinator

    /**
     * Returns null, where Camera2's factory returns its camera manager.
     */
    override fun getCameraManager(): Any? = null

    override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
        ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.Factory.create(it) })

    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

/**
 * One camera at a time: the stand-in offers no concurrent pairs.
 */
class SingleCameraCoordinator : CameraCoordinator {
    private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
    private var activeInfos: List<CameraInfo> = emptyList()

    override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()

    override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = activeInfos

    override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {
        activeInfos = cameraInfos
    }

    override fun getPairedConcurrentCameraId(cameraId: String): String? = null

    override fun getCameraOperatingMode(): Int = mode

    override fun setCameraOperatingMode(cameraOperatingMode: Int) {
        mode = cameraOperatingMode
    }

    override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}

    override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}

    override fun shutdown() {}

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}

/**
 * Every use case gets the first size CameraX chose for it from the device's resolutions.
 */
class StandInSurfaceManager : CameraDeviceSurfaceManager {
    /**
     * Every stream is classed as PREVIEW size whatever its actual size, where Camera2 classes each
     * size against the device's own size limits.
     */
    override fun transformSurfaceConfig(
        cameraMode: Int,
        cameraId: String,
        imageFormat: Int,
        size: Size,
        streamUseCase: StreamUseCase
    ): SurfaceConfig =
        SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW, streamUseCase)

    /**
     * Takes the first candidate size for each use case and never checks that the device supports
     * the combination, where Camera2 searches the supported combinations and throws when none
     * fits.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int,
        cameraId: String,
        existingSurfaces: List<AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        videoStabilization: VideoStabilization,
        hasVideoCapture: Boolean,
        isFeatureComboInvocation: Boolean,
        findMaxSupportedFrameRate: Boolean
    ): SurfaceStreamSpecQueryResult = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.mapValues { (_, sizes) -> StreamSpec.builder(sizes.first()).build() },
        existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
        StandInCameraDevice.FRAME_RATE
    )

    override fun onCamerasUpdated(cameraIds: List<String>) {}
}
