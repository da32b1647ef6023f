/*
 * Holds camera scan settings, each wrapped with eventOf; defaults are front lens and video mode,
 * with delay, speed and orientation read from SharePrefUtil each time an instance is built without
 * them.
 */
package com.master.timewarp.view.scan

import com.master.gpuv.camerarecorder.CaptureMode
import com.master.gpuv.camerarecorder.LensFacing
import com.master.gpuv.camerarecorder.Orient
import com.master.timewarp.utils.Event
import com.master.timewarp.utils.SharePrefUtil
import com.master.timewarp.utils.eventOf

open class FilterInfo(
    var lensFacing: Event<LensFacing> = eventOf(LensFacing.FRONT),

    var captureMode: Event<CaptureMode> = eventOf(CaptureMode.VIDEO),

    var delayTime: Event<Long> = eventOf(SharePrefUtil.getInstance().timeDelay),

    var speed: Event<Int> = eventOf(SharePrefUtil.getInstance().scanSpeed),

    var orient: Event<Orient> = eventOf(if (SharePrefUtil.getInstance().orient == Orient.VERTICAL.orient) Orient.VERTICAL else Orient.HORIZONTAL)
)
