/*
 * Wraps the AdsUtils interstitial, banner, native, reward, reward-interstitial and splash calls as
 * Activity and Fragment extensions that take plain lambdas instead of callback objects. Each
 * Activity version builds an anonymous LoadAdsCallback or ShowAdsCallback, calls the matching
 * super method, and then forwards the event to the caller's lambda. Each Fragment version only
 * forwards to the Activity version through requireActivity(). Banner and native callbacks read the
 * ad object that the same load call returns, and they use that object to show themselves.
 */
package com.master.timewarp.ads

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.master.timewarp.utils.logd
import com.brinedor.ads.AdsUtils

/**
 * Three-argument form; the empty trailing lambda makes the call resolve to the four-argument
 * overload below, so the success event is dropped.
 */
fun Activity.showInterAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {},
) {
    showInterAds(idAds, handleAdsClosedEvent, handleAdsShowFailedEvent) { }
}

fun Activity.showInterAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {}, handleAdsShowSuccessEvent: () -> Unit = {}
) {
    // The success lambda runs before super.onShowSuccess(), while the failure and close handlers
    // call super first; keep this order if handlers come to depend on state that super sets.
    AdsUtils.showInterstitialAds(this, idAds, object : ShowAdsCallback() {
        override fun onShowSuccess() {
            handleAdsShowSuccessEvent()
            super.onShowSuccess()
        }

        override fun onShowFailed(message: String?) {
            super.onShowFailed(message)
            logErrorEventAds("Inter ${idAds}", message.toString(), "Showing")
            handleAdsShowFailedEvent()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            handleAdsClosedEvent()
        }
    })
}

/**
 * Like every Fragment wrapper here, this goes through requireActivity(), which throws
 * IllegalStateException when the fragment is not attached to an activity.
 */
fun Fragment.showInterAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {},
) {
    showInterAds(idAds, handleAdsClosedEvent, handleAdsShowFailedEvent) { }
}

fun Fragment.showInterAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {},
    handleAdsShowSuccessEvent: () -> Unit = {}
) {
    requireActivity().showInterAds(idAds, handleAdsClosedEvent, handleAdsShowFailedEvent,handleAdsShowSuccessEvent)
}

fun Activity.showBannerAds(
    idAds: String,
    container: FrameLayout,
    handleLoadFailedEvent: () -> Unit = {},
    handleLoadSuccessEvent: () -> Unit = {},
): BannerAds<*>? {
    // Declared before it is assigned so the callback object can capture it; the callback reads it
    // only when it fires, so a success reported before loadBannerAds returns sees null and skips
    // showAds.
    var banner: BannerAds<*>? = null
    banner = AdsUtils.loadBannerAds(
        this,
        container,
        idAds,
        object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                // Empties the container first so the loaded banner is its only child when showAds
                // adds it.
                container.removeAllViews()
                banner?.showAds(container)
                handleLoadSuccessEvent()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                // The label passed here produces a log line such as "Error in Loading Banner <id>:
                // <message>"; a null message is logged as the text "null".
                logErrorEventAds("Banner ${idAds}", message.toString(), "Loading")
                handleLoadFailedEvent()
            }

        },
        AdsUtils.shimmerBanner,
        AdsUtils.shimmerHighlightColor,
        AdsUtils.shimmerBaseColor
    )
    return banner
}

fun Fragment.showBannerAds(
    idAds: String,
    container: FrameLayout,
    handleLoadFailedEvent: () -> Unit = {},
    handleLoadSuccessEvent: () -> Unit = {},
): BannerAds<*>? {
    return requireActivity().showBannerAds(idAds, container, handleLoadFailedEvent, handleLoadSuccessEvent)

}

fun Activity.loadNativeAds(
    idAds: String,
    handleLoadSuccessEvent: () -> Unit = {},
    handleLoadFailedEvent: () -> Unit = {},
): NativeAds<*> {

    // The container is null and success only logs, so nothing is displayed here; the caller must
    // keep the returned NativeAds and show it later.
    val nativeAds = AdsUtils.loadNativeAds(
        this,
        null,
        idAds,
        object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                Log.i("AdsManager", "Load success $idAds")
                handleLoadSuccessEvent()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                Log.i("AdsManager", "Load Failed $idAds: $message")
                handleLoadFailedEvent()
            }

        }
    )
    return nativeAds
}

fun Fragment.loadNativeAds(
    idAds: String,
    handleLoadSuccessEvent: () -> Unit = {},
    handleLoadFailedEvent: () -> Unit = {},
): NativeAds<*> {
    return requireActivity().loadNativeAds(idAds, handleLoadSuccessEvent, handleLoadFailedEvent)
}

/**
 * Unlike loadNativeAds, this passes the container and shows the ad itself, and it returns a
 * nullable object because of how the captured variable is declared.
 */
fun Activity.showNativeAds(
    idAds: String,
    container: FrameLayout,
    handleLoadSuccessEvent: () -> Unit = {},
    handleLoadFailedEvent: () -> Unit = {},
): NativeAds<*>? {
    // Cleared before loading so an earlier ad does not stay visible while the new one loads.
    container.removeAllViews()
    var nativeAds: NativeAds<*>? = null
    nativeAds = AdsUtils.loadNativeAds(
        this,
        container,
        idAds,
        object : LoadAdsCallback() {
            override fun onLoadSuccess(adsMeta: Boolean?) {
                super.onLoadSuccess(adsMeta)
                nativeAds?.showAds(container)
                handleLoadSuccessEvent()
            }

            override fun onLoadFailed(message: String?) {
                super.onLoadFailed(message)
                logErrorEventAds("Native ${idAds}", message.toString(), "Loading")
                // On failure the ad is destroyed and the container emptied, so a failed slot is
                // left blank rather than holding a placeholder.
                nativeAds?.destroyAds()
                container.removeAllViews()
                handleLoadFailedEvent()
            }

        }
    )
    // Runs on the returned object after the load call returns, so it applies only when
    // loadNativeAds returned a non-null value.
    nativeAds?.enableShimmer()
    return nativeAds
}

