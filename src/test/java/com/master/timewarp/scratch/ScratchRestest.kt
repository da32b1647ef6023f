package com.master.timewarp.scratch

import androidx.navigation.Navigation
import com.master.timewarp.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchRestest {
    @Test
    fun cameraBack() {
        grantCameraPermissions()
        val activity = startMain()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.cameraXFragment)
        waitUntil(what = "camera") { activity.screen() is com.master.timewarp.view.scan.CameraXFragment }
        idleMain(500)
        val png = java.io.File(app.cacheDir, "x.png").apply { writeBytes(byteArrayOf(1,2,3)) }.path
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.previewAfterFilterFragment,
            com.master.timewarp.view.preview.PreviewAfterFilterFragmentArgs.Builder(arrayOf(com.master.timewarp.model.MediaItem(png, 0))).build().toBundle())
        waitUntil(what = "preview") { activity.screen() is com.master.timewarp.view.preview.PreviewAfterFilterFragment }
        idleMain(500)
        activity.screen()!!.requireView().findViewById<android.view.View>(R.id.bt_scan_again).performClick()
        idleMain()
        activity.screen()!!.childFragmentManager.fragments.filterIsInstance<com.master.timewarp.view.dialog.DiscardFileDialog>().single().requireView().findViewById<android.view.View>(R.id.bt_discard).performClick()
        waitUntil(what = "camera2") { activity.screen() is com.master.timewarp.view.scan.CameraXFragment }
        idleMain(500)
        println("SCRATCH stack " + Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStack.value.map { it.destination.displayName })
        println("SCRATCH frags " + activity.supportFragmentManager.allFragments().map { it.javaClass.simpleName + ":" + (it.view != null) })
        println("SCRATCH dispatcher " + activity.onBackPressedDispatcher.let { d -> d.javaClass.declaredFields.map { f -> f.isAccessible = true; f.name + "=" + f.get(d) } })
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(what = "home") { activity.destination() == "homeFragment" }
        println("SCRATCH back ok " + Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStack.value.map { it.destination.displayName })
    }
}
