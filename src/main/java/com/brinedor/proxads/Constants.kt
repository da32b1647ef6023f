/*
 * Shared compile-time constants for the ads library: log tags, default timeouts, default retry
 * counts, storage key and file names, preference keys and AdMob application and ad unit ids. They
 * are read wherever a default is needed, for example DEFAULT_MAX_RETRY_ATTEMPT as the default
 * retry budget of AdmobAppOpenAds.
 */
package com.brinedor.proxads

const val TAG_INIT_ADS = "initads"
const val TAG_ACTIVITY_LIFECYCLE = "activitylifecycle"
const val TAG_LOG_AES = "aes"
const val TAG_LOG_ADS = "adsmanager"
const val TAG_LOG_PROXADS = "proxads"
const val TAG_LOG_PROXADS_CACHE = "proxadscache"

const val DEFAULT_TIMEOUT_SPLASH_ADS_AND_REMOTE_CONFIG = 4000
const val DEFAULT_TIMEOUT_SPLASH_ADS = 10_000
/**
 * As the default maxRetryAttempt of AdmobAppOpenAds, 1 allows a single retry, 3 seconds after the
 * first failed load, before onLoadFailed is reported.
 */
const val DEFAULT_MAX_RETRY_ATTEMPT = 1
const val DEFAULT_MAX_RETRY_ATTEMPT_SPLASH_ADS = 0
const val DEFAULT_MAX_RETRY_ATTEMPT_APP_OPEN_ADS = 0

const val NAME_KEY_AES = "PROX_DATA_ADS_23"

const val NAME_KEY_REMOTE_CONFIG_DEFAULT = "config_ads_default"
const val NAME_FILE_DATA_CONFIG_ADS_CACHE = ".config_ads_cache_v2_1.txt"
const val NAME_FILE_DATA_CONFIG_ADS_LOCAL = "config_ads_local"

const val IS_FIRST_SHOW_SPLASH_ADS = "IS_FIRST_SHOW_SPLASH_ADS"

const val ID_COUNT_CLICK_ALL_REWARDS = "ID_COUNT_CLICK_ALL_REWARDS"
const val ID_COUNT_CLICK_ALL_INTERSTITIALS = "ID_COUNT_CLICK_ALL_INTERSTITIALS"

const val ADMOB_APPLICATION_ID_TEST = "ca-app-pub-3940256099942544~3347511713"
const val ADMOB_APP_OPEN_ADS_ID_TEST = "ca-app-pub-3940256099942544/3419835294"
const val ADMOB_INTERSTITIAL_ADS_ID_TEST = "ca-app-pub-3940256099942544/8691691433"
const val ADMOB_REWARD_ADS_ID_TEST = "ca-app-pub-3940256099942544/5224354917"
const val ADMOB_BANNER_ADS_ID_TEST = "ca-app-pub-3940256099942544/6300978111"
const val ADMOB_NATIVE_ID_TEST = "ca-app-pub-3940256099942544/1044960115"


const val SIZE_KEY_AES = 128
