/*
 * Describes the open-app entry as a status, a type string and a MediationID that Gson builds from
 * the nested id_mediation object.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MediationOpenApp{
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id_mediation")
    var id_mediation: MediationID? = null
}
