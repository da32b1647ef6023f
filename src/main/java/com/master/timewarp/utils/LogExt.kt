/*
 * Logs any value at debug level under the tag TimeWarp by default, and a null value prints as
 * "null".
 */
package com.master.timewarp.utils

import android.util.Log

fun logd(message: Any?, tag: String = "TimeWarp") {
    Log.d(tag, message.toString())
}

fun CharSequence?.logd(tag: String = "TimeWarp") = logd(this, tag)
