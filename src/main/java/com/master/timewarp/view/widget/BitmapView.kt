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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class BitmapView(context: Context, attr: AttributeSet? = null) : View(context, attr), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    var content: Bitmap? = null

    init {
        // Redraw roughly every frame (~60 fps)
        launch {
            while (isActive) {
                // postInvalidate is used because this loop runs on an IO thread, not the UI
                // thread; a 16 ms delay gives about 60 redraws a second.
                delay(16L)
                postInvalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        content?.let {
            canvas.drawBitmap(it, 0F, 0F, null)
        }
    }
}
