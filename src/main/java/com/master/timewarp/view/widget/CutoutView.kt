/*
 * Draws a white mask over the whole view with a rounded-square hole centred in it that can be
 * scaled and rotated. setScaleHole rebuilds the hole path from the current size, so it needs the
 * view measured first; setRotationHole only stores an angle applied at draw time. Neither setter
 * invalidates, so a redraw must be requested separately.
 */
package com.master.timewarp.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.view.View

class CutoutView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val excludedRect = RectF()
    private var clipPath = Path()
    private val rectPaint: Paint
    private var mScaleHole = 1f
    private var mRotationHole = 0f
    val centerX: Float
        get() = width / 2f
    val centerY: Float
        get() = height / 2f

    fun setScaleHole(scaleSize: Float) {
        mScaleHole = scaleSize
        // The hole side follows height only: with width 800, height 1000 and scale 0.5 the hole is
        // 500 square, spanning x 150–650 and y 250–750, with corner radius 125.
        val holeSize = height * mScaleHole
        excludedRect.set(
            centerX - holeSize / 2,
            centerY - holeSize / 2,
            centerX + holeSize / 2,
            centerY + holeSize / 2
        )

        // Reset first so each call replaces the hole instead of adding another shape to the path.
        clipPath.reset()
        clipPath.addRoundRect(
            excludedRect, excludedRect.width() / 4, excludedRect.width() / 4,
            Path.Direction.CW
        )
    }

    fun setRotationHole(degrees: Float) {
        mRotationHole = degrees
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d("CutoutView", "onDraw: start")
        // Erases the previous frame so the hole is transparent rather than keeping old white
        // pixels.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        Log.d("CutoutView", "onDraw: done clear prev drawing")
        canvas.save()
        Log.d("CutoutView", "onDraw: done save canvas")
        // Rotating before clipping turns the clip, so the hole rotates about the view centre; save
        // and restore stop the rotation and clip from outlasting this draw.
        canvas.rotate(mRotationHole, centerX, centerY)
        Log.d("CutoutView", "onDraw: done rotate")
        // Paint white everywhere except the rounded hole
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
        Log.d("CutoutView", "onDraw: done clip path")
        canvas.drawColor(Color.WHITE)
        Log.d("CutoutView", "onDraw: done draw white")
        canvas.restore()
        Log.d("CutoutView", "onDraw: done drawing")
    }

    init {
        // A hardware layer gives the view its own buffer, so the CLEAR mode above erases to
        // transparent within it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        rectPaint = Paint().apply {
            color = Color.TRANSPARENT
        }
    }
}
