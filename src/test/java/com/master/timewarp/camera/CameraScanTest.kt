package com.master.timewarp.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.camera.core.CameraState
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.R
import com.master.timewarp.app
import com.master.timewarp.grantCameraPermissions
import com.master.timewarp.idleMain
import com.master.timewarp.model.MediaItem
import com.master.timewarp.start
import com.master.timewarp.startServer
import com.master.timewarp.stub.camera.StandInCamera
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.scan.CameraXFragment
import com.master.timewarp.waitUntil
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A photo scan over the stand-in camera's frames, which all differ: each band of the saved image
 * comes from the frame the camera gave when the line reached it (vertical, then a second scan
 * across at another speed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScanTest {
    @Test
    fun photoScanTakesEachBandFromItsOwnFrame() {
        startServer()
        grantCameraPermissions()
        val activity: MainActivity = start(Intent(app, MainActivity::class.java))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.cameraXFragment)
        scan(host, Orient.VERTICAL, speed = 79)
        host.navController.popBackStack()
        scan(host, Orient.HORIZONTAL, speed = 59)
    }

    private fun scan(host: NavHostFragment, orient: Orient, speed: Int) {
        val nav: NavController = host.navController
        waitUntil(20_000, "camera screen") { host.childFragmentManager.primaryNavigationFragment is CameraXFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as CameraXFragment
        val viewModel = fragment.cameraXViewModel
        waitUntil(20_000, "camera OPEN") {
            viewModel.preview != null && viewModel.camera?.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN
        }
        val info = viewModel.cameraxUiState.value!!.filterInfo.value
        if (info.captureMode.value == CaptureMode.VIDEO) viewModel.changeCaptureMode()
        if (info.orient.value != orient) viewModel.changeOrient()
        viewModel.changeScanSpeed(speed)
        idleMain()
        StandInCamera.reset()
        fragment.binding.btStartFilter.performClick()
        waitUntil(60_000, "preview after scan") { nav.currentDestination?.id == R.id.previewAfterFilterFragment }

        val item = nav.currentBackStackEntry!!.arguments!!.getParcelableArray("mediaItems")!!.single() as MediaItem
        val result = File(item.path).inputStream().use { BitmapFactory.decodeStream(it) }
        val band = speed + 1
        val bands = (if (orient == Orient.VERTICAL) 640 else 480) / band
        assertEquals("frames read", bands + 1, StandInCamera.nextIndex)
        for (k in listOf(0, bands / 2, bands - 1)) {
            val along = k * band + band / 2
            for (across in listOf(100, 240, 380)) {
                val (x, y) = if (orient == Orient.VERTICAL) across to along else along to across
                val own = distance(result, x, y, k)
                assertTrue("$orient band $k at ($x,$y): own frame off by $own", own <= 8)
                assertTrue("$orient band $k matches frame ${k + 1}", distance(result, x, y, k + 1) > own)
            }
        }
    }

    /**
     * How far the saved image's pixel for frame point (x, y) is from frame [index] there (or one
     * pixel beside it): the image is the 480x640 result scaled to cover the preview and centred.
     */
    private fun distance(result: Bitmap, x: Int, y: Int, index: Int): Int {
        val frame = StandInCamera.frame(index, 480, 640)
        val scale = max(result.width / 480f, result.height / 640f)
        val pixel = result.getPixel(
            (x * scale - (480 * scale - result.width) / 2).toInt(),
            (y * scale - (640 * scale - result.height) / 2).toInt()
        )
        return (-1..1).flatMap { dx -> (-1..1).map { dy -> frame.getPixel(x + dx, y + dy) } }.minOf { expected ->
            maxOf(
                abs(Color.red(pixel) - Color.red(expected)),
                abs(Color.green(pixel) - Color.green(expected)),
                abs(Color.blue(pixel) - Color.blue(expected))
            )
        }
    }
}
