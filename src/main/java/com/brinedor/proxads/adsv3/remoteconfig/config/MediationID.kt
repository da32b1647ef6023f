/*
 * Pairs two AdsID values, one per mediation key; each stays null until Gson finds its key.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationID {
    @SerializedName("id_admob_mediation")
    var id_admob_mediation: AdsID? = null

    @SerializedName("id_max_mediation")
    var id_max_mediation: AdsID? = null
}
