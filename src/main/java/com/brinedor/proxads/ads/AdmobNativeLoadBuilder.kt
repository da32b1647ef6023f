/*
 * Holds an optional caller-supplied hook that receives an AdLoader.Builder, set fluently through
 * withAdsListener, which returns the same instance.
 */
package com.brinedor.proxads.ads

import com.google.android.gms.ads.AdLoader

open class AdmobNativeLoadBuilder : AdsLoadBuilder {
    internal var loadBuilderPlugin: ((AdLoader.Builder) -> Unit)? = null

    fun withAdsListener(plugin: (AdLoader.Builder) -> Unit): AdmobNativeLoadBuilder {
        this.loadBuilderPlugin = plugin
        return this
    }
}
