/*
 * Robolectric tests of MainActivity's home screen. They cover the bottom bar and pager, the camera
 * button leading to the scan tutorial, and Back handling with the exit and rating dialogs. They
 * also cover the trending feed when the server is down, returns an error, or comes back, the
 * top-trend gallery tabs, and the trending player. The tests rely on shared helpers to start the
 * activity, report the current screen, list shown fragments and poll with waitUntil.
 * withServerDown controls whether the feed can be fetched, and when the server is up the feed is
 * expected to hold six items.
 */
package com.master.timewarp.view.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.master.timewarp.R
import com.master.timewarp.grantCameraPermissions
import com.master.timewarp.idleMain
import com.master.timewarp.row
import com.master.timewarp.screen
import com.master.timewarp.allFragments
import com.master.timewarp.shown
import com.master.timewarp.start
import com.master.timewarp.startMain
import com.master.timewarp.withServerDown
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.dialog.ExitAppDialog
import com.master.timewarp.view.gallery.GalleryMediaFragment
import com.master.timewarp.view.scan.tutorial.ScanTutorialFragment
import com.master.timewarp.view.trending.PlayingTrendingFragment
import com.master.timewarp.view.trending.PreviewTrendingActivity
import com.master.timewarp.view.trending.TrendingFragment
import com.master.timewarp.view.trending.TrendingPreviewTutorialFragment
import com.master.timewarp.view.trending.top_trend.TopTrendingFragment
import com.master.timewarp.view.dialog.PushToCameraDialog
import com.master.timewarp.waitUntil
import com.brinedor.rate.RateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun bottomBarSwitchesPagesCameraButtonOpensTheTutorialAndBackAsksToExit() {
        val activity = startMain()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // The third menu item is clicked through its own item view and must select pager page 2,
        // while the trending item maps back to page 0.
        bar.findViewById<View>(bar.menu.getItem(2).itemId).performClick()
        idleMain()
        assertEquals(2, pager.currentItem)
        bar.findViewById<View>(R.id.trending).performClick()
        idleMain()
        assertEquals(0, pager.currentItem)

        // Permissions are granted first, so the camera button is exercised with access already
        // given.
        grantCameraPermissions()
        activity.findViewById<View>(R.id.bt_camera).performClick()
        waitUntil(what = "scan tutorial") { activity.screen() is ScanTutorialFragment }

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "home") { activity.screen() is HomeFragment }
        // With the rating config emptied, this Back on home is expected to open ExitAppDialog as a
        // child of the home screen.
        SharePreferenceExt.configRating = emptyList()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "exit dialog") { activity.screen()!!.childFragmentManager.fragments.any { it is ExitAppDialog } }
    }

    @Test
    fun afterTheUserRatedEveryBackOnHomeStillAsksToExit() {
        val activity = startMain()
        // A lambda is used so each call reads the home screen's child fragments afresh.
        val dialogs = { activity.screen()!!.childFragmentManager.fragments }
        var rated = false
        repeat(6) { // the exit position asks for a rating on every third Back
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil(what = "rating or exit dialog") { dialogs().any { it is ExitAppDialog || it is RateUtils.RateDialog } }
            // A rating dialog may appear at most once. It is answered with five stars and
            // submitted, and afterwards the exit dialog must still follow.
            dialogs().filterIsInstance<RateUtils.RateDialog>().singleOrNull()?.requireView()?.run {
                assertFalse(rated)
                findViewById<View>(R.id.btn_rate5).performClick()
                findViewById<View>(R.id.submit).performClick()
                rated = true
            }
            waitUntil(what = "exit dialog") { dialogs().any { it is ExitAppDialog } }
            // dismissNow removes the exit dialog at once, so the next iteration's wait cannot see
            // a dialog left over from this one.
            dialogs().filterIsInstance<ExitAppDialog>().single().dismissNow()
        }
        // Six presses cover two rating positions, so at least one rating prompt must have been
        // shown.
        assertTrue(rated)
    }

    @Test
    fun trendingListShowsTheFeedAndRecoversWhenTheServerComesBack() {
        withServerDown { bringBack ->
            val activity = startMain()
            // The fragment is looked up again on each call because it may be replaced while the
            // feed reloads.
            val trending = { activity.supportFragmentManager.shown<TrendingFragment>().first() }
            waitUntil(what = "empty state") { trending().requireView().findViewById<View>(R.id.empty_area).visibility == View.VISIBLE }
            bringBack()
            val connectivity = shadowOf(activity.getSystemService(android.net.ConnectivityManager::class.java))
            // Calling onAvailable on every registered network callback simulates the connection
            // returning, which must make the list reload from the restored server.
            connectivity.networkCallbacks.forEach { it.onAvailable(android.net.Network(1)) }
            val list = trending().requireView().findViewById<RecyclerView>(R.id.rv_trending)
            waitUntil(what = "feed") { list.adapter!!.itemCount == 6 }
            assertEquals(View.GONE, trending().requireView().findViewById<View>(R.id.empty_area).visibility)
            // Tapping the first row must open the player paging through the same six items.
            list.row(0).performClick()
            waitUntil(what = "player") { activity.screen() is PlayingTrendingFragment }
            assertEquals(6, activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        }
    }

    @Test
    fun trendingListShowsTheEmptyStateWhenTheServerAnswersWithAnError() {
        // The transform appends "missing/" to what withServerDown passes it, so feed requests go
        // to a path that answers with an error instead of the feed.
        withServerDown({ it + "missing/" }) {
            val activity = startMain()
            val trending = activity.supportFragmentManager.shown<TrendingFragment>().first()
            waitUntil(what = "empty state") { trending.requireView().findViewById<View>(R.id.empty_area).visibility == View.VISIBLE }
        }
    }

    @Test
    fun topTrendTabsSwitchBetweenTrendsPhotosAndVideos() {
        val activity = startMain()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.findViewById<View>(bar.menu.getItem(2).itemId).performClick()
        // True only when exactly one GalleryMediaFragment is shown and its "type" argument equals
        // the given value; zero or several shown fragments give false. Type 0 is the photos tab
        // and type 1 is the videos tab.
        val galleryOfType = { type: Int -> activity.supportFragmentManager.shown<GalleryMediaFragment>().singleOrNull()?.requireArguments()?.getInt("type") == type }
        waitUntil(what = "photos tab first") { galleryOfType(0) }
        activity.findViewById<View>(R.id.bt_top_trend).performClick()
        waitUntil(what = "top trend") { activity.supportFragmentManager.shown<TopTrendingFragment>().isNotEmpty() }
        activity.findViewById<View>(R.id.bt_gallery_video).performClick()
        waitUntil(what = "videos tab") { galleryOfType(1) }
    }

    @Test
    fun aTrendingVideoOpensThePlayerThatPagesCachesAndPushesToTheCamera() {
        val activity = startMain()
        val list = { activity.supportFragmentManager.shown<TrendingFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv_trending) }
        waitUntil(what = "feed") { list().adapter!!.itemCount == 6 }
        // The list is measured and laid out at 1080 by 1920 by hand so the RecyclerView creates
        // child views; otherwise getChildAt(0) would have nothing to click.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list().layout(0, 0, 1080, 1920)
        list().getChildAt(0).performClick()
        waitUntil(what = "player") { activity.screen() is PlayingTrendingFragment }
        // Exactly one tutorial overlay is expected over the player, and a tap on its root view
        // must remove it.
        val tutorial = activity.supportFragmentManager.fragments.filterIsInstance<TrendingPreviewTutorialFragment>().single()
        tutorial.requireView().performClick()
        waitUntil(what = "tutorial closed") { !tutorial.isAdded }

        val pager = activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(6, pager.adapter!!.itemCount)
        // Jumping straight to page 2 without smooth scrolling must bring up PushToCameraDialog. By
        // then, played videos must have left cache files ending in .exo under trending_videos.
        pager.setCurrentItem(2, false)
        waitUntil(what = "push to camera") {
            activity.supportFragmentManager.allFragments().any { it is PushToCameraDialog } }
        assertTrue(activity.cacheDir.resolve("trending_videos").walk().any { it.name.endsWith(".exo") })

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "home") { activity.screen() is HomeFragment }

        // PreviewTrendingActivity is also started on its own and must set up its pager adapter
        // without the home flow.
        val standalone = start<PreviewTrendingActivity>(Intent(activity, PreviewTrendingActivity::class.java))
        assertTrue(standalone.findViewById<ViewPager2>(R.id.view_pager).adapter != null)
    }
}
