package com.master.timewarp.view.scan

/**
 * Does nothing with the message it is given.
 */
internal object CameraXViewModelStopFilterIgnoreName : (String) -> Unit {
    override fun invoke(message: String) {
        // The message is intentionally ignored.
    }
}
