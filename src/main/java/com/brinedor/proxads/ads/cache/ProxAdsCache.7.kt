/*
 * Saves the ad configuration string to a file in the app's files directory after passing it
 * through AESUtils.encode, and checks a parsed Ads config against the selected ad network. The two
 * methods share only the cache file name and don't call each other. updateCache catches every
 * exception, logs it and reports it to Firebase Analytics, so its callers never see a failure.
 * checkDataAds does the opposite: it throws on the first invalid field it meets, so callers must
 * catch that exception to reject a bad config.
 */
package com.brinedor.proxads.ads.cache

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brinedor.proxads.ads.cache.data.Ads
import com.brinedor.proxads.utils.AESUtils
import java.io.File

class ProxAdsCache {

    /**
     * The name is resolved against context.filesDir. Renaming it leaves any file already written
     * under the old name in place, and that file is neither read nor overwritten here.
     */
    private var nameFileDataConfigAdsCache = ".config_ads_cache_v2_1.txt"

    // Stores the config JSON encrypted in the app's files directory
    internal fun updateCache(context: Context, json: String) {
        try {
            val cacheFile = File(context.filesDir, nameFileDataConfigAdsCache)
            // createNewFile just returns false when the file already exists; writeText below then
            // replaces the whole contents either way.
            cacheFile.createNewFile()
            val encodeJson = AESUtils.encode(json)
            // A null result from encode becomes an exception, so it goes through the same logging
            // and analytics path in the catch block as an I/O failure.
            if (encodeJson == null) {
                Log.d("proxadscache", "RemoteConfig encode error")
                throw Exception("RemoteConfig encode error")
            }
            cacheFile.writeText(encodeJson)
            Log.d("proxadscache", "RemoteConfig: update cache success")
        } catch (e: Exception) {
            Log.d("proxadscache", "RemoteConfig: updateCache error: ${e.message}")
            // The event records which operation failed and the exception message. That message can
            // be null, and putString accepts null.
            Firebase.analytics.logEvent("DEV_cache_error", Bundle().apply {
                putString("error_event", "updateCache")
                putString("error_message", e.message)
            })
        }
    }

