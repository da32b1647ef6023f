package com.master.gpuv.egl.filter;

import android.graphics.Bitmap;

/**
 * A filter whose overlay is a bitmap drawn over the camera picture; subclasses draw it for each
 * frame size.
 */
public abstract class GlOverlayFilter {
    /**
     * Returns the overlay for a frame of the given width and height.
     */
    protected abstract Bitmap getBitmap(int width, int height);

    /**
     * Does nothing by default.
     */
    public void release() {
    }
}
