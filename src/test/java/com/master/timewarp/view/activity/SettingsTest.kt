/*
 * Robolectric tests of the settings screen hosted in MainActivity. openSettings presses the menu
 * button and polls until both the navigation destination and a settings view are present. click
 * performs a click and then idles the main looper, so navigation and newly started activities
 * settle before the assertions. The tests cover the premium and close rows, the language row, the
 * share, rate and policy rows, and the logo's toast and tracking request.
 */
package com.master.timewarp.view.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.brinedor.purchase.PurchaseUtils
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.allFragments
import com.master.timewarp.app
import com.master.timewarp.destination
import com.master.timewarp.idleMain
import com.master.timewarp.row
import com.master.timewarp.startMain
import com.master.timewarp.startServer
import com.master.timewarp.view.language.ChooseLanguageActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.webview.WebViewActivity
import com.master.timewarp.waitStarted
import com.master.timewarp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun openSettings(): MainActivity = startMain().also {
        it.findViewById<View>(R.id.bt_menu).performClick()
        // The poll needs the destination name and a view from the settings layout together, so the
        // helper returns only once the screen's views are attached.
        waitUntil(what = "settings") { it.destination() == "settingFragment" && it.findViewById<View>(R.id.imgAboutUs) != null }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idleMain(300)
    }

    @Test
    fun closeAndPremiumRows() {
        val activity = openSettings()
        click(activity, R.id.bt_premium)
        assertEquals("premiumFragment", activity.destination())
        // Starting premium directly with true checks that the flag reaches PremiumActivity's
        // intent as "from_camera".
        PremiumFragment.start(activity, true)
        assertTrue(waitStarted(PremiumActivity::class.java, 2000).intent.getBooleanExtra("from_camera", false))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "back to settings") { activity.destination() == "settingFragment" }
        // After a test purchase is recorded, the poll waits for both checkPurchased and the
        // premium row being GONE, because the row is only hidden after the purchase state changes.
        PurchaseUtils.recordTestPurchase("timewarp_premium")
        waitUntil(what = "premium row hidden") { PurchaseHelper.checkPurchased() && activity.findViewById<View>(R.id.bt_premium).visibility == View.GONE }
        click(activity, R.id.bt_close)
        assertEquals("homeFragment", activity.destination())
    }

    @Test
    fun languageRowRestartsMainInTheChosenLanguage() {
        val activity = openSettings()
        click(activity, R.id.bt_language)
        val language = waitStarted(ChooseLanguageActivity::class.java)
        // The language screen is told it was opened from settings through the "origin" extra.
        assertEquals("setting", language.intent.getStringExtra("origin"))
        language.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_language).row(3).performClick()
        idleMain(100)
        language.findViewById<View>(R.id.bt_done).performClick()
        val main = waitStarted(MainActivity::class.java)
        // Masking keeps only the two task flags, so both NEW_TASK and CLEAR_TASK must be set, and
        // any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The restarted activity's first locale must match the language code saved in preferences
        // by the choice above.
        assertEquals(com.master.timewarp.utils.SharePrefUtil.getInstance().currentCode, main.resources.configuration.locales[0].language)
    }

    @Test
    fun shareRateAndPolicyRows() {
        val activity = openSettings()
        click(activity, R.id.bt_share_app)
        // nextStartedActivity takes the next intent that the application started, which here is
        // the share chooser.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real share intent is wrapped inside the chooser's EXTRA_INTENT, and its text is the
        // store listing link for this package.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://play.google.com/store/apps/details?id=com.master.timewarp", share.getStringExtra(Intent.EXTRA_TEXT))

        click(activity, R.id.bt_rate_app)
        // The rate row is expected to add a fragment from the rating library's package, and the
        // search covers all fragments, including nested ones.
        assertTrue(activity.supportFragmentManager.allFragments().any { it.javaClass.name.startsWith("com.brinedor.rate") })

        click(activity, R.id.bt_policy)
        val web = waitStarted(WebViewActivity::class.java)
        assertEquals("https://app-policy.example/music/privacy.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.bt_back_webview).performClick()
        // The web view's back button must finish WebViewActivity.
        assertTrue(web.isFinishing)
    }

    @Test
    fun logoSendsTheTrackingEndCallAndShowsTheVersion() {
        val server = startServer()
        // The request count is captured before settings open, so the poll below only looks at
        // requests sent after this point.
        val calls = server.requests.size
        val activity = openSettings()
        click(activity, R.id.imgAboutUs)
        assertEquals("Time Warp Scan - 1.4.1", ShadowToast.getTextOfLatestToast())
        waitUntil(what = "tracking end call") { server.requests.drop(calls).any { it.method == "PUT" } }
        // lastBody reads the body of the latest PUT to that path, which must carry the app name
        // field.
        assertTrue(server.lastBody("PUT", "/now/v1/ip/endpoint").contains("\"appName\":\"TimeWarp\""))
    }
}
