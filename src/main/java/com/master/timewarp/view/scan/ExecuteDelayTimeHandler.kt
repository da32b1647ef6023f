/*
 * Passes each Long delay to the fragment's executeDelayTime; Math.toIntExact throws
 * ArithmeticException when the value does not fit in an Int.
 */
package com.master.timewarp.view.scan

/**
 * Handler for executing delayed actions.
 */
internal class ExecuteDelayTimeHandler(
    private val cameraXFragment: CameraXFragment
) : (Long) -> Unit {

    override fun invoke(it: Long) {
        cameraXFragment.executeDelayTime(Math.toIntExact(it))
    }
}
