/*
 * Mutable holder pairing a native ad with its AdState, initially idle.
 */
package com.master.timewarp.dto

import com.google.ads.pro.base.NativeAds

data class NativeAdWrapper(
  var ads: NativeAds<*>? = null,
  var state: AdState = AdState.IDLE
)
