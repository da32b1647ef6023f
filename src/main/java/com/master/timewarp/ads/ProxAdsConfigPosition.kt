/*
 * String keys name each ad placement and are grouped by ad format: interstitial, native,
 * collapsible and reward. Each value is identical to its constant's name, so the constant and the
 * literal key can be used interchangeably.
 */
package com.master.timewarp.ads

object ProxAdsConfigPosition {
    // Interstitial
    const val ID_Inter_Save = "ID_Inter_Save"
    const val ID_Inter_Home_Trendings = "ID_Inter_Home_Trendings"
    const val ID_Inter_Trendings_TryNow = "ID_Inter_Trendings_TryNow"

    // Native
    const val ID_Native_Back = "ID_Native_Back"
    const val ID_Native_Sound = "ID_Native_Sound"
    const val ID_Native_Home_Trendings = "ID_Native_Home_Trendings"
    const val ID_Native_Trending_Popup = "ID_Native_Trending_Popup"

    // Collapsible
    const val ID_Collap_Camera = "ID_Collap_Camera"
    const val ID_Collap_Gallery = "ID_Collap_Gallery"
    const val ID_Collap_Preview = "ID_Collap_Preview"
    const val ID_Collap_More = "ID_Collap_More"
    const val ID_Collap_Settings = "ID_Collap_Settings"
    const val ID_Collap_Home_Trendings = "ID_Collap_Home_Trendings"
    const val ID_Collap_Detail_Trendings = "ID_Collap_Detail_Trendings"
    /**
     * Unlike its group's other keys, this one spells out Collapsible instead of Collap, so lookups
     * must use it exactly.
     */
    const val ID_Collapsible_Sound = "ID_Collapsible_Sound"

    // Reward
    const val Reward_Ads = "Reward_Ads"
}
