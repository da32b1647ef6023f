/*
 * Keeps the app's purchased state in a StateFlow and sets up billing through PurchaseUtils. init
 * configures PurchaseUtils and repeats that setup whenever the network flow reports a connection
 * while any plan price is still empty. When billing init finishes, init sets the state from
 * BuildConfig.isPurchased or PurchaseUtils.isRemoveAds. buy forwards to PurchaseUtils and, on
 * success, runs the caller's callback on Main before emitting true. checkPurchased and
 * isNotPurchased read the current flow value, so they show billing results only after that
 * listener has run.
 */
package com.master.timewarp.ads

import android.app.Activity
import com.master.timewarp.BuildConfig
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.logd
import com.brinedor.purchase.PurchaseUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PurchaseHelper : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Starts from BuildConfig.isPurchased, so a build with that flag true reports purchased before
     * billing answers.
     */
    private val _isPurchased = MutableStateFlow(BuildConfig.isPurchased)
    val isPurchased: StateFlow<Boolean> = _isPurchased.asStateFlow()
    /**
     * Without the JvmName, this function and the property getter would both compile to
     * isPurchased() with the same signature.
     */
    @JvmName("isPurchasedFlow") fun isPurchased(): StateFlow<Boolean> = isPurchased

    fun isGetPriceSuccess(): Boolean {
            // A single empty price among the three makes isGetPriceFailure true and lets the
            // network collector retry setup.
            return PurchaseUtils.getPrice("premium-monthly").isNotEmpty()
                    && PurchaseUtils.getPrice("premium-annual").isNotEmpty()
                    && PurchaseUtils.getPrice("premium-weekly").isNotEmpty()

        }

    fun isGetPriceFailure() = !isGetPriceSuccess()

    fun init (){
        PurchaseUtils.builder()
            .subscriptions("timewarp_premium")
            .removeAds("timewarp_premium")
            .build()
        // Retry billing setup once the network comes back and prices are still missing
        launch {
            // The collector keeps running in this scope, so every connected emission while a price
            // is still missing repeats the setup.
            NetworkUtil.isAvailableFlow().collect { isNetworkConnected ->
                if (isNetworkConnected && isGetPriceFailure()) {
                    PurchaseUtils.builder()
                        .subscriptions("timewarp_premium")
                        .removeAds("timewarp_premium")
                        .build()
                }
            }
        }

        PurchaseUtils.addInitBillingFinishListener {
            launch {
                logd("purchased = ${PurchaseUtils.isRemoveAds} in actionpurchase", "PurchaseHelper")
                // The OR keeps a build with the flag set as purchased even when billing reports no
                // removeAds.
                _isPurchased.value = BuildConfig.isPurchased || PurchaseUtils.isRemoveAds
            }
        }
    }

    fun checkPurchased(): Boolean = _isPurchased.value

    fun isNotPurchased(): Boolean = !checkPurchased()

    fun buy(
        activity: Activity,
        id: String,
        onCancel: () -> Unit = {},
        onFailure: (code: Int, message: String) -> Unit = { _, _ -> },
        onPurchaseSuccess: () -> Unit = {}
    ) {
        PurchaseUtils.buy(activity,
            id,
            onFailure,
            onCancel = onCancel,
            onPurchaseSuccess = { purchase ->
                launch(Dispatchers.Main) {
                    onPurchaseSuccess.invoke()
                    // The emit runs after the callback, so code inside onPurchaseSuccess still
                    // reads the old state.
                    _isPurchased.emit(true)
                }
            })
    }

}
