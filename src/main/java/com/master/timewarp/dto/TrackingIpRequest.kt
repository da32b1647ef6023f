/*
 * Carries the app name, package, version and an optional ad-test flag.
 */
package com.master.timewarp.dto

data class TrackingIpRequest(
    val appName: String = "",
    val packageName: String = "",
    val version: String = "",
    val adsTestAdmob: Boolean? = null
)
