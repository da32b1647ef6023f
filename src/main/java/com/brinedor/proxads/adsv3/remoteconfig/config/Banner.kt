/*
 * Holds one banner entry that Gson reads from JSON, binding each field to the key in its
 * annotation; a key missing from the JSON leaves the field's initial value.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class Banner {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("collapsible_type")
    var collapsible_type: String? = null

    @SerializedName("id_show_ads")
    var id_show_ads: Array<String>? = null

    @SerializedName("id_ads")
    var id_ads : String? = null
}
