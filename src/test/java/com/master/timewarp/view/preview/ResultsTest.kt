/*
 * Robolectric tests that start MainActivity and drive the screens a scan result passes through, by
 * taps and back presses, then check navigation destinations, gallery rows, files on disk and the
 * intents the app starts. Each test makes its own PNGs with png(), seeds rows with add(), reaches
 * a screen with open() and reads the gallery table through rows(). open() waits until the
 * navigation destination and the shown fragment agree before taking its view, so views found in
 * its result belong to the new screen. Intents are read one by one from the shadow application's
 * queue of started activities, in the order the taps happened.
 */
package com.master.timewarp.view.preview

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.master.timewarp.R
import com.master.timewarp.app
import com.master.timewarp.database.RoomDatabase
import com.master.timewarp.destination
import com.master.timewarp.grantCameraPermissions
import com.master.timewarp.idleMain
import com.master.timewarp.layOut
import com.master.timewarp.row
import com.master.timewarp.withServerDown
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.model.MediaItem
import com.master.timewarp.screen
import com.master.timewarp.shown
import com.master.timewarp.startMain
import com.master.timewarp.startServer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.robolectric.Robolectric
import com.master.timewarp.view.dialog.DeleteFileDialog
import com.master.timewarp.view.dialog.DiscardFileDialog
import com.master.timewarp.view.dialog.NoConnectionDialog
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.scan.CameraXFragment
import com.master.timewarp.view.trending.TrendingFragment
import com.master.timewarp.waitStarted
import com.master.timewarp.waitUntil
import java.io.File
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The results of a scan: preview (save, discard), detail (share, full screen, retake), the all
 * gallery pager (order, type, delete) and the Photos tab's old preview. The gallery database is
 * shared by every test, so each looks only at rows of its own files.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsTest {
    /**
     * A getter, so every use calls getDatabase again instead of keeping one dao in a field.
     */
    private val dao get() = RoomDatabase.getDatabase(app).galleryDao()

    /** A PNG of its own colour in the cache folder, where a scan leaves its result. */
    private fun png(name: String): String = File(app.cacheDir, "$name.png").apply {
        // OR-ing 0xFF shl 24 forces the alpha byte to opaque while the low bytes come from the
        // name's hash, so different names give different opaque colours in most cases; for "a",
        // hashCode 97 gives 0xFF000061. Distinct bytes let the save test pick its own copy out of
        // Pictures by content.
        val bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(name.hashCode() or (0xFF shl 24)) }
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream once the bitmap
        // is written.
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /**
     * Reads the gallery table once through the dao's LiveData: the observer stores the first list
     * delivered, the wait ends once it has arrived, and the observer is then removed so later
     * changes no longer write to the local.
     */
    private fun rows(): List<MediaItem> {
        var rows: List<MediaItem>? = null
        val live = dao.list
        val observer = Observer<List<MediaItem>> { rows = it }
        live.observeForever(observer)
        waitUntil(what = "rows") { rows != null }
        live.removeObserver(observer)
        // Non-null here because the wait above ended on rows != null.
        return rows!!
    }

    /**
     * Inserts on a new thread and joins it, so the caller blocks until every item is in, in
     * argument order; tests pass older items first, as their newest-first checks expect.
     */
    private fun add(vararg items: MediaItem) = thread { items.forEach { dao.add(it) } }.join()

    /**
     * navigate pushes the destination on the back stack; the wait then needs its id, a created
     * view and a shown fragment whose class matches the destination's class name, so a fragment of
     * the screen being left is not taken for the new one.
     */
    private fun MainActivity.open(id: Int, args: Bundle? = null): View {
        val nav = Navigation.findNavController(this, R.id.nav_host_fragment)
        nav.navigate(id, args)
        // The wait's label is the destination's resource entry name, for example
        // previewAfterFilterFragment.
        waitUntil(what = resources.getResourceEntryName(id)) {
            nav.currentDestination!!.id == id && screen()?.view != null &&
                (nav.currentDestination as FragmentNavigator.Destination).className == screen()!!.javaClass.name
        }
        return screen()!!.requireView()
    }

    /**
     * Packs the items into the preview screen's generated arguments; arrayOf(*items) turns the
     * vararg into the Array<MediaItem> the builder takes.
     */
    private fun preview(vararg items: MediaItem) = PreviewAfterFilterFragmentArgs.Builder(arrayOf(*items)).build().toBundle()

    @Test
    fun saveCopiesToPicturesAddsTheItemThenShowsThePaywallAndTheDetail() {
        // Granted up front so the save may write into the shared Pictures folder.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val item = MediaItem(png("saved"), 0)
        val activity = startMain()
        val view = activity.open(R.id.previewAfterFilterFragment, preview(item))
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Kept so the network can be restored after the no-connection check.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network the refer-trending tap must raise exactly one NoConnectionDialog;
        // single() fails on none or on more than one.
        connectivity.setActiveNetworkInfo(null)
        view.findViewById<View>(R.id.bt_refer_trending).performClick()
        // dismissNow removes the dialog at once, so it is gone before the save tap.
        activity.screen()!!.childFragmentManager.fragments.filterIsInstance<NoConnectionDialog>().single().dismissNow()
        connectivity.setActiveNetworkInfo(network)
        view.findViewById<View>(R.id.bt_save).performClick()
        waitUntil(what = "paywall") { activity.destination() == "premiumFragment" }
        val bytes = File(item.path).readBytes()
        // single() fails on no match or on two matches, so other files with the same suffix pass
        // only if their bytes differ, which the per-name colours of png() give.
        val copy = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()!!
            .single { it.name.endsWith("TimeWarpScan.png") && it.readBytes().contentEquals(bytes) }
        // The new row carries the copy's path in Pictures, not the cache path, with type 0.
        waitUntil(what = "the copy's row added") { MediaItem(copy.path, 0) in rows() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "detail") { activity.destination() == "detailFilterFragment" }
    }

    @Test
    fun referTrendingOpensTrendingOnTheFirstTapOfEveryVisit() {
        // Set before startMain, so the activity starts with the flag already false.
        SharePreferenceExt.isFirstTrendingShow = false
        val activity = startMain()
        activity.open(R.id.previewAfterFilterFragment, preview(MediaItem(png("refer"), 0)))
        // Four round trips: every return to the preview must again open trending on one tap, not
        // only the first visit.
        repeat(4) {
            activity.screen()!!.requireView().findViewById<View>(R.id.bt_refer_trending).performClick()
            waitUntil(what = "trending") { activity.destination() == "playingTrendingFragment" }
            activity.onBackPressedDispatcher.onBackPressed()
            // Waits on the preview fragment's view, not only the destination, because the next
            // round reads its button through requireView.
            waitUntil(what = "preview") { (activity.screen() as? PreviewAfterFilterFragment)?.view != null }
        }
    }

    @Test
    fun homeRowsOfAFeedThatReferTrendingFetchedOpenThePlayerWithThem() {
        // While the server is down the home trending list shows its empty area; bringBack() is
        // called only after that state is seen, so the feed is fetched later through refer
        // trending.
        withServerDown { bringBack ->
            SharePreferenceExt.isFirstTrendingShow = false
            val activity = startMain()
            // A lambda, so each call finds the TrendingFragment shown at that moment.
            val trending = { activity.supportFragmentManager.shown<TrendingFragment>().first().requireView() }
            waitUntil(what = "empty state") { trending().findViewById<View>(R.id.empty_area).visibility == View.VISIBLE }
            bringBack()
            activity.open(R.id.previewAfterFilterFragment, preview(MediaItem(png("feed"), 0))).findViewById<View>(R.id.bt_refer_trending).performClick()
            waitUntil(what = "trending") { activity.destination() == "playingTrendingFragment" }
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil(what = "preview") { activity.destination() == "previewAfterFilterFragment" }
            activity.onBackPressedDispatcher.onBackPressed()
            // Two backs lead from the player to the preview and from the preview to home; the wait
            // also needs a shown TrendingFragment before its first row is tapped.
            waitUntil(what = "home") { activity.destination() == "homeFragment" && activity.supportFragmentManager.shown<TrendingFragment>().isNotEmpty() }
            trending().findViewById<RecyclerView>(R.id.rv_trending).row(0).performClick()
            waitUntil(what = "player") { activity.destination() == "playingTrendingFragment" && activity.screen()?.view != null }
            assertEquals(6, activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        }
    }

    @Test
    fun cameraGalleryButtonOpensTheNewestSavedPhoto() {
        grantCameraPermissions()
        val newer = MediaItem(png("newest"), 0)
        // Oldest is inserted first, so newer is the last row added.
        add(MediaItem(png("oldest"), 0), newer)
        val activity = startMain()
        val camera = activity.open(R.id.cameraXFragment)
        camera.findViewById<View>(R.id.bt_switch_type).performClick()
        // The gallery button is tapped only after the camera's view model reports newer as its
        // last media.
        waitUntil(what = "gallery button") { (activity.screen() as CameraXFragment).cameraXViewModel.lastMedia.value == newer }
        camera.findViewById<View>(R.id.bt_gallery).performClick()
        waitUntil(what = "gallery") { activity.destination() == "allGalleryFragment" }
        // The back stack's current entry holds the arguments the gallery was opened with;
        // defaultItem must be the newest row.
        val entry = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(newer, AllGalleryFragmentArgs.fromBundle(entry.arguments!!).defaultItem)
    }

    @Test
    fun scanAgainDiscardDeletesTheFilesAndReturnsToTheCamera() {
        grantCameraPermissions()
        val items = arrayOf(MediaItem(png("first"), 0), MediaItem(png("second"), 0))
        val activity = startMain()
        // The camera is opened first so it lies below the preview on the back stack.
        activity.open(R.id.cameraXFragment)
        activity.open(R.id.previewAfterFilterFragment, preview(*items)).findViewById<View>(R.id.bt_scan_again).performClick()
        // DialogFragment.show commits its transaction later, so the main looper is run before the
        // dialog is looked up.
        idleMain()
        val dialog = activity.screen()!!.childFragmentManager.fragments.filterIsInstance<DiscardFileDialog>().single()
        dialog.requireView().findViewById<View>(R.id.bt_discard).performClick()
        waitUntil(what = "camera") { activity.screen() is CameraXFragment }
        // Discard must remove both source files from the cache folder.
        assertTrue(items.none { File(it.path).exists() })
    }

    @Test
    fun detailSharesThroughTheProviderDoubleTapOpensFullScreenAndRetakeGoesToTheCamera() {
        grantCameraPermissions()
        val item = MediaItem(png("shared"), 0)
        val activity = startMain()
        val view = activity.open(R.id.detailFilterFragment, DetailFilterFragmentArgs.Builder(arrayOf(item)).build().toBundle())
        view.findViewById<View>(R.id.btShareWhatsapp).performClick()
        // nextStartedActivity takes the oldest intent off the queue, so each read here gets the
        // intent of the tap just before it.
        val send = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.whatsapp", send.`package`)
        assertEquals("image/png", send.type)
        // The read-URI grant lets the receiving app open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI names the file in cacheDir under the cache path segment, followed by shared.png
        // from png("shared").
        assertEquals("content://com.master.timewarp.provider/cache/shared.png", uri.toString())

        view.findViewById<View>(R.id.btShareMore).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The chooser wraps the send intent in EXTRA_INTENT, carrying the same URI.
        assertEquals(uri, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // The page fragment may appear after the screen opens, so its view is waited for before
        // the thumb is found.
        waitUntil(what = "page") { activity.screen()!!.childFragmentManager.shown<SlideFragment>().isNotEmpty() }
        val thumb = activity.screen()!!.childFragmentManager.shown<SlideFragment>().single().requireView().findViewById<View>(R.id.iv_thumb)
        // Two clicks in a row make the double tap that must start the full-screen activity.
        thumb.performClick()
        thumb.performClick()
        val full = shadowOf(app).nextStartedActivity
        assertEquals(PreviewFullScreenActivity::class.java.name, full.component!!.className)
        // The full-screen activity gets the items as a list under "data".
        assertEquals(listOf(item), full.getSerializableExtra("data"))

        view.findViewById<View>(R.id.btRetake).performClick()
        waitUntil(what = "camera") { activity.screen() is CameraXFragment }
    }

    @Test
    fun aVideoPagePlaysAgainWhenTheAppComesBack() {
        // The clip is copied from the test resources into the cache folder; its MediaItem uses
        // type 1, which the gallery test treats as not a photo.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ResultsTest::class.java.getResourceAsStream("/server/videos/1.mp4")!!.readBytes()) }
        startServer()
        // Built with Robolectric instead of startMain so the controller can drive the lifecycle
        // below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.open(R.id.detailFilterFragment, DetailFilterFragmentArgs.Builder(arrayOf(MediaItem(clip.path, 1))).build().toBundle())
        // A lambda, so each call reads the player of the page shown at that moment.
        val player = { activity.screen()!!.childFragmentManager.shown<SlideFragment>().single().requireView().findViewById<StyledPlayerView>(R.id.video_view).player!! }
        waitUntil(what = "page") { activity.screen()!!.childFragmentManager.shown<SlideFragment>().isNotEmpty() }
        assertNotEquals(Player.STATE_IDLE, player().playbackState)
        // Pause, stop, restart, start and resume send the activity to the background and back; the
        // player must then be past STATE_IDLE again.
        controller.pause().stop().restart().start().resume()
        assertNotEquals(Player.STATE_IDLE, player().playbackState)
    }

    @Test
    fun allGalleryPagesTheDefaultTypeNewestFirstAndDeleteRemovesTheRow() {
        val older = MediaItem(png("older"), 0)
        val video = MediaItem(png("video"), 1)
        val newer = MediaItem(png("newer"), 0)
        // Inserted as older, video, newer; the video row has type 1 and must not get a page.
        add(older, video, newer)
        // Page ids are compared with the path's hashCode as a Long, the id the test expects the
        // adapter to give each item.
        val id = { item: MediaItem -> item.path.hashCode().toLong() }
        val activity = startMain()
        val view = activity.open(R.id.allGalleryFragment, AllGalleryFragmentArgs.Builder(newer).build().toBundle())
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        waitUntil(what = "pages") { pager.adapter!!.itemCount > 0 }
        // Ids of every page, in pager order.
        val pages = (0 until pager.adapter!!.itemCount).map { pager.adapter!!.getItemId(it) }
        // Photo rows of every test, since the database is shared, so pages are checked for
        // membership only.
        val photos = rows().filter { it.type == 0 }.map(id)
        assertTrue(pages.all { it in photos })
        assertFalse(id(video) in pages)
        // Filtering to this test's two ids keeps other rows out of the order check: newer must
        // come before older.
        assertEquals(listOf(id(newer), id(older)), pages.filter { it == id(newer) || it == id(older) })
        // The pager starts on defaultItem, which is newer.
        assertEquals(pages.indexOf(id(newer)), pager.currentItem)

        // Delete acts on the current page, newer; the row check below needs older to stay.
        view.findViewById<View>(R.id.bt_delete).performClick()
        idleMain()
        val dialog = activity.screen()!!.childFragmentManager.fragments.filterIsInstance<DeleteFileDialog>().single()
        // The confirming bt_delete is looked up in the dialog's view, not the screen's, which has
        // a button of the same id.
        dialog.requireView().findViewById<View>(R.id.bt_delete).performClick()
        waitUntil(what = "row deleted") { newer !in rows() && older in rows() }
        // pages.size - 1: one page fewer once the row is gone, for example 3 pages becoming 2.
        waitUntil(what = "page removed") { pager.adapter!!.itemCount == pages.size - 1 }
    }

    @Test
    fun photosTabListsNewestFirstAndOpensThePreviewWhoseDeleteRemovesTheRow() {
        val item = MediaItem(png("tab"), 0)
        add(item)
        val activity = startMain()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Taps the bar's third menu item, index 2; its view is found by the menu item's id.
        bar.findViewById<View>(bar.menu.getItem(2).itemId).performClick()
        // Null until a GalleryMediaFragment is shown with its list, so the wait below counts that
        // as zero items.
        val grid = { activity.supportFragmentManager.shown<GalleryMediaFragment>().singleOrNull()?.requireView()?.findViewById<RecyclerView>(R.id.rv_gallery) }
        waitUntil(what = "photos") { (grid()?.adapter?.itemCount ?: 0) > 0 }
        val first = grid()!!.layOut().getChildAt(0)
        // The first child's tag must be the item added in this test, the newest row.
        assertEquals(item, first.tag)
        first.performClick()
        val preview = waitStarted(PreviewActivity::class.java)
        idleMain(1500) // a first preview of several items swipes once forward and back
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.bt_share, R.id.bt_delete, R.id.bt_scan_more, R.id.bt_save_and_try_again_container).map { preview.findViewById<View>(it).visibility })
        preview.findViewById<View>(R.id.bt_delete).performClick()
        idleMain()
        // The dialog is looked up in the preview activity's own fragment manager, after the looper
        // has run its show.
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<DeleteFileDialog>().single()
        dialog.requireView().findViewById<View>(R.id.bt_delete).performClick()
        waitUntil(what = "row deleted") { item !in rows() }
    }
}
