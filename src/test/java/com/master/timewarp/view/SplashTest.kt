package com.master.timewarp.view

import android.view.View
import com.master.timewarp.R
import com.master.timewarp.answerConsent
import com.master.timewarp.launcherIntent
import com.master.timewarp.start
import com.master.timewarp.startServer
import com.master.timewarp.view.splash.SplashActivity
import com.master.timewarp.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherStartsSplashWhoseBrandingReachesContinue() {
        startServer()
        val splash: SplashActivity = start(launcherIntent())
        waitUntil(what = "Continue shown") {
            answerConsent()
            splash.findViewById<View>(R.id.txtContinue)?.visibility == View.VISIBLE
        }
        assertTrue(splash.findViewById<View>(R.id.frame_branding) != null)
    }
}
