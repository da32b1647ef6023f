// Stand-in for the store's listing of this app (Play Console), read from store_listing.json on the class
// path: the app's version on the store and its products with their plans, offers and prices.
package com.brinedor.purchase

import com.google.gson.Gson
import java.io.InputStreamReader

class StoreListing(
    val versionCode: Int = 0,
    val products: List<Product> = emptyList()
) {
    class Product(
        val productId: String = "",
        val type: String = "",
        val basePlans: List<Plan> = emptyList(),
        val offers: List<Plan> = emptyList()
    )

    class Plan(val id: String = "", val basePlanId: String = "", val price: String = "")

    companion object {
        fun read(): StoreListing =
            StoreListing::class.java.getResourceAsStream("/store_listing.json")!!.use {
                Gson().fromJson(InputStreamReader(it, Charsets.UTF_8), StoreListing::class.java)
            }
    }
}
