/*
 * Emoji record with five unicode strings, a text, and video and thumbnail links.
 */
package com.master.timewarp.model

data class DataEmoji(
    val id: String = "",
    val createAt: Long = 0,
    val unicode1: String = "",
    val unicode2: String = "",
    val unicode3: String = "",
    val unicode4: String = "",
    val unicode5: String = "",
    val text: String = "",
    val importId: String = "",
    val linkVideo: String = "",
    val linkThumb: String = ""
) {
    /**
     * Rebuilt on each read, it always has five entries in field order, empty strings included.
     */
    val listEmojiUnicode: List<String>
        get() = listOf(unicode1, unicode2, unicode3, unicode4, unicode5)
}
