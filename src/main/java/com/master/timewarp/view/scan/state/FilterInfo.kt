/*
 * Holds camera settings as events, seeding delay, speed and orientation from shared preferences,
 * and writes delay and lens changes back to them.
 */
package com.master.timewarp.view.scan.state

import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.LensFacing
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf

/**
 * Orientation is vertical only when the stored value equals Orient.VERTICAL.orient; any other
 * stored value falls back to horizontal.
 */
open class FilterInfo(
    var lensFacing: Event<LensFacing> = eventOf(LensFacing.FRONT),
    var captureMode: Event<CaptureMode> = eventOf(CaptureMode.VIDEO),
    var delayTime: Event<Long> = eventOf(SharePrefUtil.getInstance().timeDelay),
    var speed: Event<Int> = eventOf(SharePrefUtil.getInstance().scanSpeed),
    var orient: Event<Orient> = eventOf(
        if (SharePrefUtil.getInstance().orient == Orient.VERTICAL.orient) Orient.VERTICAL else Orient.HORIZONTAL,
    ),

    ) {

    // Choosing the currently active delay again turns the delay off.
    fun onDelayTimeChanged(delay: Int) {
        (if (delay == this.delayTime.value.toInt() || delay == 0) 0 else delay).let {
            // Example: with delay 3 active, passing 3 stores 0 and passing 5 stores 5.
            this.delayTime = eventOf(it.toLong())
            SharePrefUtil.getInstance().setTimeDelay(it)
        }
    }

    fun switchCam() {
        lensFacing = eventOf(
            when (lensFacing.value) {
                // Any facing other than FRONT switches to FRONT.
                LensFacing.FRONT -> LensFacing.BACK
                else -> LensFacing.FRONT
            }
        )
        // Runs after the reassignment, so the new facing is the one saved.
        SharePrefUtil.getInstance().setLensFacing(lensFacing.value.facing)
    }

}
