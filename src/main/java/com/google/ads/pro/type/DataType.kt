/*
 * String constants naming where configuration data came from: local, cache, remote config or
 * unknown.
 */
package com.google.ads.pro.type

@Retention(AnnotationRetention.RUNTIME)
annotation class DataType {
    companion object {
        const val LOCAL: String = "local"
        const val CACHE: String = "cache"
        const val UNKNOWN: String = "unknown"
        const val REMOTE_CONFIG: String = "remote_config"
    }
}
