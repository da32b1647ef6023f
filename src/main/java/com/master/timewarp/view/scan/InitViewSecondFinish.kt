/*
 * A NoConnectionFragment callback that ignores its argument and closes the camera fragment through
 * finish.
 */
package com.master.timewarp.view.scan

import com.master.timewarp.view.fragment.NoConnectionFragment

internal class InitViewSecondFinish(private val cameraFragment: CameraXFragment): (NoConnectionFragment) -> Unit {
    override fun invoke(fragment: NoConnectionFragment) {
        cameraFragment.finish()
    }
}
