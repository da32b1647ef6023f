/*
 * Extends MediaRecorder so that video comes from its input surface. start posts a drawing task on
 * the worker handler; the task locks the surface canvas, lets the frame drawer paint, posts the
 * canvas, and reschedules itself one frame interval after the frame began. Pausing skips drawing
 * but keeps the schedule running, while stop, reset and release end the loop. The video source
 * must be the surface and prepare must have run before start, because the surface is only
 * available then.
 */
package com.master.timewarp.camera.recorder

import android.graphics.Canvas
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

/**
 * A MediaRecorder fed through its input surface: while recording, each frame is drawn onto the
 * surface by the frame drawer at the chosen frame rate, on the worker looper.
 */
open class SurfaceMediaRecorder : MediaRecorder() {
    interface VideoFrameDrawer {
        fun onDraw(canvas: Canvas)
    }

    private var frameDrawer: VideoFrameDrawer? = null
    /**
     * Runs before the first successful frame of each recording, on the worker thread.
     */
    private var onFirstFrameRequest: (() -> Unit)? = null
    private var workerHandler: Handler? = null
    private var frameRate = 30
    private var frameCount = 0

    /**
     * Volatile because the flags are written from the caller's thread and read by the drawing task
     * on the worker thread.
     */
    @Volatile
    private var isRecording = false
    @Volatile
    private var isPaused = false

    fun setVideoFrameDrawer(drawer: VideoFrameDrawer) {
        frameDrawer = drawer
    }

    fun setOnFirstFrameRequest(request: () -> Unit) {
        onFirstFrameRequest = request
    }

    fun setWorkerLooper(looper: Looper) {
        workerHandler = Handler(looper)
    }

    override fun setVideoFrameRate(rate: Int) {
        super.setVideoFrameRate(rate)
        frameRate = rate
    }

    override fun start() {
        super.start()
        isRecording = true
        isPaused = false
        // Resetting the count makes the first-frame hook run again for each new recording.
        frameCount = 0
        (workerHandler ?: Handler(Looper.myLooper() ?: Looper.getMainLooper())).let {
            workerHandler = it
            it.post(drawFrame)
        }
    }

    override fun pause() {
        super.pause()
        isPaused = true
    }

    override fun resume() {
        super.resume()
        isPaused = false
    }

    override fun stop() {
        isRecording = false
        // isRecording is cleared and the pending draw removed before the recorder stops, so no
        // further frame is queued.
        workerHandler?.removeCallbacks(drawFrame)
        super.stop()
    }

    override fun reset() {
        isRecording = false
        workerHandler?.removeCallbacks(drawFrame)
        super.reset()
    }

    override fun release() {
        isRecording = false
        workerHandler?.removeCallbacks(drawFrame)
        super.release()
    }

    private val drawFrame = object : Runnable {
        override fun run() {
            if (!isRecording) return
            val frameStart = SystemClock.uptimeMillis()
            if (!isPaused) {
                // frameCount stays 0 while paused and after a failed draw, so the hook runs again
                // until a frame succeeds.
                if (frameCount == 0) onFirstFrameRequest?.invoke()
                try {
                    val surface = surface
                    val canvas = surface.lockCanvas(null)
                    try {
                        frameDrawer?.onDraw(canvas)
                    } finally {
                        // The canvas is posted even when the drawer throws, so the surface is
                        // never left locked.
                        surface.unlockCanvasAndPost(canvas)
                    }
                    frameCount++
                } catch (e: Exception) {
                    Log.e("SurfaceMediaRecorder", "draw frame failed", e)
                }
            }
            // Scheduling from the frame's start keeps the rate steady whatever the draw time. At
            // 30 fps, for example, the next run is 1000 / 30 = 33 ms (integer division) after this
            // one began.
            workerHandler?.postAtTime(this, frameStart + 1000L / frameRate)
        }
    }
}
