/*
 * Video list response, with every field defaulted so missing data stays non-null.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.RemoteVideo

data class ScanVideoResponse(
    val status: String = "",
    val code: Int = 0,
    val data: List<RemoteVideo> = emptyList(),
)
