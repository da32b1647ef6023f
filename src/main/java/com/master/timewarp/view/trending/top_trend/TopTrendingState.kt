/*
 * Models three selectable tabs as singleton subclasses of a sealed class, with one check per
 * subclass.
 */
package com.master.timewarp.view.trending.top_trend

sealed class TopTrendingState {
    object TopTrending: TopTrendingState()
    object GalleryPhoto: TopTrendingState()
    object GalleryVideo: TopTrendingState()

    fun isTopTrending(): Boolean {
        return this is TopTrending
    }

    fun isPhoto(): Boolean {
        return this is GalleryPhoto
    }

    fun isVideo(): Boolean {
        return this is GalleryVideo
    }
}
