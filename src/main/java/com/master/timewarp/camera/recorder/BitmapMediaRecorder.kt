/*
 * Records Bitmap frames into a MediaRecorder through the recorder's own input surface. prepare()
 * must run before draw(), because it stores the surface that draw() locks, paints on and posts
 * back to the encoder. Each draw() call stretches the given bitmap to the fixed video size, then
 * clears and fills the canvas with it. isRecording reads two atomic flags so it can be checked
 * from any thread.
 */
package com.master.timewarp.camera.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.MediaRecorder
import android.util.Log
import android.view.Surface
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class BitmapMediaRecorder(private val videoWidth: Int, private val videoHeight: Int) :
    MediaRecorder() {
    private var mSurface: Surface? = null
    private val isStarted = AtomicBoolean(false)
    private val isPaused = AtomicBoolean(false)

    /**
     * 是否正在记录
     */
    val isRecording: Boolean
        get() = isStarted.get() && !isPaused.get()

    @Throws(IOException::class)
    override fun prepare() {
        super.prepare()
        // The input surface can only be read after a successful prepare; until then draw() finds
        // it null and does nothing.
        mSurface = surface
    }

    fun draw(bitmap: Bitmap) {
        var c: Canvas? = null
        try {
            // Passing null locks the whole surface; a null surface yields a null canvas, so the
            // frame is skipped.
            c = if (mSurface != null) mSurface!!.lockCanvas(null) else null

            Log.w("bitmaprecorder","lockCanvas success: c = $c ")
            if (c != null) {
                // Stretches to the exact video size without keeping the aspect ratio, e.g.
                // 1080x1920 into 720x1280, with unfiltered sampling.
                val scaleBitmap = Bitmap.createScaledBitmap(bitmap, videoWidth, videoHeight, false)
                // 清理屏幕;
                c.drawColor(0, PorterDuff.Mode.CLEAR)

                // 视频帧绘制到canvas上
                c.drawBitmap(scaleBitmap, 0f, 0f, null)
                // 将修改后的canvas 提交到MediaCodec 的缓冲;
                mSurface!!.unlockCanvasAndPost(c)
                Log.w("bitmaprecorder","draw to recorder success: c = $c ")
                scaleBitmap.recycle()
            }
        } catch (e: Exception) {
            // Any failure, such as locking a released surface, is logged and only this frame is
            // lost.
            Log.w("bitmaprecorder","draw to recorder fail: c = $c ")
            e.printStackTrace()
        }
    }



}
