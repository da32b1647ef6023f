/*
 * One row of the language list: flag image, display name, code and selection.
 */
package com.master.timewarp.view.language

import androidx.annotation.DrawableRes
import com.master.timewarp.R

data class LanguageWrapper(
    @DrawableRes val flag: Int = R.drawable.img_england_flag,
    val countryName: String,
    val countryCode: String,
    val isSelected: Boolean = false,
)
