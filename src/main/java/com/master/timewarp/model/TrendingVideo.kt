/*
 * A media item that picks one of four thumbnail strings at random when it is built, and adds an
 * extracted URL and a download flag.
 */
package com.master.timewarp.model

class TrendingVideo : MediaItem() {

    val thumbnail = getRandomThumbnail()
    fun getRandomThumbnail(): String {
        val listThumb = listOf(
            "http://203.0.113.10/wcdata/VD6.mp4",
            "http://203.0.113.10/wcdata/VD27.mp4",
            "http://203.0.113.10/wcdata/VD11.mp4",
            "http://203.0.113.10/wcdata/VD15.mp4"
        )
        // Math.random() is in [0,1), so times 4 and truncated gives an index from 0 to 3, e.g. 0.8
        // gives 3.
        return listThumb[(Math.random() * 4).toInt()]
    }

    var youtubeExtractedUrl: String = ""

    var downloadSuccess: Boolean = false

    override fun toString(): String {
        return "TrendingVideo(downloadSuccess=$downloadSuccess) ${super.toString()}"
    }

}
