package com.master.timewarp.camera.recorder

import android.view.View

/**
 * A surface recorder for a view's pictures: the frame drawer draws each frame, sized from the
 * recorded view by the caller.
 */
class ViewRecorder : SurfaceMediaRecorder() {
    /**
     * Only kept here; the frame drawer does the drawing.
     */
    private var recordedView: View? = null

    fun setRecordedView(view: View) {
        recordedView = view
    }
}
