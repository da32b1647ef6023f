/*
 * Pairs a native ad view with a flag marking whether it was displayed.
 */
package com.brinedor.proxads.adsv3.max.nativeads

import com.applovin.mediation.nativeAds.MaxNativeAdView

class CustomMaxNativeAdView (
    var isDisplayed : Boolean = false,
    var maxNativeAdView : MaxNativeAdView? = null
)
