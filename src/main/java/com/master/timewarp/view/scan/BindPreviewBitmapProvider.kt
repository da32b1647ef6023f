/*
 * Supplies the view model's current preview filter bitmap, which may be null.
 */
package com.master.timewarp.view.scan

import android.graphics.Bitmap

internal class BindPreviewBitmapProvider(private val viewModel: CameraXViewModel) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return viewModel.previewFilterBitmap
    }
}
