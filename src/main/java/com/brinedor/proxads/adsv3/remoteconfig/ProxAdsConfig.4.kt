/*
 * Holds the ad placement setup built from a remote MultipleMediation config, shared through one
 * lazily created instance. setupMediation runs clearStorage, chooses between two mediation
 * branches from type_mediation, and starts the chosen one on Dispatchers.Main. It then walks open
 * ads, splash, interstitials, rewards, natives, banners and, for max only, MRECs in that fixed
 * order. Each usable entry is recorded under its id_show_ads array in locationMediationStorage,
 * with starting click counters, collapsible types and deferred native preloads kept in side maps.
 * Init and setup calls switch to Dispatchers.Main, while the map writes run on the caller's
 * coroutine context.
 */
package com.brinedor.proxads.adsv3.remoteconfig

import android.app.Activity
import com.brinedor.proxads.adsv3.admob.openads.AdmobOpenAppManager
import com.brinedor.proxads.adsv3.max.openads.MaxOpenAppManager
import com.brinedor.proxads.adsv3.remoteconfig.config.MultipleMediation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxAdsConfig {

    /**
     * Pairs a placement's ad unit id with one Int whose meaning depends on the section:
     * count_click for interstitials and rewards, the style (or -4096 once preload is set) for
     * natives, and -1 for banners and MRECs; it is null whenever the entry's status is not exactly
     * true.
     */
    inner class MediationAds(
        val id : String,
        val clickRate: Int?
    )

    companion object {

        /**
         * Backing field for instance; it stays null until instance is first read.
         */
        private var INSTANCE: ProxAdsConfig? = null

        @JvmStatic
        val instance: ProxAdsConfig
            get() {
                // The outer check skips the lock once an instance exists; the inner check, under
                // the class lock, stops two threads that both saw null from each creating one.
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
     * Splash settings are overwritten on every setupMediation run; without a splash block,
     * statusSplash becomes false, timeoutSplash 0, and typeSplash and idSplash null.
     */
    private var idSplash: String? = null
    private var statusSplash: Boolean = false
    private var typeSplash: String? = null
    private var timeoutSplash: Int = 0

    /**
     * Keyed by the id_show_ads arrays taken from the config; a later section writing the same key
     * replaces what an earlier section stored.
     */
    private val locationMediationStorage = HashMap<Array<String>, MediationAds>()
    private val collapsibleType = HashMap<Array<String>, String?>()
    /**
     * Starting click counter per interstitial or reward placement, set by the first_show rule in
     * setupMediation.
     */
    private val numberClick = HashMap<Array<String>, Int>()

    /**
     * Natives with preload above 0 and always_preload exactly false are kept here, with their
     * preload count and style, instead of being set up now.
     */
    private val pendingPreloadNativeAdsStorage = HashMap<Array<String>, Int>()
    private val pendingStyleNativeAdsStorage = HashMap<Array<String>, Int>()

    /**
     * Only ever "admob", "max" or "unknown".
     */
    private var isMediationType = "unknown"
    private var isUsingMediation = false

    internal suspend fun setupMediation(
        activity: Activity,
        config: MultipleMediation
    ) {
        // clearStorage runs before type_mediation is checked, so it happens even when the config
        // is rejected just below.
        clearStorage()

        // Any other value, including null or a different letter case, maps to "unknown".
        isMediationType = when(config.getType_mediation()) {
            "admob" -> "admob"
            "max" -> "max"
            else -> "unknown"
        }
        // Throwing here happens before either branch's init call has run.
        if(isMediationType == "unknown") {
            throw Exception("RemoteConfig: 'type_mediation' is not valid. Only \"admob\" or \"max\"")
        }

        if(isMediationType == "admob") {
            withContext(Dispatchers.Main) {
                initAdmobWithTestDevices(config)
            }
            //Open
            if (config.getOpen_ads()?.getStatus() == true) {
                // Only reached when open_ads status is exactly true; any type other than "open" or
                // "inter", including null, throws.
                when(config.getOpen_ads()?.getType()) {
                    "open" -> {
                        withContext(Dispatchers.Main) {
                            setOpenAdsIdForOpen(config)
                        }
                    }
                    "inter" -> {
                        withContext(Dispatchers.Main) {
                            setOpenAdsIdForInter(config)
                        }
                    }
                    else -> {
                        // Throws after initAdmobWithTestDevices has already run. Interstitials, rewards,
                        // natives, banners and splash stay unset for this config.
                        throw Exception("RemoteConfig: 'type' of open_ads is not valid. Only \"open\" or \"inter\"")
                    }
                }
            } else {
                // Reached when the open_ads block is missing or its status is false or null.
                AdmobOpenAppManager.getInstance().disableOpenAds()
            }

            //Splash
            statusSplash = config.getSplash()?.getStatus() ?: false
            typeSplash = config.getSplash()?.getType()
            timeoutSplash = config.getSplash()?.getTimeout() ?: 0
            // The splash id comes from the admob part of id_mediation, taking the inter or open
            // slot by typeSplash; any other type leaves idSplash null even when statusSplash is
            // true.
            idSplash = when(typeSplash) {
                "inter" -> config.getSplash()?.getId_mediation()?.getId_admob_mediation()?.getId_inter()
                "open" -> config.getSplash()?.getId_mediation()?.getId_admob_mediation()?.getId_open()
                else -> null
            }

            //Interstitial
            config.getInterstitials()?.forEach interstitials@{ interstitials ->
                if (interstitials.getId_admob_mediation() == null) {
                    // Entries without an admob id are skipped entirely, neither preloaded nor
                    // stored.
                    return@interstitials
                }

                // A null always_preload counts as true; only an explicit false skips the preload.
                if (interstitials.getAlways_preload() != false) {
                    withContext(Dispatchers.Main) {
                        initAdmobInterstitial(
                            activity,
                            interstitials
                        )
                    }
                }
                // Entries without id_show_ads can still be preloaded above but get no stored
                // placement or counter.
                interstitials.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (interstitials.getStatus() == true) MediationAds(interstitials.getId_admob_mediation()!!, interstitials.getCount_click()) else MediationAds(interstitials.getId_admob_mediation()!!, null)
                    // With first_show true the counter starts one below count_click, clamped at 0:
                    // count_click 3 gives 2, while 1 or 0 gives 0; otherwise it starts at 0.
                    numberClick[idShowAds] = if(interstitials.getCount_click() != null && interstitials.getFirst_show() == true) {
                        if (interstitials.getCount_click()!! > 1) interstitials.getCount_click()!! - 1 else 0
                    } else 0
                }
            }

            //Reward
            config.getRewards()?.forEach rewards@{ rewards ->
                if (rewards.getId_admob_mediation() == null) {
                    return@rewards
                }

                if (rewards.getAlways_preload() != false) {
                    withContext(Dispatchers.Main) {
                        initAdmobReward(
                            activity,
                            rewards
                        )
                    }
                }
                // Rewards store their placement and counter by the same rules as interstitials,
                // including the clamp at 0.
                rewards.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (rewards.getStatus() == true) MediationAds(rewards.getId_admob_mediation()!!, rewards.getCount_click()) else MediationAds(rewards.getId_admob_mediation()!!, null)
                    numberClick[idShowAds] = if(rewards.getCount_click() != null && rewards.getFirst_show() == true) {
                        if (rewards.getCount_click()!! > 1) rewards.getCount_click()!! - 1 else 0
                    } else 0
                }
            }

            //Native
            config.getNatives()?.forEach natives@{ natives ->
                if (natives.getId_admob_mediation() == null || natives.getStyle() == null) {
                    // A native is used only when it has both an admob id and a style.
                    return@natives
                }
                var style = natives.getStyle()!!

                // A null or non-positive preload leaves the configured style in place and neither
                // preloads nor defers anything.
                natives.getPreload()?.also { preloadCount ->
                    if (preloadCount > 0) {
                        if (natives.getAlways_preload() != false) {
                            withContext(Dispatchers.Main) {
                                initAdmobNative(activity, natives)
                            }
                        } else {
                            // Deferred natives are recorded only when id_show_ads exists.
                            natives.getId_show_ads()?.also { idShowAds ->
                                pendingPreloadNativeAdsStorage[idShowAds] = preloadCount
                                pendingStyleNativeAdsStorage[idShowAds] = style
                            }
                        }
                        // a native with preload is stored with style -4096
                        style = -4096
                    }
                }
                // Example: style 2 with preload 3 stores clickRate -4096 when status is true; the
                // same native with preload 0 stores 2.
                natives.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (natives.getStatus() == true) MediationAds(natives.getId_admob_mediation()!!, style) else MediationAds(natives.getId_admob_mediation()!!, null)
                }
            }

            //Banner
            config.getBanners()?.forEach banners@{ banners ->
                if (banners.getId_admob_mediation() == null || banners.getId_show_ads() == null) {
                    // Banners need both an admob id and id_show_ads, so a banner never preloads
                    // without a key.
                    return@banners
                }
                val idShowAds = banners.getId_show_ads()!!
                locationMediationStorage[idShowAds] = if (banners.getStatus() == true) MediationAds(banners.getId_admob_mediation()!!, -1) else MediationAds(banners.getId_admob_mediation()!!, null)
                // Stored even when the banner's status is not true, and may be null; the max
                // branch never writes this map.
                collapsibleType[idShowAds] = banners.getCollapsible_type()
            }

        } else if(isMediationType == "max") {
            // The max branch repeats the admob steps but reads id_max_mediation and calls its own
            // setup functions.
            withContext(Dispatchers.Main) {
                initMax()
            }
            //Open
            if (config.getOpen_ads()?.getStatus() == true) {
                when(config.getOpen_ads()?.getType()) {
                    "open" -> {
                        withContext(Dispatchers.Main) {
                            SetupMediationOpenAppType(config)
                        }
                    }
                    "inter" -> {
                        withContext(Dispatchers.Main) {
                            SetupMediationOpenAppInter(config)
                        }
                    }
                    else -> {
                        // Throws after initMax has already run. The later sections are
                        // skipped.
                        throw Exception("RemoteConfig: 'type' of open_ads is not valid. Only \"open\" or \"inter\"")
                    }
                }
            } else {
                // Reached when the open_ads block is missing or its status is false or null.
                MaxOpenAppManager.getInstance().disableOpenAds()
            }

            //Splash
            statusSplash = config.getSplash()?.getStatus() ?: false
            typeSplash = config.getSplash()?.getType()
            timeoutSplash = config.getSplash()?.getTimeout() ?: 0
            // Same slot choice as the admob splash, read from the max part of id_mediation.
            idSplash = when(typeSplash) {
                "inter" -> config.getSplash()?.getId_mediation()?.getId_max_mediation()?.getId_inter()
                "open" -> config.getSplash()?.getId_mediation()?.getId_max_mediation()?.getId_open()
                else -> null
            }

            //Interstitial
            config.getInterstitials()?.forEach interstitials@{ interstitials ->
                if (interstitials.getId_max_mediation() == null) {
                    // Entries without a max id are skipped, so admob-only entries in a shared list
                    // are ignored here.
                    return@interstitials
                }

                if (interstitials.getAlways_preload() != false) {
                    withContext(Dispatchers.Main) {
                        SetupMediationInterstitial(
                            activity,
                            interstitials
                        )
                    }
                }
                interstitials.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (interstitials.getStatus() == true) MediationAds(interstitials.getId_max_mediation()!!, interstitials.getCount_click()) else MediationAds(interstitials.getId_max_mediation()!!, null)
                    // Unlike the admob branch there is no clamp: count_click 3 gives 2, 1 gives 0,
                    // and 0 gives -1.
                    numberClick[idShowAds] = if(interstitials.getCount_click() != null && interstitials.getFirst_show() == true) {
                        interstitials.getCount_click()!! - 1
                    } else 0
                }
            }

            //Reward
            config.getRewards()?.forEach rewards@{ rewards ->
                if (rewards.getId_max_mediation() == null) {
                    return@rewards
                }

                if (rewards.getAlways_preload() != false) {
                    withContext(Dispatchers.Main) {
                        SetupMediationReward(
                            activity,
                            rewards
                        )
                    }
                }
                rewards.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (rewards.getStatus() == true) MediationAds(rewards.getId_max_mediation()!!, rewards.getCount_click()) else MediationAds(rewards.getId_max_mediation()!!, null)
                    // Same unclamped rule as max interstitials: count_click 0 with first_show true
                    // starts the counter at -1.
                    numberClick[idShowAds] = if(rewards.getCount_click() != null && rewards.getFirst_show() == true) {
                        rewards.getCount_click()!! - 1
                    } else 0
                }
            }

            //Native
            config.getNatives()?.forEach natives@{ natives ->
                if (natives.getId_max_mediation() == null || natives.getStyle() == null) {
                    return@natives
                }
                var style = natives.getStyle()!!

                // Preload handling matches the admob natives, with SetupMediationNative doing the
                // immediate setup.
                natives.getPreload()?.also { preloadCount ->
                    if (preloadCount > 0) {
                        if (natives.getAlways_preload() != false) {
                            withContext(Dispatchers.Main) {
                                SetupMediationNative(activity, natives)
                            }
                        } else {
                            natives.getId_show_ads()?.also { idShowAds ->
                                pendingPreloadNativeAdsStorage[idShowAds] = preloadCount
                                pendingStyleNativeAdsStorage[idShowAds] = style
                            }
                        }
                        // a native with preload is stored with style -4096
                        style = -4096
                    }
                }
                natives.getId_show_ads()?.also { idShowAds ->
                    locationMediationStorage[idShowAds] = if (natives.getStatus() == true) MediationAds(natives.getId_max_mediation()!!, style) else MediationAds(natives.getId_max_mediation()!!, null)
                }
            }

            //Banner
            config.getBanners()?.forEach banners@{ banners ->
                if (banners.getId_max_mediation() == null || banners.getId_show_ads() == null) {
                    return@banners
                }
                val idShowAds = banners.getId_show_ads()!!
                // No collapsibleType entry is written for max banners, unlike admob banners.
                locationMediationStorage[idShowAds] = if (banners.getStatus() == true) MediationAds(banners.getId_max_mediation()!!, -1) else MediationAds(banners.getId_max_mediation()!!, null)
            }

            //MRECs
            config.getMrecs()?.forEach mrecs@{ mrecs ->
                if (mrecs.getId_max_mediation() == null || mrecs.getId_show_ads() == null) {
                    return@mrecs
                }
                val idShowAds = mrecs.getId_show_ads()!!
                // MRECs are read only in the max branch and, like banners, store -1 when status is
                // exactly true.
                locationMediationStorage[idShowAds] = if (mrecs.getStatus() == true) MediationAds(mrecs.getId_max_mediation()!!, -1) else MediationAds(mrecs.getId_max_mediation()!!, null)
            }
        }
    }
}
