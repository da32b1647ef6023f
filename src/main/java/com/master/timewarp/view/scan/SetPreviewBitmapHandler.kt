/*
 * Shows each delivered bitmap in the fragment's preview ImageView, replacing the image it held
 * before.
 */
package com.master.timewarp.view.scan

import android.graphics.Bitmap

/**
 * Handler for setting preview bitmap.
 */
internal class SetPreviewBitmapHandler(
    private val cameraXFragment: CameraXFragment
) : (Bitmap) -> Unit {

    override fun invoke(it: Bitmap) {
        cameraXFragment.binding.ivPreview.setImageBitmap(it)
    }
}
