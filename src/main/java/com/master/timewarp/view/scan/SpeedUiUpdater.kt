/*
 * Writes one speed value into both speed labels and the seek bar.
 */
package com.master.timewarp.view.scan

/**
 * Handler for speed change UI updates.
 */
internal class SpeedUiUpdater(
    private val cameraXFragment: CameraXFragment
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        with(cameraXFragment.binding!!) {
            // For 3, both labels read "3x" and the seek bar moves to progress 3.
            tvScanSpeed.text = "${it}x"
            tvProgress.text = "${it}x"
            seekSpeed.progress = it
        }
    }
}
