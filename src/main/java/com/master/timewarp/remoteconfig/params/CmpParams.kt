/*
 * Holds one Boolean setting, status, which defaults to false when no value is given.
 */
package com.master.timewarp.remoteconfig.params

data class CmpParams(
    val status: Boolean = false
)
