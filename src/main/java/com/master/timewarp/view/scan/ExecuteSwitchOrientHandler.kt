/*
 * Forwards each Orient value unchanged to the fragment's executeSwitchOrient, so it can be passed
 * wherever an (Orient) -> Unit callback is expected.
 */
package com.master.timewarp.view.scan

import com.master.gpuv.camerarecorder.Orient

/**
 * Handler for executing orientation switches.
 */
internal class ExecuteSwitchOrientHandler(
    private val cameraXFragment: CameraXFragment
) : (Orient) -> Unit {

    override fun invoke(it: Orient) {
        cameraXFragment.executeSwitchOrient(it)
    }
}
