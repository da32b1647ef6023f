/*
 * Is a splash entry with a nested AdsID under id_ads and a nullable timeout that stays null if its
 * key is absent.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class Splash {
    @SerializedName("status")
    var status: Boolean? = false

    @SerializedName("type")
    var type: String? = null

    @SerializedName("id_ads")
    var id_ads: AdsID? = null

    @SerializedName("timeout")
    var timeout: Int? = null
}
