/*
 * Every test drives CameraXFragment inside MainActivity's NavHostFragment. openCamera starts the
 * activity and navigates to the camera. cameraScreen waits for the fragment and an OPEN camera and
 * sets photo or video mode. Pressing btStartFilter then runs a scan until
 * previewAfterFilterFragment shows, and results are read from that destination's mediaItems
 * argument. StandInCamera is shared: reset zeroes nextIndex, which then counts the frames read,
 * and frame(index, w, h) rebuilds any frame so distance can compare pixels.
 */
package com.master.timewarp.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.camera.core.CameraState
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.R
import com.master.timewarp.app
import com.master.timewarp.grantCameraPermissions
import com.master.timewarp.idleMain
import com.master.timewarp.layOut
import com.master.timewarp.model.MediaItem
import com.master.timewarp.row
import com.master.timewarp.start
import com.master.timewarp.startServer
import com.master.timewarp.stub.camera.StandInCamera
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.scan.BottomSheetTrendingAdapter
import com.master.timewarp.view.scan.CameraXFragment
import com.master.timewarp.view.scan.sound.ChooseSoundAdapter
import com.master.timewarp.view.scan.sound.ChooseSoundFragment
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
 * across at another speed). The delay's countdown, a video scan through the recorder, and the
 * sound chosen for videos.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraScanTest {
    /**
     * Two scans on one host: popping the preview returns to the camera screen, and cameraScreen
     * waits for it again before the horizontal scan.
     */
    @Test
    fun photoScanTakesEachBandFromItsOwnFrame() {
        val host = openCamera()
        scan(host, Orient.VERTICAL, speed = 79)
        host.navController.popBackStack()
        scan(host, Orient.HORIZONTAL, speed = 59)
    }

    @Test
    fun delayCountsDownBeforeTheScan() {
        val fragment = cameraScreen(openCamera(), CaptureMode.PHOTO)
        val ui = fragment.binding
        // 5s is chosen first, so the checks below show that the later 3s press replaces it.
        ui.btTimeDuration.performClick()
        ui.btDelay5s.performClick()
        idleMain()
        ui.btDelay3s.performClick()
        idleMain()
        assertEquals("3s", ui.tvDelayTime.text.toString())
        assertTrue(ui.btDelay3s.isSelected && !ui.btDelay5s.isSelected)

        val posted = mutableListOf<Int>()
        val framesDuringCountdown = mutableListOf<Int>()
        // Records every delayTime value, including any value already held when observing starts;
        // frames read while the value is positive go into framesDuringCountdown.
        fragment.cameraXViewModel.delayTime.observeForever {
            posted += it
            if (it > 0) framesDuringCountdown += StandInCamera.nextIndex
        }
        val shown = mutableListOf<String>()
        StandInCamera.reset()
        ui.btStartFilter.performClick()
        // Each turn also samples the countdown label and keeps each new visible text once; the
        // wait ends when a frame has been read and at least five delay values have been posted.
        waitUntil(10_000, "scan after the countdown") {
            val text = ui.tvDelayCountDown.text.toString()
            if (ui.tvDelayCountDown.visibility == View.VISIBLE && shown.lastOrNull() != text) shown += text
            StandInCamera.nextIndex > 0 && posted.size > 4
        }
        // The countdown runs in milliseconds between two -1 values, one second per step for the 3s
        // delay.
        assertEquals(listOf(-1, 3000, 2000, 1000, -1), posted)
        assertEquals(listOf("3", "2", "1"), shown)
        // Three zeros mean no frame was read while the countdown ran.
        assertEquals(listOf(0, 0, 0), framesDuringCountdown)
        assertEquals(View.GONE, ui.tvDelayCountDown.visibility)

        // Back after the scan has started returns the screen to its idle look: bottom controls
        // shown, loading hidden.
        fragment.onBackPressed()
        idleMain()
        assertEquals(View.VISIBLE, ui.bottomUi.visibility)
        assertEquals(View.GONE, ui.loadingArea.visibility)
        // Pressing the already selected 3s turns the delay off, and SharePrefUtil then stores 0.
        ui.btDelay3s.performClick()
        idleMain()
        assertEquals("Off", ui.tvDelayTime.text.toString())
        assertEquals(0L, SharePrefUtil.getInstance().timeDelay)

        fragment.cameraXViewModel.changeScanSpeed(79)
        ui.btStartFilter.performClick()
        waitUntil(60_000, "preview after a second scan") {
            NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.previewAfterFilterFragment
        }
    }

    /**
     * The recorder's input surface can be locked only under legacy graphics (natively it counts as
     * released), so here the drawer's frames go into a canvas that keeps nothing; no MP4 is encoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun videoScanFeedsTheRecorderAndOpensThePreview() {
        val host = openCamera()
        val fragment = cameraScreen(host, CaptureMode.VIDEO)
        fragment.cameraXViewModel.changeScanSpeed(79)
        idleMain()
        fragment.binding.btStartFilter.performClick()
        waitUntil(60_000, "preview after scan") { host.navController.currentDestination?.id == R.id.previewAfterFilterFragment }

        // Two items come back: first type 1 with an .mp4 path, then type 0, a non-empty .png file;
        // for the video only the name is checked.
        val items = host.navController.currentBackStackEntry!!.arguments!!.getParcelableArray("mediaItems")!!.map { it as MediaItem }
        assertEquals(listOf(1, 0), items.map { it.type })
        assertTrue(items[0].path, items[0].path.endsWith(".mp4"))
        assertTrue(items[1].path, items[1].path.endsWith(".png") && File(items[1].path).length() > 0)
        // Reflection reaches cameraXViewModel.recorder.mViewRecorder.frameCount; a count above one
        // means frames kept reaching the recorder's surface during the scan.
        val recorder = fragment.cameraXViewModel.field("recorder").field("mViewRecorder")
        val frames = recorder.field("frameCount") as Int
        assertTrue("frames drawn onto the recorder's surface: $frames", frames > 1)
    }

    @Test
    fun chosenSoundIsKeptForTheNextVideoScan() {
        val host = openCamera()
        cameraScreen(host, CaptureMode.VIDEO).binding.btChooseSound.performClick()
        waitUntil(10_000, "choose sound") { host.childFragmentManager.primaryNavigationFragment is ChooseSoundFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_sound)
        val adapter = list.adapter as ChooseSoundAdapter
        // Ten sounds with ten distinct names, so position 7 picks out one sound.
        waitUntil(5_000, "sounds listed") { adapter.itemCount == 10 }
        val sounds = adapter.currentList.map { it.sound }
        assertEquals(10, sounds.map { it.name }.distinct().size)
        // Three taps on row 7 switch playback on, off and on; each wait lays the list out again so
        // rows rebind to the diffed list.
        for (playing in listOf(true, false, true)) {
            list.row(7).performClick()
            waitUntil(10_000, "sound 8 playing: $playing") { list.layOut(); adapter.currentList[7].isPlaying == playing }
        }
        assertTrue(adapter.currentList[7].isChosen)
        screen.findViewById<View>(R.id.bt_add).performClick()
        waitUntil(10_000, "back on the camera") { host.childFragmentManager.primaryNavigationFragment is CameraXFragment }

        // Row 7 is stored as id "8".
        assertEquals("8", SharePreferenceExt.chosenSoundId)
        val camera = host.childFragmentManager.primaryNavigationFragment as CameraXFragment
        // soundPath may change after the return, so the test waits for it to equal the chosen
        // sound's pathSound.
        waitUntil(5_000, "the camera's sound") { camera.cameraXViewModel.soundPath == sounds[7].pathSound }
        assertTrue(camera.hasSound)
        val chosen = app.assets.open("sound_8.mp3").use { it.readBytes() }
        // The file at soundPath holds the same bytes as the asset sound_8.mp3.
        assertTrue(File(camera.cameraXViewModel.soundPath).readBytes().contentEquals(chosen))
    }

    @Test
    fun trendingSheetRowsKeepTheItemSize() {
        val sheet = RecyclerView(app).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app) }
        val row = BottomSheetTrendingAdapter(app) { _, _ -> }.onCreateViewHolder(sheet, 0).itemView
        // A row created with the sheet as its parent keeps _120sdp as its fixed height.
        assertEquals(app.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._120sdp), row.layoutParams.height)
    }

    /** Home's camera screen, opened as the app opens it. */
    private fun openCamera(): NavHostFragment {
        // The server serves the home feed, and camera and audio are granted before the activity
        // starts, so they are already held when the camera screen opens.
        startServer()
        grantCameraPermissions()
        val activity: MainActivity = start(Intent(app, MainActivity::class.java))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.cameraXFragment)
        return host
    }

    /** The camera screen once its camera is open, switched to [mode]. */
    private fun cameraScreen(host: NavHostFragment, mode: CaptureMode): CameraXFragment {
        waitUntil(20_000, "camera screen") { host.childFragmentManager.primaryNavigationFragment is CameraXFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as CameraXFragment
        val viewModel = fragment.cameraXViewModel
        waitUntil(20_000, "camera OPEN") {
            // Both a Preview and CameraX's OPEN state are needed before the screen is handed back.
            viewModel.preview != null && viewModel.camera?.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN
        }
        // btSwitchType is clicked only when the mode differs, so asking for the current mode
        // leaves it unchanged.
        if (viewModel.cameraxUiState.value!!.isVideoMode != (mode == CaptureMode.VIDEO)) fragment.binding.btSwitchType.performClick()
        idleMain()
        return fragment
    }

    /** A private field of the recorder's classes, where the frames it draws are counted. */
    private fun Any.field(name: String): Any = generateSequence<Class<*>>(javaClass) { it.superclass }
        .first { type -> type.declaredFields.any { it.name == name } }
        .getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * Sets the orient and speed, runs a photo scan and checks sampled bands against their frames.
     * The test expects bands speed + 1 pixels thick along the scan. VERTICAL at 79 gives 80-pixel
     * bands, 640 / 80 = 8 bands and 9 frames read; HORIZONTAL at 59 gives 480 / 60 = 8 and 9.
     * Bands 0, 4 and 7 are sampled at their middle (vertical band 4 at 4 * 80 + 40 = 360) and at
     * 100, 240 and 380 across.
     */
    private fun scan(host: NavHostFragment, orient: Orient, speed: Int) {
        val nav: NavController = host.navController
        val fragment = cameraScreen(host, CaptureMode.PHOTO)
        val viewModel = fragment.cameraXViewModel
        val info = viewModel.cameraxUiState.value!!.filterInfo.value
        // changeOrient takes no target, so it is called only when the orient differs.
        if (info.orient.value != orient) viewModel.changeOrient()
        viewModel.changeScanSpeed(speed)
        idleMain()
        // Zeroes nextIndex just before the start, so it counts only this scan's frames.
        StandInCamera.reset()
        fragment.binding.btStartFilter.performClick()
        waitUntil(60_000, "preview after scan") { nav.currentDestination?.id == R.id.previewAfterFilterFragment }

        // A photo scan hands over exactly one media item; single() fails otherwise.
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
                // Each sample must be within 8 per channel of its own frame and strictly nearer to
                // it than to the next frame, which shows the band was not taken one frame late.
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
        // Cover scaling: a 1080x1920 result gives scale max(2.25, 3.0) = 3.0, so the frame spans
        // 1440x1920 shifted left by (1440 - 1080) / 2 = 180, and frame x 240 maps to 720 - 180 =
        // 540.
        val scale = max(result.width / 480f, result.height / 640f)
        val pixel = result.getPixel(
            (x * scale - (480 * scale - result.width) / 2).toInt(),
            (y * scale - (640 * scale - result.height) / 2).toInt()
        )
        // Takes the nearest of the 3x3 frame pixels around the point, each scored by its largest
        // channel difference, so a one-pixel offset from scaling is tolerated.
        return (-1..1).flatMap { dx -> (-1..1).map { dy -> frame.getPixel(x + dx, y + dy) } }.minOf { expected ->
            maxOf(
                abs(Color.red(pixel) - Color.red(expected)),
                abs(Color.green(pixel) - Color.green(expected)),
                abs(Color.blue(pixel) - Color.blue(expected))
            )
        }
    }
}
