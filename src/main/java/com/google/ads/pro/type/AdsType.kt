/*
 * String constants naming the two ad networks, admob and max.
 */
package com.google.ads.pro.type

@Retention(AnnotationRetention.RUNTIME)
annotation class AdsType {
    companion object {
        const val ADMOB: String = "admob"
        const val MAX: String = "max"
    }
}
