/*
 * Converts dp or sp values to pixels with the system display metrics and truncates to Int; for
 * example, 10.dp at density 2.0 gives 20.
 */
package com.master.timewarp.utils

import android.content.res.Resources
import android.util.TypedValue

inline val Number.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

inline val Number.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
