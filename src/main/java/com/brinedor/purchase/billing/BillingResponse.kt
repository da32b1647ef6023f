/*
 * Sorts a Play Billing response code into groups through boolean properties: OK, recoverable,
 * nonrecoverable, terrible failure and the already-owned case. Each check is a plain equality or
 * set membership test, so a code not named here reads false for every property.
 */
package com.brinedor.purchase.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/** The different result codes returned by the billing service. */
@JvmInline
private value class BillingResponse(val code: Int) {
    val isOk get() = code == BillingResponseCode.OK

    val isRecoverableError get() = code in setOf(
        BillingResponseCode.ERROR,
        BillingResponseCode.SERVICE_DISCONNECTED,
    )

    val isNonrecoverableError get() = code in setOf(
        BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.BILLING_UNAVAILABLE,
        BillingResponseCode.DEVELOPER_ERROR,
    )

    val isTerribleFailure get() = code in setOf(
        BillingResponseCode.ITEM_UNAVAILABLE,
        BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingResponseCode.ITEM_NOT_OWNED,
        BillingResponseCode.USER_CANCELED,
    )

    val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED
}
