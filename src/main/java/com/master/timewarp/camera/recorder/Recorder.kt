/*
 * Records a View-driven video to an MP4 file in the app cache, doing setup on a private worker
 * thread. initRecorder() must run first to create that thread's Handler. startRecord() posts the
 * configuration of a ViewRecorder whose frames come from ScaleFrameVideoDrawer, which pulls a
 * Bitmap from the frame producer and fits it into the video size. stopRecord(), onPause() and
 * onResume() act on that same recorder from the caller's thread. destroy() ends the worker thread
 * and clears the softly held producer and start callback.
 */
package com.master.timewarp.camera.recorder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.View
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference

class Recorder(
    context: Context,
    videoFrameProducer: () -> Bitmap?,
    onStart: () -> Unit
) {
    private val TAG = "recorder"
    private lateinit var mWorkerHandler: Handler
    private var isRecording = false
    private val cacheDir = context.cacheDir
    private var outputPath = ""
    private lateinit var mViewRecorder: ViewRecorder
    /**
     * Held softly so destroy() or the garbage collector can drop them; after that, frames and the
     * start callback are skipped.
     */
    private val softFrameProducer: SoftReference<() -> Bitmap?> = SoftReference(videoFrameProducer)
    private val softOnStart: SoftReference<() -> Unit> = SoftReference(onStart)


    /**
     * Must be called before startRecord() or destroy(), otherwise the lateinit handler throws on
     * access.
     */
    fun initRecorder() {
        //初始化录制的子线程
        HandlerThread("bg_view_recorder").apply {
            start()
            mWorkerHandler = Handler(looper)
        }
    }



    fun startRecord(recordedView: View) {
        Log.d(TAG, "startRecord: setup")
        // Set before posting, so a stopRecord() that runs before the worker block clears it and
        // start() is skipped.
        isRecording = true
        mWorkerHandler.post {
            val errorListener = MediaRecorder.OnErrorListener { _, type, code ->
                Log.e(TAG, "MediaRecorder error: type = $type, code = $code")
                mViewRecorder.reset()
                mViewRecorder.release()
            }
            val dir = File(cacheDir, "video")
            if (!dir.exists()) dir.mkdirs()
            mViewRecorder = ViewRecorder()
            mViewRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mViewRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mViewRecorder.setVideoFrameRate(30)
            mViewRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            // Two thirds of the view size, rounded down to an even number for the encoder, e.g.
            // width 1000 gives 666.67, then 666, and height 1921 gives 1280.
            val width = (recordedView.width / 1.5f).toInt() / 2 * 2
            val height = (recordedView.height / 1.5f).toInt() / 2 * 2
            mViewRecorder.setVideoSize(width, height)
            mViewRecorder.setVideoEncodingBitRate(
                2 * 1000 * 1000
            )
            // Each recording gets a timestamp-named file under cacheDir/video.
            outputPath = dir.toString() + "/" + System.currentTimeMillis() + ".mp4"
            mViewRecorder.setOutputFile(outputPath)
            mViewRecorder.setOnErrorListener(errorListener)
            mViewRecorder.setRecordedView(recordedView)
            mViewRecorder.setVideoFrameDrawer(ScaleFrameVideoDrawer(width, height))
            // The drawer also calls the same start callback on its first frame.
            mViewRecorder.setOnFirstFrameRequest { softOnStart.get()?.invoke() }
            mViewRecorder.setWorkerLooper(mWorkerHandler.looper)
            try {
                mViewRecorder.prepare()
                Log.d(TAG, "startRecord: start")
                if (isRecording) mViewRecorder.start()

            } catch (e: IOException) {
                Log.e(TAG, "startRecord failed", e)
                return@post
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            Log.d(TAG, "startRecord successfully!")
        }
    }




    /**
     * The output callback is always invoked, even if stop or release throws; it gets the last path
     * set by startRecord, or the initial value if none was set.
     */
    fun stopRecord(output: (String) -> Unit) {
        isRecording = false
        try {
            mViewRecorder.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mViewRecorder.reset()
            mViewRecorder.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        output(outputPath)
        Log.d(TAG, "stopRecord successfully!")
    }


    fun onPause() {
        mViewRecorder.pause()
    }

    fun onResume() {
        mViewRecorder.resume()
    }
    fun destroy() {
        // Quitting the looper ends the worker thread and drops any blocks still queued on it.
        mWorkerHandler.looper.quit()
        softFrameProducer.clear()
        softOnStart.clear()
    }

    /**
     * Draws each producer frame letterboxed into the video size and fires the start callback after
     * the first frame.
     */
    inner class ScaleFrameVideoDrawer(
        private val videoWidth: Int,
        private val videoHeight: Int
    ) : SurfaceMediaRecorder.VideoFrameDrawer {
        private var drawBefore = false

        // Fits the frame inside the video size, centered
        private fun getMatrix(bw: Int, bh: Int, vw: Int, vh: Int): Matrix {
            val bwc = bw.toFloat()
            val bhc = bh.toFloat()
            val vwc = vw.toFloat()
            val vhc = vh.toFloat()
            val matrix = Matrix()
            // The smaller ratio makes the whole frame fit. For example, a 1920x1080 frame in a
            // 720x1280 video gives ratios 0.375 and 1.185. It picks 0.375, which yields 720x405
            // and dy = (1280 - 405) / 2 = 437.5.
            val scale = if (vwc / bwc < vhc / bhc)
                vwc / bwc
            else
                vhc / bhc
            val dx = (vwc - bwc * scale) / 2
            val dy = (vhc - scale * bhc) / 2
            // Scaling first means the translation is applied in video pixels.
            matrix.postScale(scale, scale)
            matrix.postTranslate(dx, dy)
            return matrix
        }

        override fun onDraw(canvas: Canvas) {
            // A cleared or null-returning producer skips the frame and leaves the canvas
            // untouched.
            val frame: Bitmap = softFrameProducer.get()?.invoke() ?: return
            val matrix = getMatrix(frame.width, frame.height, videoWidth, videoHeight)
            // CLEAR mode ignores the color and makes every pixel transparent, so the letterbox
            // bars stay cleared.
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(frame, matrix, null)
            // Runs only once per drawer instance.
            if (!drawBefore) {
                Log.d(TAG, "onDraw: $drawBefore")
                softOnStart.get()?.invoke()
                drawBefore = true
            }
        }
    }
}
