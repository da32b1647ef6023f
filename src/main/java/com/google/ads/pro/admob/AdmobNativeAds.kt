/*
 * Copies the assets of a NativeAd into the matching child views of a NativeAdView, then registers
 * the ad with that view. Each asset is handled in its own try block, so a missing view or a failed
 * cast skips only that asset. An asset that is null hides its view with INVISIBLE, which keeps its
 * layout space. checkExit is a separate membership test on a list of ints.
 */
package com.google.ads.pro.admob

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.ads.pro.utils.convertToCamelCase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

fun fillData(nativeAd: NativeAd?, adView: NativeAdView?) {
    try {
        // If headlineView is not a TextView the cast throws, the exception is swallowed, and the
        // remaining assets are still filled.
        val headlineView = adView?.headlineView as TextView?
        headlineView?.text = nativeAd?.headline
    } catch (e: Exception) {

    }
    try {
        if (nativeAd?.body == null) {
            adView?.bodyView?.visibility = View.INVISIBLE
        } else {
            adView?.bodyView?.visibility = View.VISIBLE
            (adView?.bodyView as TextView?)?.text = nativeAd.body
        }
    } catch (_: Exception) {

    }
    try {
        try {
            // Only the text before the first comma goes through convertToCamelCase, e.g. "INSTALL
            // NOW,extra" passes "INSTALL NOW". A view that is neither Button nor AppCompatTextView
            // is made visible but gets no text.
            if (nativeAd?.callToAction == null) {
                adView?.callToActionView?.visibility = View.INVISIBLE
            } else {

                adView?.callToActionView?.visibility = View.VISIBLE
                val tvCall: View? = adView?.callToActionView
                if (tvCall is Button) {
                    (adView?.callToActionView as Button?)?.text =
                        convertToCamelCase(nativeAd.callToAction!!.split(",")[0])
                } else if (tvCall is AppCompatTextView) {
                    (adView?.callToActionView as AppCompatTextView?)?.text =
                        convertToCamelCase(nativeAd.callToAction!!.split(",")[0])

                }
            }
        } catch (e: java.lang.Exception) {
            // Errors from the inner block are printed here, so the outer catch only sees anything
            // thrown outside it.
            e.printStackTrace()
        }
    } catch (e: Exception) {
    }
    try {
        if (nativeAd?.icon == null) {
            adView?.iconView?.visibility = View.INVISIBLE
        } else {
            adView?.iconView?.visibility = View.VISIBLE
            (adView?.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
        }
    } catch (e: Exception) {

    }

    try {
        if (nativeAd?.price == null) {
            adView?.priceView?.visibility = View.INVISIBLE
        } else {
            adView?.priceView?.visibility = View.VISIBLE
            (adView?.priceView as TextView?)?.text = nativeAd.price
        }
    } catch (e: Exception) {

    }
    try {
        if (nativeAd?.store == null) {
            adView?.storeView?.visibility = View.INVISIBLE
        } else {
            adView?.storeView?.visibility = View.VISIBLE
            (adView?.storeView as TextView?)?.text = nativeAd.store
        }
    } catch (e: Exception) {

    }
    try {
        // starRating is a Double and is narrowed to Float for RatingBar.
        if (nativeAd?.starRating == null) {
            adView?.starRatingView?.visibility = View.INVISIBLE
        } else {
            adView?.starRatingView?.visibility = View.VISIBLE
            (adView?.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
        }
    } catch (e: Exception) {

    }
    try {
        if (nativeAd?.advertiser == null) {
            adView?.advertiserView?.visibility = View.INVISIBLE
        } else {
            adView?.advertiserView?.visibility = View.VISIBLE
            (adView?.advertiserView as TextView?)?.text = nativeAd.advertiser
        }
    } catch (e: Exception) {

    }
    // Runs last, after every asset view is filled, and is skipped for a null ad.
    if (nativeAd != null) adView?.setNativeAd(nativeAd)

}

/**
 * Returns true as soon as an element equals lazyMessage, e.g. [1, 3, 5] with 3 gives true; an
 * empty list gives false.
 */
fun checkExit(value: List<Int>, lazyMessage: Int): Boolean {
    value.forEach {
        if (it == lazyMessage) {
            return true
        }
    }
    return false
}
