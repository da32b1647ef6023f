/*
 * Matches MediationOpenApp and adds a nullable timeout; Gson builds id_mediation from a nested
 * object.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationSplash {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id_mediation")
    var id_mediation: MediationID? = null

    /**
     * Null when the key is missing, because no fallback value is set here.
     */
    @SerializedName("timeout")
    var timeout: Int? = null
}
