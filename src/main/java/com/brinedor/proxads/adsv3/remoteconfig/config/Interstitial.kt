/*
 * Holds one interstitial entry that Gson fills from JSON by the annotated keys, so renaming a
 * Kotlin property does not change which key it reads.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class Interstitial {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id_ads")
    var id_ads: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("first_show")
    var first_show: Boolean? = null

    @SerializedName("count_click")
    var count_click: Int? = null

    /**
     * This field starts true while status starts false, so an entry with neither key reads as
     * preloading on and status off.
     */
    @SerializedName("always_preload")
    var always_preload: Boolean? = true
}
