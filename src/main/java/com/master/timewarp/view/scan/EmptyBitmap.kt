/*
 * Creates a new 1×1 ARGB_8888 bitmap on each call.
 */
package com.master.timewarp.view.scan

import android.graphics.Bitmap

internal object EmptyBitmap : () -> Bitmap {
    override fun invoke() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