    /**
     * The annotation declares the exception for Java callers; Kotlin callers aren't forced to
     * catch it.
     */
    @Throws(Exception::class)
    internal fun checkDataAds(config: Ads) {
        // A disabled config skips every check, including the adsType check, so any adsType value
        // passes while status is false.
        if (!config.status) return
        // Only the exact strings "admob" and "max" pass. The comparison is case-sensitive, so
        // "Admob" throws.
        if (config.adsType != "admob" &&config.adsType != "max") {
            throw Exception("adsType error")
        }

        // Only the ID for the selected network must be non-blank. The other network's ID may be
        // null or blank.
        config.appOpen.also { appOpen->
            if (appOpen.status) {
                if (config.adsType == "admob" && appOpen.idAds.idAdmob.isNullOrBlank()) {
                    throw Exception("appOpen.idAds.idAdmob error")
                }
                if (config.adsType == "max" && appOpen.idAds.idMax.isNullOrBlank()) {
                    throw Exception("appOpen.idAds.idMax error")
                }
            }
        }

        config.splash.also { splash->
            if (splash.status) {
                // Zero is allowed here; only negative values are rejected.
                if (splash.timeout < 0) {
                    throw Exception("splash.timeout < 0")
                }
                if (splash.maxRetryAttempt < 0) {
                    throw Exception("splash.maxRetryAttempt < 0")
                }
                // An enabled splash must have type "inter" or "open". Each type needs its own ID
                // object, and any other value throws.
                if (splash.type == "inter") {
                    if (config.adsType == "admob" && splash.idInterAds.idAdmob.isNullOrBlank()) {
                        throw Exception("splash.idInterAds.idAdmob error")
                    }
                    if (config.adsType == "max" && splash.idInterAds.idMax.isNullOrBlank()) {
                        throw Exception("splash.idInterAds.idMax error")
                    }
                } else if (splash.type == "open") {
                    if (config.adsType == "admob" && splash.idAppOpenAds.idAdmob.isNullOrBlank()) {
                        throw Exception("splash.idAppOpenAds.idAdmob error")
                    }
                    if (config.adsType == "max" && splash.idAppOpenAds.idMax.isNullOrBlank()) {
                        throw Exception("splash.idAppOpenAds.idMax error")
                    }
                } else {
                    throw Exception("splash.type error")
                }
            }
        }


        config.interstitials.also {
            if (!it.status) return@also
            // At least one click is required before a show, while the delay, timeout and retry
            // values may be 0.
            if (it.countClick < 1) {
                throw Exception("interstitials.countClick < 1")
            }
            if (it.delayCountClick < 0) {
                throw Exception("interstitials.delayCountClick < 0")
            }
            if (it.timeoutClick < 0) {
                throw Exception("interstitials.timeoutClick < 0")
            }
            if (it.maxRetryAttempt < 0) {
                throw Exception("interstitials.maxRetryAttempt < 0")
            }

            // Disabled entries are skipped entirely. The index in each message is zero-based, so a
            // failure in the third entry reports values[2].
            for (i in it.values.indices) {
                if (!it.values[i].status) continue

                if (config.adsType == "admob" && it.values[i].idAds.idAdmob.isNullOrBlank()) {
                    throw Exception("interstitials.values[$i].idAds.idAdmob error")
                }
                if (config.adsType == "max" && it.values[i].idAds.idMax.isNullOrBlank()) {
                    throw Exception("interstitials.values[$i].idAds.idMax error")
                }

                if (it.values[i].idShowAds.isNullOrBlank()) {
                    throw Exception("interstitials.values[$i].idShowAds error")
                }
                // Per-entry values are optional overrides: null means none and is accepted. A
                // non-null value must meet the same bound as the group field. The null test runs
                // first, so the ?: 0 fallback never takes effect.
                if (it.values[i].countClick != null && (it.values[i].countClick ?: 0) < 1) {
                    throw Exception("interstitials.values[$i].countClick < 1")
                }
                if (it.values[i].delayCountClick != null && (it.values[i].delayCountClick ?: 0) < 0) {
                    throw Exception("interstitials.values[$i].delayCountClick < 0")
                }
                if (it.values[i].timeoutClick != null && (it.values[i].timeoutClick ?: 0) < 0) {
                    throw Exception("interstitials.values[$i].timeoutClick < 0")
                }
                if (it.values[i].maxRetryAttempt != null && (it.values[i].maxRetryAttempt ?: 0) < 0) {
                    throw Exception("interstitials.values[$i].maxRetryAttempt < 0")
                }
                // An entry needs at least one trigger source. Example: countClick = null,
                // timeoutClick = null, statusCountClick = false and statusTimeoutClick = false
                // throws. Setting either entry value, or either group flag to true, lets the entry
                // pass.
                if (it.values[i].countClick == null && it.values[i].timeoutClick == null && !it.statusCountClick && !it.statusTimeoutClick) {
                    throw Exception("interstitials.statusCountClick/statusTimeoutClick = false and interstitials.values[$i].countClick/timeoutClick = null")
                }
            }

        }

        // Rewards follow exactly the same group and per-entry rules as interstitials, with
        // "rewards" in the messages.
        config.rewards.also {
            if (!it.status) return@also
            if (it.countClick < 1) {
                throw Exception("rewards.countClick < 1")
            }
            if (it.delayCountClick < 0) {
                throw Exception("rewards.delayCountClick < 0")
            }
            if (it.timeoutClick < 0) {
                throw Exception("rewards.timeoutClick < 0")
            }
            if (it.maxRetryAttempt < 0) {
                throw Exception("rewards.maxRetryAttempt < 0")
            }

            for (i in it.values.indices) {
                if (!it.values[i].status) continue

                if (config.adsType == "admob" && it.values[i].idAds.idAdmob.isNullOrBlank()) {
                    throw Exception("rewards.values[$i].idAds.idAdmob error")
                }
                if (config.adsType == "max" && it.values[i].idAds.idMax.isNullOrBlank()) {
                    throw Exception("rewards.values[$i].idAds.idMax error")
                }

                if (it.values[i].idShowAds.isNullOrBlank()) {
                    throw Exception("rewards.values[$i].idShowAds error")
                }
                if (it.values[i].countClick != null && (it.values[i].countClick ?: 0) < 1) {
                    throw Exception("rewards.values[$i].countClick < 1")
                }
                if (it.values[i].delayCountClick != null && (it.values[i].delayCountClick ?: 0) < 0) {
                    throw Exception("rewards.values[$i].delayCountClick < 0")
                }
                if (it.values[i].timeoutClick != null && (it.values[i].timeoutClick ?: 0) < 0) {
                    throw Exception("rewards.values[$i].timeoutClick < 0")
                }
                if (it.values[i].maxRetryAttempt != null && (it.values[i].maxRetryAttempt ?: 0) < 0) {
                    throw Exception("rewards.values[$i].maxRetryAttempt < 0")
                }
                if (it.values[i].countClick == null && it.values[i].timeoutClick == null && !it.statusCountClick && !it.statusTimeoutClick) {
                    throw Exception("rewards.statusCountClick/statusTimeoutClick = false and rewards.values[$i].countClick/timeoutClick = null")
                }
            }
        }


        // Banners have no click or timeout settings to check; only the network ID and idShowAds
        // are required for each enabled entry.
        config.banners.also {
            if (!it.status) return@also
            for (i in it.values.indices) {
                if (!it.values[i].status) continue

                if (config.adsType == "admob" && it.values[i].idAds.idAdmob.isNullOrBlank()) {
                    throw Exception("banners.values[$i].idAds.idAdmob error")
                }
                if (config.adsType == "max" && it.values[i].idAds.idMax.isNullOrBlank()) {
                    throw Exception("banners.values[$i].idAds.idMax error")
                }

                if (it.values[i].idShowAds.isNullOrBlank()) {
                    throw Exception("banners.values[$i].idShowAds error")
                }

            }

        }


        config.natives.also {
            if (!it.status) return@also
            for (i in it.values.indices) {
                if (!it.values[i].status) continue

                if (config.adsType == "admob" && it.values[i].idAds.idAdmob.isNullOrBlank()) {
                    throw Exception("natives.values[$i].idAds.idAdmob error")
                }
                if (config.adsType == "max" && it.values[i].idAds.idMax.isNullOrBlank()) {
                    throw Exception("natives.values[$i].idAds.idMax error")
                }

                if (it.values[i].idShowAds.isNullOrBlank()) {
                    throw Exception("natives.values[$i].idShowAds error")
                }

                // Natives need a non-null style on each enabled entry in addition to the ID checks
                // that banners use.
                if (it.values[i].style == null) {
                    throw Exception("natives.values[$i].style is null")
                }

            }

        }

    }
}
