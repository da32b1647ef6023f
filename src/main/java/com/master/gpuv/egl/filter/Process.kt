/*
 * Names the stages of a task's lifecycle, and converts dp and sp values to pixels using the system
 * display metrics.
 */
package com.master.gpuv.egl.filter

import android.content.res.Resources
import android.util.TypedValue

enum class Process {
    IDLE,
    START,
    RUNNING,
    FINISH
}

/**
 * START and RUNNING both count as running; IDLE and FINISH do not.
 */
fun Process.isRunning() = this == Process.START || this == Process.RUNNING

/**
 * Resources.getSystem() gives the device's metrics, not the app's own resource configuration.
 */
fun getDp(value: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)

fun getSp(value: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics)
