/*
 * Both tests start the launcher activity with the server up and go through continueFromSplash,
 * which answers any consent form and presses Continue once it shows. The first run then picks a
 * language, steps through onboarding, meets the paywall in MainActivity and closes it to reach
 * home. Later starts, with isPassOnBoarding set, go from the splash straight to MainActivity. Each
 * step is followed through waitStarted, which starts the activity the app asked for.
 */
package com.master.timewarp.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.answerConsent
import com.master.timewarp.app
import com.master.timewarp.destination
import com.master.timewarp.idleMain
import com.master.timewarp.launcherIntent
import com.master.timewarp.row
import com.master.timewarp.start
import com.master.timewarp.startServer
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.language.ChooseLanguageActivity
import com.master.timewarp.view.main.MainActivity
import com.master.timewarp.view.onboarding.OnBoardingActivity
import com.master.timewarp.view.splash.SplashActivity
import com.master.timewarp.waitStarted
import com.master.timewarp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private fun continueFromSplash() {
        startServer()
        val splash: SplashActivity = start(launcherIntent())
        waitUntil(40000, "Continue") {
            // Called on every turn, since the consent dialog may appear at any point of the wait
            // and answerConsent does nothing when none is showing.
            answerConsent()
            splash.findViewById<View>(R.id.txtContinue)?.visibility == View.VISIBLE
        }
        splash.findViewById<View>(R.id.txtContinue).performClick()
    }

    @Test
    fun firstRunGoesThroughLanguageOnboardingAndThePaywallToHome() {
        continueFromSplash()
        val language = waitStarted(ChooseLanguageActivity::class.java)
        assertEquals("on_boarding", language.intent.getStringExtra("origin"))
        val list = language.findViewById<RecyclerView>(R.id.rv_language)
        // row waits until the list has row 7, the last of eight.
        val row = list.row(7)
        val done = language.findViewById<View>(R.id.bt_done)
        assertEquals(8, list.adapter!!.itemCount)
        // Done stays disabled until a language is tapped.
        assertFalse(done.isEnabled)
        row.performClick()
        idleMain(100)
        assertTrue(done.isEnabled)
        done.performClick()

        val onboarding = waitStarted(OnBoardingActivity::class.java)
        // Row 7 is the "vi" language: it is stored and becomes onboarding's locale.
        assertEquals("vi", SharePrefUtil.getInstance().currentCode)
        assertEquals("vi", onboarding.resources.configuration.locales[0].language)
        idleMain(500)
        assertEquals("Nội dung thịnh hành", onboarding.findViewById<TextView>(R.id.tv_selling_point_1).text.toString())
        val next = onboarding.findViewById<TextView>(R.id.bt_next)
        // Three Next presses, each followed by 500 ms of looper time, before bt_agree is pressed.
        repeat(3) {
            next.performClick()
            idleMain(500)
        }
        // Granted before Agree, so the app finds the media, camera and audio permissions already
        // held.
        shadowOf(app).grantPermissions(
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO
        )
        onboarding.findViewById<View>(R.id.bt_agree).performClick()
        val main = waitStarted(MainActivity::class.java)
        assertTrue(SharePreferenceExt.isPassOnBoarding)

        idleMain(1000)
        // MainActivity's first destination is the paywall, showing the yearly price.
        assertEquals("premiumFragment", main.destination())
        assertEquals("$29.99/year", main.findViewById<TextView>(R.id.tv_yearly_price).text.toString())
        main.findViewById<View>(R.id.btn_continue).performClick()
        idleMain(500)
        // Continue gets the billing-unavailable toast under Robolectric, and the user stays
        // unpaid.
        assertEquals("Billing is unavailable on this device", ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseHelper.checkPurchased())
        main.findViewById<View>(R.id.bt_close).performClick()
        idleMain(1000)
        assertEquals("homeFragment", main.destination())
    }

    /** Later starts in the same process find remote config fetched already. */
    @Test
    fun laterStartsGoFromTheSplashStraightToMain() {
        // Set first so that no start goes through language or onboarding; the four rounds check
        // that every repeated start reaches MainActivity.
        SharePreferenceExt.isPassOnBoarding = true
        repeat(4) {
            continueFromSplash()
            waitStarted(MainActivity::class.java)
        }
    }
}
