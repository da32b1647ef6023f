package com.master.timewarp.ads

/**
 * Log tag string for the banner ad code in this package.
 */
val _TAG = "CustomRequestBannerAds"
