/*
 * Holds one native entry with a single id_ads string, the same layout as MediationNative but
 * without the two mediation ID keys.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class Native {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id_ads")
    var id_ads: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("preload")
    var preload: Int? = null

    @SerializedName("style")
    var style: Int? = null

    /**
     * Defaults to true when the key is absent, while preload and style stay null.
     */
    @SerializedName("always_preload")
    var always_preload: Boolean? = true
}
