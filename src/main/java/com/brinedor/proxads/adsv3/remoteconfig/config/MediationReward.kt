/*
 * Has the same fields and JSON keys as MediationInterstitial, read by Gson into a separate type
 * for the reward entry.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationReward {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id_max_mediation")
    var id_max_mediation: String? = null

    @SerializedName("id_admob_mediation")
    var id_admob_mediation: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("first_show")
    var first_show: Boolean? = null

    /**
     * Stays null when the key is absent, since no zero default is set.
     */
    @SerializedName("count_click")
    var count_click: Int? = null

    /**
     * Starts true, so preloading stays on unless the JSON sets it.
     */
    @SerializedName("always_preload")
    var always_preload: Boolean? = true
}
