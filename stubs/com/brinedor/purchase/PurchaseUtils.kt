// Stand-in for the maker's billing facade (com.brinedor.purchase.PurchaseUtils) over Play Billing. Product
// details come from the store listing file; the store takes no payment here, so buy() always ends in
// failure and nothing is ever owned, except a purchase a test records itself with recordTestPurchase().
package com.brinedor.purchase

import android.app.Activity
import android.widget.Toast

object PurchaseUtils {
    const val BILLING_UNAVAILABLE = 3
    const val ITEM_UNAVAILABLE = 4

    private val subscriptionIds = LinkedHashSet<String>()
    private val removeAdsIds = LinkedHashSet<String>()
    private val prices = HashMap<String, String>()
    private val ownedProductIds = LinkedHashSet<String>()
    private val initBillingFinishListeners = ArrayList<() -> Unit>()
    private var isInitBillingFinished = false

    class Purchase(val productId: String, val purchaseTime: Long)

    class Builder {
        private val subscriptions = ArrayList<String>()
        private val removeAds = ArrayList<String>()

        fun subscriptions(vararg productIds: String) = apply { subscriptions += productIds }

        fun removeAds(vararg productIds: String) = apply { removeAds += productIds }

        fun build() = init(subscriptions, removeAds)
    }

    fun builder() = Builder()

    @Synchronized
    private fun init(subscriptions: List<String>, removeAds: List<String>) {
        // A new billing connection starts unpaid: a purchase a test recorded lasts for its own run.
        ownedProductIds.clear()
        subscriptionIds += subscriptions
        removeAdsIds += removeAds
        StoreListing.read().products.filter { it.productId in subscriptionIds }.forEach { product ->
            (product.basePlans + product.offers).forEach { prices[it.id] = it.price }
        }
        isInitBillingFinished = true
        notifyInitBillingFinish()
    }

    fun addInitBillingFinishListener(listener: () -> Unit) {
        synchronized(this) { initBillingFinishListeners += listener }
        if (isInitBillingFinished) listener()
    }

    private fun notifyInitBillingFinish() {
        synchronized(this) { initBillingFinishListeners.toList() }.forEach { it() }
    }

    @Synchronized
    fun getPrice(id: String): String = prices[id] ?: ""

    val isRemoveAds: Boolean
        @Synchronized get() = ownedProductIds.any { it in removeAdsIds }

    fun isRemoveAds_2(): Boolean = isRemoveAds

    fun buy(
        activity: Activity,
        id: String,
        onFailure: (code: Int, message: String) -> Unit,
        onCancel: () -> Unit = {},
        onPurchaseSuccess: (Purchase) -> Unit = {}
    ) {
        val (code, message) = if (getPrice(id).isEmpty()) ITEM_UNAVAILABLE to "The item $id is not available"
        else BILLING_UNAVAILABLE to "Billing is unavailable on this device"
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        onFailure(code, message)
    }

    fun recordTestPurchase(productId: String): Purchase {
        synchronized(this) { ownedProductIds += productId }
        notifyInitBillingFinish()
        return Purchase(productId, System.currentTimeMillis())
    }
}
