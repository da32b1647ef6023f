package com.master.timewarp

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): what a phone's launcher does, in Robolectric. Sends the manifest's
 * launcher intent to the real application, drives the main looper for the given seconds
 * (-Dlaunch.seconds, default 30) and writes a PNG of each screen it reaches to target/screens/.
 * Not a test: surefire runs it only when asked by name. It runs at a phone's screen size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AppLauncher {
    @Test
    fun launch() {
        startServer()
        var screen: Activity = start(launcherIntent())
        var count = 0
        var shootAt = 10
        // Ticks are 100 ms each, so 30 seconds gives 300 ticks.
        val ticks = System.getProperty("launch.seconds", "30").toInt() * 10
        for (tick in 1..ticks) {
            idleMain(100)
            startNext()?.let {
                screen = it
                // A new screen is shot 10 ticks, one second, after it starts, so it can settle
                // first.
                shootAt = tick + 10
            }
            // The last tick always shoots, even when the current screen was already shot.
            if (tick == shootAt || tick == ticks) {
                val file = screenshot(screen, "%02d-%s".format(++count, screen.javaClass.simpleName))
                println("screen: ${file.path}")
            }
        }
    }
}
