/*
 * Builds a scan effect over the camera preview. A line sweeps down or across the frame, and each
 * step copies the strip of the current camera frame between the last and current line positions
 * into an accumulated bitmap. That bitmap is painted over the live frame, so the area already
 * passed stays frozen. start() runs a self-reposting Runnable on its own HandlerThread, and when
 * the line passes the preview edge the accumulated image goes to onResult and reset() clears the
 * state. drawLine needs lineBitmap, which only initLine creates, so setOrient must run before any
 * frame is drawn.
 */
package com.master.timewarp.camera.filter

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.camera.view.PreviewView
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ScanFilter(resolutionWidth: Int, resolutionHeight: Int, previewView: PreviewView) : Filter(previewView, resolutionWidth, resolutionHeight) {
    private var duration: Long = 5000
    private val timeInterval: Float = 1f
    private val lineHeight: Float = 10f
    override var refreshFrame: Long = 1
    private var isPreview: Boolean = false
    private var orient: Orient = Orient.VERTICAL
    /**
     * A 1x1 placeholder that preview() sends to the callback while no scan is running.
     */
    private val emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var previewJob: Job = Job()
    /**
     * The isPreview flag keeps repeated calls from launching a second loop; start(), stop() and
     * reset() clear it.
     */
    override fun preview(){
        super.preview()
        if(!isPreview){
            isPreview = true
            previewJob.cancel()
            previewJob = launch {
                // The loop ends on cancellation or once any of the scanning, stopped or started
                // flags is set; delay(1) lets the coroutine yield between sends.
                while(isActive && !isScanning && !isStopped && !isStarted){
                    try {
                        callback?.onPreview(emptyBitmap)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    delay(1)
                }
            }
        }
    }

    enum class Orient(val orient: Int){
        VERTICAL(0),
        HORIZONTAL(1)
    }

    fun setOrient(new: Orient) {
        orient = new
        initLine()
    }

    fun setDuration(ms: Long) {
        duration = ms
    }

    private var filterTime: Long = 0
    private var scannedBitmap: Bitmap? = null
    lateinit var dummyBitmap: Bitmap
    lateinit var dummyBitmap2: Bitmap
    /**
     * Draws into bitmapSource itself and returns that same object, so the source must be mutable.
     */
    override fun drawFilter(bitmapSource: Bitmap): Bitmap {
        Log.d("scanfilter", "start drawFilter: ")
        if(isStarted) {
            // The scanned and scratch bitmaps are allocated at preview size on the first started
            // frame, or whenever either checked bitmap is null.
            if (scannedBitmap == null || lineBitmap == null){
                scannedBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
                dummyBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
                dummyBitmap2 = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
            }
            Log.d("scanfilter", "start addNewCutOffBitmapFrom")
            addNewCutOffBitmapFrom(bitmapSource)
        }
        Log.d("scanfilter", "finish addNewCutOffBitmapFrom")
        val canvas = Canvas(bitmapSource)
        scannedBitmap?.also {
            canvas.drawBitmap(it, 0f, 0f,  null)
        }
        drawLine(canvas)
        Log.d("scanfilter", "end drawFilter: ")
        return bitmapSource
    }

    private var lineY = 0f
    private var lineX = 0f
    private var previousLineY = 0f
    private var previousLineX = 0f
    private var scanThread: HandlerThread? = null
    override fun start(){
        callback?.onStart()
        isScanning = true
        isStarted = true
        isPreview = false
        filterJob.cancel()
        previewJob.cancel()
        filterJob = launch {
            val handlerThread = HandlerThread("start")
            // A previous scan thread is quit before the new one replaces it, so only one sweep
            // keeps posting.
            scanThread?.quitSafely()
            scanThread = handlerThread
            handlerThread.start()
            val looper = handlerThread.looper
            val handler = Handler(looper)
            System.currentTimeMillis()
            // Each step grabs a camera frame, draws it, then re-posts itself until the scan has covered the preview
            handler.post(object : Runnable{
                override fun run() {
                    // The check uses the previous positions, which catch up only after a strip has
                    // been appended. With previewHeight 1000 and a 2 px step, the sweep ends after
                    // about 500 frames.
                    if (previousLineY>= previewHeight || previousLineX >= previewWidth){
                        stop()
                        callback?.onResult(listOf(scannedBitmap!!))
                        reset()
                        handlerThread.quitSafely()
                    }else{
                        Log.d("scanfilter", "filter time: $filterTime percent/totalTime = ${filterTime.toFloat()/duration}")
                        when(orient){
                            // The line moves 2 px per processed frame, so the sweep speed follows
                            // the camera frame rate.
                            Orient.VERTICAL -> lineY += 2
                            else -> lineX += 2
                        }
                        Log.d("scanfilter", "start filter")
                        // The next step is posted only from inside the frame callback, so only one
                        // frame is processed at a time.
                        handleRawCamera {
                            drawFilter(it)
                            callback?.onDrawFilter(it)
                            Log.d("scanfilter", "finish filter")
                            Log.d("scanfilter", "postnew handler")
                            handler.post(this)
                        }
                    }
                }
            })
        }
    }

    /**
     * Clears the accumulated image and all line positions so the next start() begins again at the
     * top or left edge.
     */
    override fun reset() {
        super.reset()
        isPreview = false
        scannedBitmap = null
        lineY = 0f
        previousLineY = 0f
        lineX = 0f
        previousLineX = 0f
        filterTime = 0
    }

    override fun stop() {
        super.stop()
        isPreview = false
    }

    private var lineBitmap: Bitmap? = null

    private fun drawLine(canvas: Canvas){
        when(orient){
            Orient.VERTICAL -> canvas.drawBitmap(lineBitmap!!, 0f, lineY,  null)
            else -> canvas.drawBitmap(lineBitmap!!, lineX, 0f,  null)
        }
    }

    private fun initLine(){
        when(orient){
            Orient.VERTICAL -> {
                // The strip is lineHeight (10 px) tall and preview-wide, filled with a blurred
                // cyan rectangle.
                lineBitmap = Bitmap.createBitmap(previewWidth, lineHeight.toInt(), Bitmap.Config.ARGB_8888)
                val blurPaint = Paint().apply {
                    color = Color.parseColor("#34E9DD")
                    maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
                }
                val canvas = Canvas(lineBitmap!!)
                canvas.drawRect(0f, 0f, canvas.width.toFloat(), lineHeight, blurPaint)
                blurPaint.maskFilter = null
                canvas.drawRect(0f, 20f, canvas.width.toFloat(), lineHeight - 20f, blurPaint)
            }
            else -> {
                // In the horizontal case the strip is 10 px wide and runs the full preview height.
                lineBitmap = Bitmap.createBitmap(lineHeight.toInt(), previewHeight, Bitmap.Config.ARGB_8888)
                val blurPaint = Paint().apply {
                    color = Color.parseColor("#34E9DD")
                    maskFilter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
                }
                val canvas = Canvas(lineBitmap!!)
                canvas.drawRect(0f, 0f, lineBitmap!!.width.toFloat(), lineBitmap!!.height.toFloat(), blurPaint)
                blurPaint.maskFilter = null
                canvas.drawRect(0f, 0f, lineBitmap!!.width.toFloat(), lineBitmap!!.height.toFloat(), blurPaint)
            }
        }
    }

    /**
     * Appends the newly swept strip. For example, with previousLineY 40 and lineY 42, newLineY is
     * 7, so rows 40 to 46 of source are copied and drawn at y 40. The extra 5 px overlaps the next
     * strip.
     */
    private fun addNewCutOffBitmapFrom(source: Bitmap){
        val scanned = scannedBitmap!!
        val canvas = Canvas(scanned)
        try{
            when(orient){
                Orient.VERTICAL -> {
                    val newLineY = lineY - previousLineY + 5
                    // If the strip runs past the bottom of source, createBitmap throws. The catch
                    // below prints the error and skips that strip.
                    var cutOffBitmap = Bitmap.createBitmap(source, 0, previousLineY.roundToInt(), previewWidth, newLineY.toInt())

                    canvas.drawBitmap(cutOffBitmap, 0f, previousLineY, null)

                    // The strip is recycled at once, since its pixels have already been drawn into
                    // the scanned bitmap.
                    cutOffBitmap.recycle()
                }
                else -> {
                    val newLineX = lineX - previousLineX + 5
                    var cutOffBitmap = Bitmap.createBitmap(source, previousLineX.toInt(), 0, newLineX.toInt(), previewHeight)

                    canvas.drawBitmap(cutOffBitmap,previousLineX, 0f, null)

                    cutOffBitmap.recycle()
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }finally {
            // The previous position advances here even when the copy failed, so the sweep still
            // reaches the edge and ends.
            when(orient){
                Orient.VERTICAL -> previousLineY = lineY
                else -> previousLineX = lineX
            }
        }
    }

}