fun Fragment.showNativeAds(
    idAds: String,
    container: FrameLayout,
    handleLoadSuccessEvent: () -> Unit = {},
    handleLoadFailedEvent: () -> Unit = {},
): NativeAds<*>? {
    return requireActivity().showNativeAds(idAds,container,handleLoadSuccessEvent,handleLoadFailedEvent)
}

/**
 * Every caller in this file passes typeAds, so the empty default is never used here; all messages
 * share the tag "proxadscache" at info level.
 */
fun logErrorEventAds(typeAds: String = "", message: String, action: String) {
    Log.i("proxadscache", "Error in $action $typeAds: $message ")
}

/**
 * A call with only an id resolves to this overload rather than the three-argument one, because
 * Kotlin prefers the candidate that needs no default values; it passes no callback, so the caller
 * gets no load result.
 */
fun Activity.loadInterAds(idAds: String) {
    AdsUtils.loadInterstitialAds(this, idAds)
}

fun Fragment.loadInterAds(idAds: String) {
    requireActivity().loadInterAds(idAds)
}

fun Activity.loadInterAds(
    idAds: String,
    onLoaded: () -> Unit = {},
    onLoadFailed: () -> Unit = {},
) {
    // Unlike the banner and native paths, a failure here is not logged; only the caller's lambda
    // is run.
    AdsUtils.loadInterstitialAds(this, idAds, object : LoadAdsCallback() {
        override fun onLoadSuccess(adsMeta: Boolean?) {
            super.onLoadSuccess(adsMeta)
            onLoaded()
        }

        override fun onLoadFailed(message: String?) {
            super.onLoadFailed(message)
            onLoadFailed()
        }

    })
}

fun Fragment.loadInterAds(
    idAds: String,
    onLoaded: () -> Unit = {},
    onLoadFailed: () -> Unit = {},
) {
    requireActivity().loadInterAds(idAds, onLoaded, onLoadFailed)
}

fun Activity.showRewardAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {},
    handleOnRewardEvent: () -> Unit = {},
) {
    // No success hook is exposed. The caller learns of progress only through the reward, failure
    // and close lambdas.
    AdsUtils.showRewardAds(this, idAds, object : ShowAdsCallback() {
        override fun onShowSuccess() {
            super.onShowSuccess()
        }

        override fun onShowFailed(message: String?) {
            super.onShowFailed(message)
            logErrorEventAds("Reward", message.toString(), "Showing")
            handleAdsShowFailedEvent()
        }

        // The amount and type are dropped, so handleOnRewardEvent cannot tell rewards apart.
        override fun onGetReward(amount: Int, type: String) {
            super.onGetReward(amount, type)
            handleOnRewardEvent()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            handleAdsClosedEvent()
        }
    })
}

fun Fragment.showRewardAds(
    idAds: String,
    handleAdsClosedEvent: () -> Unit = {},
    handleAdsShowFailedEvent: () -> Unit = {},
    handleOnRewardEvent: () -> Unit = {},
) {
    requireActivity().showRewardAds(idAds, handleAdsClosedEvent, handleAdsShowFailedEvent, handleOnRewardEvent)
}

fun Activity.showRewardInter(
    idAds: String,
    onShowFailedEvent: () -> Unit = {},
    onAdClosedEvent: () -> Unit = {},
) {

    // The 1L value is passed through to AdsUtils unchanged. Failures are forwarded without the
    // logging that the other show paths do.
    AdsUtils.showRewardInterstitialAds(this, idAds, 1L, object : ShowAdsCallback() {
        override fun onShowFailed(message: String?) {
            super.onShowFailed(message)
            onShowFailedEvent()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            onAdClosedEvent()
        }

    })
}

fun Fragment.showRewardInter(
    idAds: String,
    onShowFailedEvent: () -> Unit = {},
    onAdClosedEvent: () -> Unit = {},
) {
    requireActivity().showRewardInter(idAds, onShowFailedEvent, onAdClosedEvent)
}

/**
 * Takes no ad id, so AdsUtils alone decides which splash ad to show. Failures are written with
 * logd instead of logErrorEventAds.
 */
fun Activity.showSplashAds(
    onShowSuccess: () -> Unit = {},
    onShowFailed: () -> Unit = {},
    onAdClosed: () -> Unit = {},
) {

    AdsUtils.showSplashAds(this, object : ShowAdsCallback(){
        override fun onShowSuccess() {
            super.onShowSuccess()
            onShowSuccess()
        }

        override fun onShowFailed(message: String?) {
            super.onShowFailed(message)
            logd("Error in showing splash ads: $message")
            onShowFailed()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            onAdClosed()
        }

    })
}

fun Fragment.showSplashAds(
    onShowSuccess: () -> Unit = {},
    onShowFailed: () -> Unit = {},
    onAdClosed: () -> Unit = {},
) {
    requireActivity().showSplashAds(onShowSuccess, onShowFailed, onAdClosed)
}
