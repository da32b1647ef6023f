/*
 * Lifecycle states of a filter run; START and RUNNING both count as running.
 */
package com.master.timewarp.camera.filter

enum class FilterState {
    IDLE,
    START,
    RUNNING,
    FINISHING,
    FINISHED
}

fun FilterState.isRunning() = this == FilterState.START || this == FilterState.RUNNING

fun FilterState.isIdle() = this == FilterState.IDLE
