/*
 * Holds the remote ad setup as a single shared instance. setupAds turns a parsed Ads config into
 * preloaded ads and lookup tables keyed by display location. It handles the splash values first,
 * then open ads, interstitials, rewards, natives, banners and, for the max mediation only, MRECs,
 * in that order. Preloads run on the main dispatcher through the admob or max managers chosen by
 * isMediationType. Location entries go into locationMediationStorage, with starting click counts
 * in numberClick. Because setupAds suspends and calls withContext, it must be called from a
 * coroutine.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.ProxAds
import com.brinedor.proxads.adsv3.admob.interstitial.AdmobInterstitialManager
import com.brinedor.proxads.adsv3.admob.natives.AdmobNativePool
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.admob.reward.AdmobRewardAdManager
import com.brinedor.proxads.adsv3.max.interstitial.MaxInterstitialAdManager
import com.brinedor.proxads.adsv3.max.natives.MaxNativeAdsPool
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.proxads.adsv3.max.reward.MaxRewardAdManager
import com.brinedor.proxads.adsv3.remoteconfig.config.Ads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxAdsConfig {
    private var isMediationType = "unknown" // "admob", "max" or "unknown"
    /**
     * Picked from id_inter or id_open according to typeSplash; null when the splash block or its
     * ids are missing, or the type is neither of those two.
     */
    private var idSplash: String? = null
    private var statusSplash: Boolean = false
    /**
     * Defaults to 0 when the config gives no splash timeout.
     */
    private var timeoutSplash: Int = 0
    private var typeSplash: String? = null  // "inter" or "open"

    companion object {
        private var INSTANCE: ProxAdsConfig? = null

        @JvmStatic
        val instance: ProxAdsConfig
            get() {
                // The outer check skips the lock once an instance exists; the inner check stops
                // two threads that both saw null from each building an instance.
                if (INSTANCE == null) {
                    synchronized(ProxAdsConfig::class.java) {
                        if (INSTANCE == null) {
                            INSTANCE = ProxAdsConfig()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * Location key to collapsible_type, filled only for banners under admob mediation.
     */
    private val collapsibleType: HashMap<Array<String>, String?> = HashMap()
    /**
     * Location key to a starting click count derived from count_click and first_show; 0 unless
     * first_show is true.
     */
    private val numberClick: HashMap<Array<String>, Int> = HashMap()
    /**
     * Contains information about ad status and ID.
     * @param id Ads id
     * @param clickRate The value of how many clicks the app clicks will show you ads.
     * Set "null" if you don't want to show ads according to this location.
     */
    inner class MediationAds(val id: String, val clickRate: Int?)

    // <id ad display> to <MediationAds>
    private val locationMediationStorage: HashMap<Array<String>, MediationAds> = HashMap()
    /**
     * For natives with preload > 0 but always_preload false, this keeps the preload count for
     * later instead of loading now.
     */
    private val pendingPreloadNativeAdsStorage: HashMap<Array<String>, Int> = HashMap()
    /**
     * Keeps the native's own style for the same pending entries, since locationMediationStorage
     * holds the preload marker in its place.
     */
    private val pendingStyleNativeAdsStorage: HashMap<Array<String>, Int> = HashMap()

    suspend fun setupAds(activity: Activity, config: Ads) {
        clearStorage()

        // The splash fields are set before the mediation check, so they keep these values even
        // when that check throws or returns.
        statusSplash = config.splash?.status ?: false
        typeSplash = config.splash?.type
        timeoutSplash = config.splash?.timeout ?: 0
        idSplash = when (typeSplash) {
            "inter" -> config.splash?.id_ads?.id_inter
            "open" -> config.splash?.id_ads?.id_open
            else -> null
        }
        // Under admob or max, an open_ads type other than open or inter throws; "unknown"
        // mediation also throws. A throw here leaves none of the later lists registered, and any
        // other mediation value returns without registering them either.
        when (isMediationType) {
            "admob" -> if (config.open_ads?.status == true) {
                when (config.open_ads?.type) {
                    "open" -> withContext(Dispatchers.Main) {
                        // A null always_preload counts as true; only an explicit false skips the
                        // preload.
                        if (config.open_ads?.always_preload != false) {
                            AdmobOpenAppManager.getInstance().preloadOpen(ProxAds.application, config.open_ads?.id_open)
                        }
                    }
                    "inter" -> withContext(Dispatchers.Main) {
                        if (config.open_ads?.always_preload != false) {
                            AdmobOpenAppManager.getInstance().preloadInterstitialOpen(ProxAds.application, config.open_ads?.id_ads)
                        }
                    }
                    else -> throw Exception("RemoteConfig: 'type' of open_ads is not valid. Only \"open\" or \"inter\"")
                }
            } else {
                // Open ads are disabled when status is false or missing; this call runs on the
                // caller's dispatcher, not Main.
                AdmobOpenAppManager.getInstance().disableOpenAds()
            }

            "max" -> if (config.open_ads?.status == true) {
                when (config.open_ads?.type) {
                    "open" -> withContext(Dispatchers.Main) {
                        if (config.open_ads?.always_preload != false) {
                            MaxOpenAppManager.getInstance().preloadOpen(ProxAds.application, config.open_ads?.id_open)
                        }
                    }
                    "inter" -> withContext(Dispatchers.Main) {
                        if (config.open_ads?.always_preload != false) {
                            MaxOpenAppManager.getInstance().preloadInterstitialOpen(ProxAds.application, config.open_ads?.id_ads)
                        }
                    }
                    else -> throw Exception("RemoteConfig: 'type' of open_ads is not valid. Only \"open\" or \"inter\"")
                }
            } else {
                MaxOpenAppManager.getInstance().disableOpenAds()
            }

            "unknown" -> throw Exception("RemoteConfig: 'type_mediation' is not valid. Only \"admob\" or \"max\"")
            else -> return
        }

        config.interstitials?.forEach {
            // Entries without id_ads are skipped entirely, neither preloaded nor stored.
            if (it.id_ads == null) return@forEach
            if (it.always_preload != false) withContext(Dispatchers.Main) {
                when (isMediationType) {
                    "admob" -> AdmobInterstitialManager.getInstance()
                        .preloadAd(activity, it.id_ads)

                    "max" -> MaxInterstitialAdManager.getInstance()
                        .loadInterstitialAds(activity, it.id_ads)
                }
            }
            it.id_show_ads?.let { id ->
                locationMediationStorage[id] = MediationAds(
                    id = it.id_ads!!, if (it.status == true) {
                        // When status is not true, clickRate is null, which per MediationAds turns
                        // this location off. A true status with no count_click also stores null.
                        it.count_click
                    } else null
                )
                // Example: count_click 3 with first_show true gives 2. A count_click of 1 or 0
                // gives 0, as does a missing count_click or a first_show that is not true.
                numberClick[id] = if (it.count_click != null && it.first_show == true) {
                    when {
                        it.count_click > 1 -> it.count_click - 1
                        else -> 0
                    }
                } else 0
            }
        }
        // Rewards follow the interstitial rules, with the reward managers doing the preload.
        config.rewards?.forEach {
            if (it.id_ads == null) return@forEach
            if (it.always_preload != false) withContext(Dispatchers.Main) {
                when (isMediationType) {
                    "admob" -> AdmobRewardAdManager.getInstance().preloadAd(activity, it.id_ads)
                    "max" -> MaxRewardAdManager.getInstance().loadRewardAd(activity, it.id_ads)
                }
            }
            it.id_show_ads?.let { id ->
                locationMediationStorage[id] = MediationAds(
                    id = it.id_ads!!, if (it.status == true) {
                        it.count_click
                    } else null
                )
                numberClick[id] = if (it.count_click != null && it.first_show == true) {
                    when {
                        it.count_click > 1 -> it.count_click - 1
                        else -> 0
                    }
                } else 0
            }
        }
        config.natives?.forEach {
            val nativeStyle = it.style
            // Natives need both an id and a style; if either is missing, the entry is skipped.
            if (it.id_ads == null || nativeStyle == null) return@forEach
            var style = nativeStyle
            if (it.preload != null && it.preload > 0) { // Native preload
                val idShowAds = it.id_show_ads
                // Preloads it.preload ads into the pool for this id_ads. With always_preload
                // false, the count and style go into the pending maps instead, but only if a
                // location key exists.
                if (it.always_preload != false) withContext(Dispatchers.Main) {
                    when (isMediationType) {
                        "admob" -> AdmobNativePool.getInstance(it.id_ads!!)
                            .preload(activity, it.preload)

                        "max" -> MaxNativeAdsPool.getInstance(it.id_ads!!)
                            .preloadNativeAds(activity, it.preload)
                    }
                } else if (idShowAds != null) {
                    pendingPreloadNativeAdsStorage[idShowAds] = it.preload
                    pendingStyleNativeAdsStorage[idShowAds] = style
                }
                // -1 shl 12 is -4096. Every native with preload > 0 stores this marker in place of
                // its style, whatever always_preload was.
                style = -1 shl 12 // native type is "preload"
            }
            it.id_show_ads?.let { id ->
                locationMediationStorage[id] = MediationAds(
                    id = it.id_ads!!, if (it.status == true) {
                        // For natives, the clickRate field carries the style or the preload marker
                        // rather than a click count.
                        style
                    } else null
                )
            }
        }
        config.banners?.forEach {
            if (it.id_ads == null || it.id_show_ads == null) return@forEach
            // Banners store -1 when status is true and null otherwise. An entry with an equal key
            // replaces any earlier one, including one from another list.
            locationMediationStorage[it.id_show_ads] =
                MediationAds(
                    id = it.id_ads, if (it.status == true) -1 else null
                )
            if (isMediationType == "admob") {
                collapsibleType[it.id_show_ads] = it.collapsible_type
            }
        }
        when (isMediationType) {
            "max" -> {
                // MRECs are read only under max mediation; under admob the mrecs list is ignored.
                config.mrecs?.forEach {
                    if (it.id_ads == null || it.id_show_ads == null) return@forEach
                    locationMediationStorage[it.id_show_ads] = MediationAds(
                        id = it.id_ads, if (it.status == true) -1 else null
                    )
                }
            }
        }
    }
}
