/*
 * Describes one image source (a URL, a drawable resource id, an animated drawable, an in-memory
 * bitmap, or nothing), each carrying its own Bundle of extra flags. The view extensions in
 * ImageViewExt choose a Glide load by checking which subclass they were given.
 */
package com.master.timewarp.utils

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf

sealed class ImageResource private constructor(protected val extras: Bundle) {
    fun get(key: String) = extras.get(key)
    fun getString(key: String) = get(key) as String?
    fun getBoolean(key: String) = extras.getBoolean(key, false)
    /**
     * Wraps the pair in a one-entry bundle and merges it, so the value must be a type bundleOf
     * accepts. Returns the same instance for chaining.
     */
    fun put(key: String, value: Any) = apply { extras.putAll(bundleOf(key to value)) }

    class Url(val url: String) : ImageResource(bundleOf()) {
        override fun equals(other: Any?): Boolean {
            // Equality and hash use only the url; extras are ignored. A non-Url falls back to
            // identity.
            return if (other is Url) this.url == other.url else super.equals(other)
        }
        override fun hashCode(): Int = url.hashCode()
    }
    open class Resource(@DrawableRes val resource: Int) : ImageResource(bundleOf()) {
        override fun equals(other: Any?): Boolean {
            // Gif extends Resource, so Gif(5) equals Resource(5): both pass the type check and
            // compare only the id.
            return if (other is Resource) this.resource == other.resource else super.equals(other)
        }
        override fun hashCode(): Int = resource
    }
    class Gif(@DrawableRes resource: Int) : Resource(resource) {
        /**
         * The view extension checks this flag before building its request.
         */
        init { extras.putBoolean("is_gif", true) }
    }
    class Bitmap(val bitmap: android.graphics.Bitmap) : ImageResource(bundleOf())
    class Empty : ImageResource(bundleOf())
}
