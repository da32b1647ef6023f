/*
 * Loads an ImageResource through Glide, picking the load by subclass: URL string, drawable id, or
 * bitmap via asBitmap. For Empty, no request is built. setImageResource either hands the request
 * to Glide to fill the ImageView, or, with await, blocks the caller until a worker thread has the
 * result and then sets it directly. setBackground suspends while fetching on the IO dispatcher and
 * assigns the background on Main. Each applies the caller's option lambda to the request before it
 * starts.
 */
package com.master.timewarp.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

fun ImageView.setImageResource(imageResource: ImageResource, option: (RequestBuilder<*>.() -> Unit) = {}) {
    val glide = Glide.with(this)
    if (imageResource.getBoolean("is_gif")) {
        glide.asGif()
    }
    val builder = when(imageResource) {
        is ImageResource.Url -> glide.load(imageResource.url)
        is ImageResource.Resource -> glide.load(imageResource.resource)
        is ImageResource.Bitmap -> glide.asBitmap().load(imageResource.bitmap)
        else -> null
    }
    // The option lambda runs before into(), so its settings apply to this request.
    builder?.option()
    builder?.into(this)
}

/**
 * With await false this delegates to the overload above. With await true, loading errors are
 * caught and printed.
 */
fun ImageView.setImageResource(imageResource: ImageResource, await: Boolean, option: (RequestBuilder<*>.() -> Unit) = {}) {
    if (!await) setImageResource(imageResource, option)
    else {
        // Loads on a worker thread and blocks until the image has been set
        val es = Executors.newFixedThreadPool(4)
        try {
            val result = es.submit<Any?> {
                val glide = Glide.with(this)
                val builder = when (imageResource) {
                    is ImageResource.Url -> glide.load(imageResource.url)
                    is ImageResource.Resource -> glide.load(imageResource.resource)
                    is ImageResource.Bitmap -> glide.asBitmap().load(imageResource.bitmap)
                    else -> null
                }
                builder?.option()
                // Blocks the worker until Glide delivers the result. This is a Bitmap for asBitmap
                // loads, otherwise a Drawable.
                builder?.submit()?.get()
            }.get()
            // The cast follows the subclass, because only Bitmap sources were loaded with
            // asBitmap.
            if (imageResource is ImageResource.Bitmap) {
                setImageBitmap(result as android.graphics.Bitmap?)
            } else {
                setImageDrawable(result as Drawable)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Shuts the pool down on success and on failure alike.
            es.shutdown()
        }
    }
}

suspend fun View.setBackground(imageResource: ImageResource, option: (RequestBuilder<*>.() -> Unit) = {}) {
    Executors.newSingleThreadExecutor()
    val glide = Glide.with(context)
    val builder = when (imageResource) {
        is ImageResource.Url -> glide.load(imageResource.url)
        is ImageResource.Resource -> glide.load(imageResource.resource)
        is ImageResource.Bitmap -> glide.asBitmap().load(imageResource.bitmap)
        else -> null
    }
    builder?.option()
    // The blocking get runs on the IO dispatcher, so the caller suspends rather than blocking its
    // thread.
    val result = withContext(Dispatchers.IO) { builder?.submit()?.get() }
    withContext(Dispatchers.Main) {
        logd("image $imageResource is set")
        // A Bitmap result is wrapped in a BitmapDrawable using the view's resources.
        when (imageResource) {
            is ImageResource.Bitmap -> background = BitmapDrawable(context.resources, result as android.graphics.Bitmap)
            else -> background = result as Drawable
        }
    }
}
