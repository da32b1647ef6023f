/*
 * Splash screen settings; timeout defaults to zero when not given.
 */
package com.master.timewarp.model

class Splash (
    val timeout: Long = 0
)
