package com.master.timewarp.utils

import android.graphics.Bitmap
import com.master.timewarp.TimeWarpApplication
import java.io.File
import java.io.FileOutputStream

object Bitmaps {
    /**
     * A shared 1x1 ARGB_8888 bitmap, used where a non-null bitmap is needed before any real one.
     */
    @JvmField
    val EMPTY: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}

/**
 * Writes the bitmap as a PNG named after the current time into the cache's image folder.
 */
fun Bitmap.toFile(): File {
    val dir = File(TimeWarpApplication.getInstance().cacheDir, "image")
    if (!dir.exists()) dir.mkdirs()
    // Named by the current millisecond, so two calls within the same millisecond write to the same
    // file.
    val file = File(dir, "${System.currentTimeMillis()}.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
