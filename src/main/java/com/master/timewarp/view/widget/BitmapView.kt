/*
 * Shows an externally set bitmap and repaints it on a timer, so pixels changed inside the same
 * bitmap appear without callers invalidating the view. A coroutine started at construction drives
 * the repaint, and detaching the view cancels its job.
 */
package com.master.timewarp.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class BitmapView(context: Context, attr: AttributeSet? = null) : View(context, attr), CoroutineScope {
    /**
     * Parent of the redraw loop; cancelling it is what stops the loop launched in init.
     */
    private val redrawJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + redrawJob
    var content: Bitmap? = null

    init {
        // Redraw roughly every frame (~60 fps)
        launch {
            while (isActive) {
                delay(16L)
                // postInvalidate rather than invalidate, because this loop runs on an IO thread,
                // not the UI thread.
                postInvalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The redraw loop ends with the view's window, so it no longer holds the view.
        redrawJob.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        content?.let {
            // Drawn unscaled at the top-left corner with no paint; a null content leaves the view
            // blank.
            canvas.drawBitmap(it, 0F, 0F, null)
        }
    }
}
