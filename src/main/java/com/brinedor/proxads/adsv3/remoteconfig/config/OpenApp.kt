/*
 * Is an open-app entry whose id_ads is a nested AdsID object, not a plain string as in Banner.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class OpenApp{
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id_ads")
    var id_ads: AdsID? = null
}
