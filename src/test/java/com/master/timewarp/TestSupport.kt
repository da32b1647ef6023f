package com.master.timewarp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.master.timewarp.stubs.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The cast throws unless the test application is TimeWarpApplication.
 */
val app: TimeWarpApplication get() = RuntimeEnvironment.getApplication() as TimeWarpApplication

/** Runs the main looper (advancing its clock 10 ms a turn) until [condition] holds, for real background threads too. */
fun waitUntil(timeoutMs: Long = 10000, what: String = "condition", condition: () -> Boolean) {
    // The timeout uses wall time, not the looper's clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("$what not met within $timeoutMs ms")
        // Each turn moves the looper's clock 10 ms for posted delays; the sleep gives real threads
        // time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/**
 * With 0 it runs only tasks already due, without moving the clock.
 */
fun idleMain(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The local server that plays the feed and tracking hosts; the app's base URLs point at it. */
fun startServer(): StubServer = StubServer.start()

/**
 * Runs [block] with the app's feed at [down] of the server's URL, by default unreachable, until
 * [block] calls the function it is given.
 */
fun withServerDown(down: (url: String) -> String = { "http://127.0.0.1:9/" }, block: (bringBack: () -> Unit) -> Unit) {
    // Started first so the property read next holds the server's URL.
    startServer()
    val url = System.getProperty("timewarp.api.url")
    System.setProperty("timewarp.api.url", down(url))
    try {
        // bringBack restores the URL early; the finally restores it even if block throws.
        block { System.setProperty("timewarp.api.url", url) }
    } finally {
        System.setProperty("timewarp.api.url", url)
    }
}

/** The intent a phone's launcher sends: the manifest's MAIN/LAUNCHER activity of this package. */
fun launcherIntent(): Intent {
    val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    // single() fails unless the manifest has exactly one launcher activity.
    val info = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
    // NEW_TASK matches the flags a launcher adds.
    return Intent(query).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

/** Starts the activity the way the system would for [intent], through its whole start-up. */
fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    // setup runs create, start, resume and makes the window visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The activity the app asked the system to start last, started, or null. */
fun startNext(): Activity? = shadowOf(app).nextStartedActivity?.let { start(it) }

/** Draws the activity's window, and the dialogs showing over it, into target/screens/<name>.png. */
fun screenshot(activity: Activity, name: String): File {
    val root = activity.window.decorView
    // At least 1x1, since createBitmap throws on zero size before layout.
    val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    // Only dialogs whose context chain reaches this activity are drawn.
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
    }.forEach { dialog ->
        val window = dialog.window!!
        val view = window.decorView
        if (window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            // Dim over what is drawn so far: a dimAmount of 0.6 gives alpha 153.
            canvas.drawColor(android.graphics.Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
        }
        // Only vertical gravity is honoured; dialogs are always centred horizontally.
        val top = when (window.attributes.gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK) {
            android.view.Gravity.TOP -> 0
            android.view.Gravity.BOTTOM -> bitmap.height - view.height
            else -> (bitmap.height - view.height) / 2
        }
        // save and restore keep one dialog's translation from shifting the next.
        canvas.save()
        canvas.translate((bitmap.width - view.width) / 2f, top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
    val file = File("target/screens/$name.png")
    // Relative path, resolved against the working directory.
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Answers the consent form the splash shows on a first run, if it is showing. */
fun answerConsent(consent: Boolean = true) {
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
        ?.takeIf { it.isShowing }
        ?.getButton(if (consent) android.content.DialogInterface.BUTTON_POSITIVE else android.content.DialogInterface.BUTTON_NEGATIVE)
        ?.performClick()
}

/** MainActivity started as the splash starts it, with the feed server up. */
fun startMain(intent: Intent = Intent(app, com.master.timewarp.view.main.MainActivity::class.java)): com.master.timewarp.view.main.MainActivity {
    startServer()
    // setClass replaces any component already in the given intent.
    return start(intent.setClass(app, com.master.timewarp.view.main.MainActivity::class.java))
}

/** The navigation destination's fragment showing now. */
fun androidx.fragment.app.FragmentActivity.screen(): androidx.fragment.app.Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

/** The fragments of [type] under this manager, at any depth, whose view is on screen. */
inline fun <reified T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentManager.shown(): List<T> =
    allFragments().filterIsInstance<T>().filter { it.view?.isAttachedToWindow == true }

fun androidx.fragment.app.FragmentManager.allFragments(): List<androidx.fragment.app.Fragment> =
    fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

fun grantCameraPermissions() = shadowOf(app).grantPermissions(
    android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO
)

/** Waits for the app to start an activity of [type], and starts it. */
fun <T : Activity> waitStarted(type: Class<T>, timeoutMs: Long = 40000): T {
    var started: Intent? = null
    waitUntil(timeoutMs, "${type.simpleName} started") {
        // Intents for other activities are taken off the queue and dropped while polling.
        started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name }
        started != null
    }
    return start(started!!)
}

/** Lays out a list the way a screen would, so its rows exist and can be clicked. */
fun androidx.recyclerview.widget.RecyclerView.layOut(): androidx.recyclerview.widget.RecyclerView = apply {
    // A fixed 1080x4000 px area, so many rows are bound.
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The id name of the navigation destination showing now. */
fun androidx.fragment.app.FragmentActivity.destination(): String =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
        .navController.currentDestination!!.let { resources.getResourceEntryName(it.id) }

/** Row [position] of the list once the list has it (its items may be diffed on a background thread). */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    // Lays out again every poll because submitList may diff off the main thread.
    waitUntil(what = "row $position") { layOut().findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
