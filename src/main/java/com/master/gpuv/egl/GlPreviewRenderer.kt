package com.master.gpuv.egl

import android.graphics.Bitmap

/**
 * Holds the hook that receives the next rendered camera picture.
 */
object GlPreviewRenderer {
    /**
     * Volatile, so a hook set on one thread is seen by other threads; null clears it.
     */
    @Volatile
    private var getPreview: ((Bitmap) -> Unit)? = null

    @JvmStatic
    fun setGetPreview(hook: ((Bitmap) -> Unit)?) {
        getPreview = hook
    }
}
