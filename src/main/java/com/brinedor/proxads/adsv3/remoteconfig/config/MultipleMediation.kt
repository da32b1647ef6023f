/*
 * Is the root of the mediation config: Gson reads the top-level JSON into this object, building
 * single splash and open_ads objects and arrays of natives, banners, rewards, interstitials and
 * MRECs from the matching keys.
 */
package com.brinedor.proxads.adsv3.remoteconfig.config

import com.google.gson.annotations.SerializedName

class MultipleMediation {
    @SerializedName("status")
    var status: Boolean? = false
    @SerializedName("type_mediation")
    var type_mediation: String?=null

    @SerializedName("splash")
    var splash: MediationSplash?=null

    @SerializedName("natives")
    var natives : Array<MediationNative>? = null

    @SerializedName("banners")
    var banners : Array<MediationBanner>? = null

    @SerializedName("rewards")
    var rewards : Array<MediationReward>? = null

    @SerializedName("interstitials")
    var interstitials : Array<MediationInterstitial>? = null

    /**
     * The JSON key is upper-case MRECs while the property is lower-case, so only the annotation
     * links them.
     */
    @SerializedName("MRECs")
    var mrecs : Array<MediationMRECs>? = null

    @SerializedName("open_ads")
    var open_ads : MediationOpenApp? = null

    @SerializedName("list_test_device")
    var list_test_device : Array<String>? = null
}
