/*
 * Emoji list response, whose defaults keep missing fields empty and non-null.
 */
package com.master.timewarp.dto

import com.master.timewarp.model.DataEmoji

data class DataEmojiResponse(
  val status: String = "",
  val code: Int = 0,
  val data: List<DataEmoji> = emptyList(),
)
