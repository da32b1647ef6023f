/*
 * Holds one sound's id, thumbnail resource, file path and display name.
 */
package com.master.timewarp.view.scan.sound

import com.master.timewarp.R

data class Sound(
    val id: String,
    val thumb: Int = R.mipmap.ic_launcher,
    val pathSound: String = "",
    val name: String = "Happy New Year"
)
