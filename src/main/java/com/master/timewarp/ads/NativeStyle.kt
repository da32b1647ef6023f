/*
 * Integer codes for native ad layout styles: the 100 to 109 range for medium and numbered styles,
 * 200 small, 301 full screen, 401 dynamic, and 501 and 502 big. Some are getters and the others
 * are compile-time constants.
 */
package com.master.timewarp.ads

object NativeStyle {
    val MEDIUM_CUSTOM
        get() = 100

    val MEDIUM_CUSTOM_1
        get() = 101

    val MEDIUM_CUSTOM_2
        get() = 102

    const val MEDIUM_CUSTOM_3 = 103

    const val MEDIUM_CUSTOM_4 = 104

    const val MEDIUM_CUSTOM_5 = 105

    const val SMALL_CUSTOM = 200

    const val STYLE_106 = 106

    const val STYLE_107 = 107

    const val STYLE_108 = 108

    const val STYLE_109 = 109

    val FULL_SCREEN
        get() = 301

    val DYNAMIC
        get() = 401

    val BIG_1
        get() = 501

    val BIG_2
        get() = 502
}
