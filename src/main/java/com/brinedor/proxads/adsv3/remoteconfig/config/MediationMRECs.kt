/*
 * Holds one MREC entry with a single mediation ID key, id_max_mediation, while the banner, native,
 * reward and interstitial entries also carry id_admob_mediation.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationMRECs {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("id_max_mediation")
    var id_max_mediation: String? = null
}
