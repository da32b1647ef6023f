package com.master.timewarp.camera

import android.graphics.Bitmap
import android.view.TextureView
import androidx.camera.view.PreviewView
import com.master.timewarp.stub.camera.StandInCamera
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowTextureView

/**
 * The host's TextureView has no layer, so its snapshot is null; a PreviewView's TextureView shows
 * the stand-in camera's next frame while that camera streams to a Preview.
 */
@Implements(TextureView::class)
class ShadowStandInTextureView : ShadowTextureView() {
    @RealObject
    private lateinit var textureView: TextureView

    @Implementation
    protected fun getBitmap(width: Int, height: Int): Bitmap? =
        if (textureView.parent is PreviewView && StandInCamera.streaming) StandInCamera.nextFrame(width, height) else null
}
