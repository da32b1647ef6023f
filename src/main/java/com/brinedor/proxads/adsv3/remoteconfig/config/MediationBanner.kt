/*
 * Matches the banner entry but holds two unit ID strings, one per mediation key, in place of the
 * single id_ads string; Gson fills every field from its annotated key.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationBanner {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("collapsible_type")
    var collapsible_type: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("id_max_mediation")
    var id_max_mediation: String? = null

    @SerializedName("id_admob_mediation")
    var id_admob_mediation: String? = null
}
