/*
 * Holds one native entry with both mediation ID strings plus integer preload and style settings,
 * all read by Gson from the annotated keys.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationNative {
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

    /**
     * preload and style are nullable Ints with no default, so a missing key gives null rather than
     * zero.
     */
    @SerializedName("preload")
    var preload: Int? = null

    @SerializedName("style")
    var style: Int? = null

    /**
     * Defaults to true when the key is absent.
     */
    @SerializedName("always_preload")
    var always_preload: Boolean? = true
}
