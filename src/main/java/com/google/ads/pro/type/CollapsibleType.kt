/*
 * String constants for a banner's collapsible position: top, bottom or normal.
 */
package com.google.ads.pro.type

@Retention(AnnotationRetention.RUNTIME)
annotation class CollapsibleType {
    companion object {
        const val TOP: String = "top"
        const val BOTTOM: String = "bottom"
        const val NORMAL: String = "normal"
    }
}
