/*
 * String constants naming the splash ad kind, open or inter.
 */
package com.google.ads.pro.type

@Retention(AnnotationRetention.RUNTIME)
annotation class SplashType {
    companion object {
        const val OPEN: String = "open"
        const val INTER: String = "inter"
    }
}
