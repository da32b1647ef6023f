/*
 * Keeps the app's small persistent settings in ProxPreferences.preferences behind typed properties
 * of one singleton object. Each getter reads its own key with a default, so a fresh install sees
 * counters at 0, most first-time flags at true and config objects at their default-constructed
 * values. Each setter writes back through the androidx edit block, which applies the change
 * without waiting for the disk write. Emoji data, camera params, rating and ad configs are stored
 * as Gson JSON strings; the last three are parsed again on each read, so changing a returned
 * object saves nothing until it is assigned back.
 */
package com.master.timewarp.utils

import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.master.timewarp.model.ConfigAds
import com.master.timewarp.model.DataEmoji
import com.master.timewarp.rate.RateConfig
import com.master.timewarp.remoteconfig.params.CameraRemoteConfigParams
import com.master.timewarp.view.scan.FilterType

object  SharePreferenceExt {
    @JvmStatic
    var openAppCount: Int
        get() = ProxPreferences.preferences.getInt("open_app_count", 0)
        set(value) {
            ProxPreferences.preferences.edit { putInt("open_app_count", value) }
        }

    @JvmStatic
    var scanCount: Int
        get() = ProxPreferences.preferences.getInt("scan_count", 0)
        set(value) {
            ProxPreferences.preferences.edit { putInt("scan_count", value) }
        }

    @JvmStatic
    var previewManyMediaItemCount: Int
        get() = ProxPreferences.preferences.getInt("preview_many_media_item", 0)
        set(value) {
            ProxPreferences.preferences.edit { putInt("preview_many_media_item", value) }
        }

    var dataEmoji: List<DataEmoji>?
        get() {
            val data = ProxPreferences.preferences.getString(
                "data_emoji",
                ""
            )!!
            return data.toList()
        }
        set(emoji) {
            // Gson writes the whole list as one JSON array string; a null list is stored as the
            // text null.
            val data = Gson().toJson(emoji)
            ProxPreferences.preferences.edit { putString("data_emoji", data) }
        }

    @JvmStatic
    var showPopupPushToCameraFromTrending: Boolean
        get() = ProxPreferences.preferences.getBoolean("show_push_to_camera_from_trending", true)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("show_push_to_camera_from_trending", value) }
        }

    @JvmStatic
    var currentFilter: FilterType
        get() {
            // Only the exact text EMOJI, or a missing key, gives EMOJI; a stored SCAN or any other
            // value falls through to SCAN.
            return if (ProxPreferences.preferences.getString("current_filter", "EMOJI")!! == "EMOJI") {
                FilterType.EMOJI
            } else {
                FilterType.SCAN
            }
        }
        set(data) {
            // Stores the enum constant's name, so the getter's comparison depends on
            // FilterType.EMOJI keeping that exact name.
            ProxPreferences.preferences.edit { putString("current_filter", data.name) }
        }

    var chosenSoundId: String
        get() = ProxPreferences.preferences.getString("chosen_sound_id", "1")!!
        set(value) {
            ProxPreferences.preferences.edit { putString("chosen_sound_id", value) }
        }

    @JvmStatic
    var tryNowFirstTime: Boolean
        get() = ProxPreferences.preferences.getBoolean("tryNowFirstTime", true)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("tryNowFirstTime", value) }
        }

    @JvmStatic
    var isFirstTrendingShow: Boolean
        get() = ProxPreferences.preferences.getBoolean("is_first_trending_show", true)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("is_first_trending_show", value) }
        }

    @JvmStatic
    var cameraRemoteConfigParams: CameraRemoteConfigParams
        get() {
            val data = ProxPreferences.preferences.getString("config_remote_config_params", "")!!
            val params = CameraRemoteConfigParams()
            // Uses isNotBlank, so a whitespace-only value also falls back to the default params
            // built above, while the rating and ad getters check only isEmpty.
            return if (data.isNotBlank()) {
                Gson().fromJson(data, CameraRemoteConfigParams::class.java)
            } else {
                params
            }
        }
        set(params) {
            val data = Gson().toJson(params)
            ProxPreferences.preferences.edit { putString("config_remote_config_params", data) }
        }

    @JvmStatic
    var configRating: List<RateConfig>
        get() {
            val data = ProxPreferences.preferences.getString("config_rating", "")!!
            return if (data.isEmpty()) {
                emptyList()
            } else {
                // The anonymous TypeToken subclass keeps the List<RateConfig> element type at
                // runtime, which a plain class literal would lose to erasure.
                Gson().fromJson(data, object : TypeToken<List<RateConfig>>() {}.type)
            }
        }
        set(configs) {
            val data = Gson().toJson(configs)
            ProxPreferences.preferences.edit { putString("config_rating", data) }
        }

    @JvmStatic
    var isPassOnBoarding: Boolean
        get() = ProxPreferences.preferences.getBoolean("pass_on_boarding", false)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("pass_on_boarding", value) }
        }

    @JvmStatic
    var firstShowCMP: Boolean
        get() = ProxPreferences.preferences.getBoolean("is_show_cmp", true)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("is_show_cmp", value) }
        }

    var toCameraFirst: Boolean
        get() = ProxPreferences.preferences.getBoolean("to_camera_first", true)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("to_camera_first", value) }
        }

    var configAds: ConfigAds
        get() {
            val data = ProxPreferences.preferences.getString("config_ads", "")!!
            // An empty string, which is also what a missing key returns, gives a default ConfigAds
            // rather than a parse.
            return if (data.isEmpty()) {
                ConfigAds()
            } else {
                Gson().fromJson(data, ConfigAds::class.java)
            }
        }
        set(ads) {
            val data = Gson().toJson(ads)
            ProxPreferences.preferences.edit { putString("config_ads", data) }
        }

    /**
     * Unlike most flags here, this one defaults to false until something stores true.
     */
    var configColor: Boolean
        get() = ProxPreferences.preferences.getBoolean("config_new_color_home_screen", false)
        set(value) {
            ProxPreferences.preferences.edit { putBoolean("config_new_color_home_screen", value) }
        }

}
