/*
 * Holds the string keys that the ad helpers take as their position argument to pick an ad slot.
 * Each constant's value is exactly its own name, so a key seen in a log can be matched straight
 * back to its constant.
 */
package com.master.timewarp.ads

/**
 * Because these are const val, Kotlin and Java callers inline the text at compile time, so
 * changing a value takes effect only where callers are recompiled.
 */
object AdsPosition {
    const val Reward_Ads = "Reward_Ads"
    const val ID_Inter_IAP = "ID_Inter_IAP"
    const val N_Splash = "N_Splash"
    const val ID_Inter_Onboard = "ID_Inter_Onboard"
    const val ID_Native_Onboard = "ID_Native_Onboard"
    const val ID_Native_Language = "ID_Native_Language"

    const val N_OnboardFS0 = "N_OnboardFS0"
    const val N_OnboardFS1 = "N_OnboardFS1"

    const val ID_Native_Permission = "ID_Native_Permission"

    const val ID_Inter_Home_Trendings = "ID_Inter_Home_Trendings"
    const val ID_Inter_Home_Trendings_Camera = "ID_Inter_Home_Trendings_Camera"
    const val ID_Inter_Retake = "ID_Inter_Retake"
    const val ID_Inter_Save = "ID_Inter_Save"

    const val ID_Native_Home_Trendings = "ID_Native_Home_Trendings"

    const val ID_Native_Tutorial12 = "ID_Native_Tutorial12"
    const val ID_Native_Tutorial34 = "ID_Native_Tutorial34"

    const val N_Home = "N_Home"

    const val N_Camera = "N_Camera"
    const val ID_Native_Back = "ID_Native_Back"

    const val ID_Native_Trending_Popup = "ID_Native_Trending_Popup"
    const val ID_Inter_Trendings_TryNow = "ID_Inter_Trendings_TryNow"

    const val ID_Native_Sound = "ID_Native_Sound"
    const val ID_Collapsible_Sound = "ID_Collapsible_Sound"

    /**
     * These keys use the Collap spelling while ID_Collapsible_Sound above uses Collapsible; keep
     * each value exactly as written, since callers pass it on as plain text.
     */
    const val ID_Collap_Camera = "ID_Collap_Camera"
    const val ID_Collap_Gallery = "ID_Collap_Gallery"
    const val ID_Collap_Preview = "ID_Collap_Preview"
    const val ID_Collap_Home_Trendings = "ID_Collap_Home_Trendings"
    const val ID_Collap_Detail_Trendings = "ID_Collap_Detail_Trendings"
    const val ID_Collap_More = "ID_Collap_More"

    const val ID_Inter_Preview_Trending = "ID_Inter_Preview_Trending"

}
