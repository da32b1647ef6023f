/*
 * Names four camera states: closed, opening, opened and error.
 */
package com.master.timewarp.view.scan.state

enum class CameraInfo {
    CLOSE,
    OPENING,
    OPENED,
    ERROR
}
