/*
 * Groups a list of preloaded native ad views with its loading flag, layout id and preload count.
 */
package com.brinedor.proxads.adsv3.max.nativeads

import java.util.ArrayList

class CustomMaxNativeAdViews(
    var isLoading: Boolean,
    var layoutAdId: Int,
    var preloads: Int,
    var listNativeAdView : ArrayList<CustomMaxNativeAdView> = arrayListOf()
)
