/*
 * String constants for banner sizes, kept in a runtime-retained annotation's companion object.
 */
package com.google.ads.pro.type

@Retention(AnnotationRetention.RUNTIME)
annotation class AdsSize {
    companion object {
        const val BANNER: String = "BANNER"
        const val LARGE_BANNER: String = "LARGE_BANNER"
        const val MEDIUM_RECTANGLE: String = "MEDIUM_RECTANGLE"
    }
}
