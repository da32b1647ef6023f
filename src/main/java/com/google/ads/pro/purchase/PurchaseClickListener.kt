/*
 * Implementers receive one callback when a purchase succeeds and another when it fails, each
 * passed a View.
 */
package com.google.ads.pro.purchase

import android.view.View

interface PurchaseClickListener {
    fun onPurchaseSuccess(view: View)
    fun onPurchaseFailed(view: View)
}
