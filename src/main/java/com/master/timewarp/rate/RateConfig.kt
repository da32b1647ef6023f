/*
 * Rating prompt settings for one position; the lazy preference key's delegate is marked transient
 * so serializers skip it.
 */
package com.master.timewarp.rate

data class RateConfig(
    val position: String = "",
    val frequency: Int = 1, // 1 -> show lần đầu
    val shouldShow: Boolean = true,
    val force: Boolean = false
) {
    @delegate:Transient
    val keyInProxSharePref by lazy { "rate_position_$position" }
}
