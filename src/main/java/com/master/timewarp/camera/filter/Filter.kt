/*
 * Runs a camera filter loop over a CameraX PreviewView. start() launches a coroutine that, every
 * refreshFrame milliseconds, takes a frame bitmap, passes it to the subclass's drawFilter and
 * forwards any non-null result to Callback.onDrawFilter. pause, stop and reset clear the shared
 * isScanning flag so the loop exits, and notify the callback. Frames can also be pushed in through
 * rawBitmap, which center-crops them, or copied from the preview's SurfaceView by PixelCopy on a
 * dedicated handler thread.
 */
package com.master.timewarp.camera.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.camera.view.PreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class Filter(
    protected val previewView: PreviewView,
    protected val resolutionWidth: Int,
    protected val resolutionHeight: Int
) : CoroutineScope {

    /**
     * Created on the first PixelCopy request; the thread is started before its looper is read, so
     * the Handler gets a live looper.
     */
    private val handleRawBitmapHandler by lazy {
        HandlerThread("handle_raw_bitmap").let {
            it.start()
            Handler(it.looper)
        }
    }

    interface Callback {
        fun onDrawFilter(previewBitmap: Bitmap)
        fun onStart() {}
        fun onPause() {}
        fun onStop() {}
        fun onReset() {}
        fun onPreview(previewBitmap: Bitmap) {}
        fun onResult(mediaItems: List<Bitmap>) {}
        fun updateTime(ms: Long) {}
    }

    /**
     * Every launch in this scope, including the frame loop, runs on the IO dispatcher, so loop
     * callbacks arrive off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    var callback: Callback? = null
    private var cameraBitmap: Bitmap? = null
    protected var isScanning = false
    protected var isStarted = false
    var filterJob: Job = Job()
    protected var isStopped = true

    /**
     * Pause before each frame; real spacing adds the time drawFilter and the callback take.
     */
    open var refreshFrame = 15L

    protected val previewWidth = resolutionWidth
    protected val previewHeight = resolutionHeight


    open fun start() {
        isScanning = true
        isStarted = true
        // Cancelling the old loop first keeps repeated start() calls from running two loops at
        // once.
        filterJob.cancel()
        filterJob = launch {
            // The flag is checked before the delay, so an iteration already waiting still draws
            // one more frame.
            while (isScanning && isActive) {
                delay(refreshFrame)
                val rawBmp = handleRawCamera()
                rawBmp?.let {
                    val filResult = drawFilter(it)
                    filResult?.let { cBitmap -> callback?.onDrawFilter(cBitmap) }
                }
            }
        }
        callback?.onStart()
    }

    open fun preview() {}

    open fun pause() {
        isScanning = false
        callback?.onPause()
    }

    open fun stop() {
        isStarted = false
        isScanning = false
        isStopped = true
        callback?.onStop()
    }

    open fun reset() {
        isStarted = false
        isScanning = false
        isStopped = true
        callback?.onReset()
        rawDummyBitmap = null
    }

    fun drawBitmap(surfaceView: SurfaceView, onResult: (Bitmap) -> Unit) {
        val screenshot = Bitmap.createBitmap(resolutionWidth, resolutionHeight, Bitmap.Config.ARGB_8888)
        PixelCopy.request(surfaceView, screenshot, {
            onResult(screenshot)
        }, handleRawBitmapHandler)
    }

    @Volatile
    var rawBitmap: Bitmap? = null
        set(value) {
            // Null values and frames set while not scanning are dropped, leaving the stored bitmap
            // unchanged.
            if (value != null && isScanning) {
                val sourceWidth = value.width
                val sourceHeight = value.height
                val targetWidth = previewView.width
                val targetHeight = previewView.height

                // Scale to fill the preview and center the overflow
                val widthScale = targetWidth.toFloat() / sourceWidth
                val heightScale = targetHeight.toFloat() / sourceHeight

                // The larger scale fills the preview and crops the other axis: a 1080x1920 frame
                // on a 720x1440 preview gives 0.667 and 0.75, so 0.75 yields 810x1440 and dx = 45
                // trims 45 pixels from each side.
                val scale = if (widthScale > heightScale) widthScale else heightScale

                val dx = (sourceWidth * scale - targetWidth) / 2
                val dy = (sourceHeight * scale - targetHeight) / 2

                scaleMatrix = android.graphics.Matrix()
                scaleMatrix!!.postScale(scale, scale)
                scaleMatrix!!.postTranslate(-dx, -dy)

                // One target bitmap is reused and overwritten for every frame; reset() clears it
                // so the next frame allocates at the current preview size.
                if (rawDummyBitmap == null) {
                    rawDummyBitmap = Bitmap.createBitmap(previewView.width, previewView.height, Bitmap.Config.ARGB_8888)
                }
                rawDummyBitmap?.let {
                    Canvas(it).drawBitmap(value, scaleMatrix!!, null)
                    // The incoming bitmap is recycled after drawing, so callers must not use it
                    // once assigned.
                    value.recycle()
                }
                field = rawDummyBitmap
            }
        }

    private var rawDummyBitmap: Bitmap? = null

    private var scaleMatrix: Matrix? = null
    private var textureView: SurfaceView? = null

    protected fun handleRawCamera(onResult: (Bitmap) -> Unit) {
        if (textureView == null) {
            // Expects the PreviewView's first child to be a SurfaceView; otherwise the cast
            // throws.
            textureView = previewView.getChildAt(0) as SurfaceView
        }
        Log.d("scanfilter", "onPixelCopyStart: ")
        drawBitmap(textureView!!) {
            Log.d("scanfilter", "onPixelCopyFinish: ")
            val sourceWidth = it.width
            val sourceHeight = it.height
            val targetWidth = previewView.width
            val targetHeight = previewView.height

            // Scale to fill the preview and center the overflow
            val widthScale = targetWidth.toFloat() / sourceWidth
            val heightScale = targetHeight.toFloat() / sourceHeight

            val scale = if (widthScale > heightScale) widthScale else heightScale

            val dx = (sourceWidth * scale - targetWidth) / 2
            val dy = (sourceHeight * scale - targetHeight) / 2

            scaleMatrix = android.graphics.Matrix()
            scaleMatrix!!.postScale(scale, scale)
            scaleMatrix!!.postTranslate(-dx, -dy)

            val previewBitmap = Bitmap.createBitmap(previewView.width, previewView.height, Bitmap.Config.ARGB_8888)
            Canvas(previewBitmap).drawBitmap(it, scaleMatrix!!, null)
            Log.d("scanfilter", "onPixelCopyReturn: ")
            // Runs on the handle_raw_bitmap thread and passes the PixelCopy bitmap sized
            // resolutionWidth by resolutionHeight.
            onResult(it)
        }
    }

    protected fun handleRawCamera(): Bitmap =
        Bitmap.createBitmap(previewView.width, previewView.height, Bitmap.Config.ARGB_8888)

    abstract fun drawFilter(bitmapSource: Bitmap): Bitmap?
}
