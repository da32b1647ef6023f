// Stand-in for the camera device's picture: the host has no camera sensor and no GPU layer behind a
// TextureView, so each frame is made from an input image (input.png beside this file, or a file a
// test sets), shifted and tinted by its frame index so that every frame differs from the others.
package com.master.timewarp.stub.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object StandInCamera {
    /**
     * The picture the camera sees; null means the bundled input.png.
     */
    @Volatile
    var inputImage: File? = null
        set(value) {
            field = value
            source = null
        }

    /**
     * True while a stand-in camera device is open with a Preview attached: its preview's
     * TextureView then shows these frames.
     */
    @Volatile
    var streaming = false

    private var source: Bitmap? = null
    private val frameIndex = AtomicInteger(0)

    /**
     * Index the next frame will have.
     */
    val nextIndex: Int
        get() = frameIndex.get()

    fun reset() {
        frameIndex.set(0)
    }

    /**
     * The next frame of the camera, as a new mutable width x height bitmap.
     */
    fun nextFrame(width: Int, height: Int): Bitmap = frame(frameIndex.getAndIncrement(), width, height)

    /**
     * Frame [index]: the input scaled to the frame, shifted right by index pixels (wrapping
     * around) and tinted with a colour made from the index.
     */
    fun frame(index: Int, width: Int, height: Int): Bitmap {
        val input = loadSource()
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        val shift = index % width
        canvas.drawBitmap(input, null, Rect(shift, 0, shift + width, height), null)
        canvas.drawBitmap(input, null, Rect(shift - width, 0, shift, height), null)
        canvas.drawColor(tint(index))
        return frame
    }

    /**
     * The translucent colour laid over frame [index].
     */
    fun tint(index: Int): Int =
        Color.argb(96, (index * 53) % 256, (index * 97) % 256, (index * 151) % 256)

    @Synchronized
    private fun loadSource(): Bitmap {
        source?.let { return it }
        val file = inputImage
        val bitmap = if (file != null) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            StandInCamera::class.java.getResourceAsStream("input.png")!!.use { BitmapFactory.decodeStream(it) }
        }
        source = bitmap
        return bitmap
    }
}
