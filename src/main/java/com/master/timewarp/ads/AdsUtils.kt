/*
 * Wraps the ad library's reward, native, interstitial and banner calls in lambda-based helpers,
 * and adds a hashed device ID helper. Each helper checks shouldShowAds and, for native and banner,
 * network state, with the banner also checking purchase state. When a check fails, reward and
 * interstitial call onClose at once, the banner hides its container, and native does nothing.
 * Native and banner keep the ad object returned by the load call in a local var that the load
 * callback reads, so the ad is attached to the container only after loading succeeds. Collapsible
 * slots are handed to CollapsibleManager.
 */
package com.master.timewarp.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ads.pro.base.BannerAds
import com.google.ads.pro.base.NativeAds
import com.google.ads.pro.callback.LoadAdsCallback
import com.google.ads.pro.callback.ShowAdsCallback
import com.master.timewarp.utils.NetworkUtil
import com.master.timewarp.utils.gone
import com.master.timewarp.utils.logd
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.lang.ref.SoftReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Fixed at true, so every if (shouldShowAds) branch below is taken and each else branch runs only
 * if this value changes.
 */
val shouldShowAds = true

private const val TAG = "MaxUtils"

fun showRewardAds(
    activity: Activity,
    position: String,
    onClose: () -> Unit,
    onCloseWithoutReward: () -> Unit
) {
    if (shouldShowAds) {
        com.brinedor.ads.AdsUtils.showRewardAds(
            activity,
            position,
            object : ShowAdsCallback() {
                // Lives in the per-call callback object, so each show starts unrewarded;
                // onGetReward must arrive before close or failure for onClose to be chosen over
                // onCloseWithoutReward.
                var isRewarded = false
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (!isRewarded) {
                        onCloseWithoutReward()
                    } else {
                        onClose()
                    }
                    Log.d(TAG, "onClosed: reward")
                }

                override fun onGetReward(amount: Int, type: String) {
                    super.onGetReward(amount, type)
                    isRewarded = true
                    Log.d(TAG, "getReward: ")
                }

                // A failure uses the same reward check as a close, so a failure reported after a
                // reward still calls onClose.
                override fun onShowFailed(message: String?) {
                    super.onShowFailed(message)
                    if (!isRewarded) {
                        onCloseWithoutReward()
                    } else {
                        onClose()
                    }

                    Log.d(TAG, "onError: " + message)
                }
            })
    } else {
        onClose()
    }
}

@JvmOverloads
fun showNativeAds(
    activity: Activity,
    container: FrameLayout,
    position: String,
    onClose: () -> Unit = {},
    onError: () -> Unit = {
        container.gone()
        container.layoutParams.apply {
            // The default onError hides the container and sets its height to 0; reassigning
            // layoutParams makes the view request a new layout with that height.
            height = 0
            container.layoutParams = this
        }
    }
) {
    // Without a connection nothing loads and neither onClose nor onError is called.
    if (shouldShowAds && NetworkUtil.hasConnect()) {
        container.removeAllViews()
        // Declared before loading so the callback can read the object that loadNativeAds returns;
        // the callback reads the variable when it runs.
        var mNativeAds: NativeAds<*>? = null
        mNativeAds = com.brinedor.ads.AdsUtils.loadNativeAds(
            activity,
            container,
            position,
            object : LoadAdsCallback() {
                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    onError()
                    Log.d(TAG, "onLoadFailed: " + message)
                }

                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    mNativeAds?.showAds(container)
                }
            })
    }
}

@JvmOverloads
fun showInterAds(activity: Activity, position: String, onClose: () -> Unit) {
    if (shouldShowAds) {
        // Both are captured by the callback; the task is assigned after the callback is built but
        // before the show call, so handlers fired by that call find it set.
        var hud: KProgressHUD? = null
        var removeShowAdsCallbackTask: Runnable? = null
        val showAdsCallback = object : ShowAdsCallback() {
            override fun onAdClosed() {
                super.onAdClosed()
                onClose.invoke()
                hud?.dismiss()
                // onClose runs before the HUD is dismissed.
                adsExecutor.execute(removeShowAdsCallbackTask!!)
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                // The HUD is created only once the ad is on screen, with a dimmed background and
                // no cancel, and is dismissed on close or failure.
                hud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setAutoDismiss(true)
                    .setDimAmount(0.5f)
                hud?.show()
                // A shown ad submits the clear task here and again on close, so it runs twice;
                // clearing an already cleared reference just leaves it empty.
                adsExecutor.execute(removeShowAdsCallbackTask!!)
            }

            override fun onShowFailed(message: String?) {
                super.onShowFailed(message)
                if (message != null) {
                    logd(message, TAG)
                }
                hud?.dismiss()
                onClose.invoke()

                adsExecutor.execute(removeShowAdsCallbackTask!!)
            }
        }
        // The local variable showAdsCallback still refers to the callback, and if get() ever
        // returns null the else branch calls onClose without showing an ad.
        val showAdsCallbackSoftReference = SoftReference<ShowAdsCallback>(showAdsCallback)
        removeShowAdsCallbackTask = Runnable { showAdsCallbackSoftReference.clear() }
        val callback = showAdsCallbackSoftReference.get()
        if (callback != null) {
            com.brinedor.ads.AdsUtils.showInterstitialAds(
                activity,
                position,
                callback
            )
        } else
            onClose.invoke()
    } else {
        onClose()
    }
}

/**
 * Shared cached pool: it creates threads on demand and reuses idle ones; here it only runs the
 * reference-clearing tasks.
 */
private val adsExecutor: ExecutorService = Executors.newCachedThreadPool()

@JvmOverloads
fun showCollapsibleBannerAds(
    activity: Activity,
    container: FrameLayout,
    position: String,
    onShow: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // The banner needs the flag, no purchase and a connection; otherwise its container is hidden.
    if (shouldShowAds && PurchaseHelper.isNotPurchased() && NetworkUtil.hasConnect()) {
        var bannerAds: BannerAds<*>? = null
        bannerAds = com.brinedor.ads.AdsUtils.loadBannerAds(
            activity, container, position,
            object : LoadAdsCallback() {
                override fun onLoadSuccess(adsMeta: Boolean?) {
                    super.onLoadSuccess(adsMeta)
                    Log.d(TAG, "Banner2 onLoadSuccess: ")
                    // onShow runs before the banner is attached to the container.
                    onShow()
                    bannerAds?.showAds(container)
                }

                override fun onLoadFailed(message: String?) {
                    super.onLoadFailed(message)
                    onError()
                    Log.d(TAG, "Banner2 onLoadFailed: " + message)
                }
            }
        )
        (activity as AppCompatActivity).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                bannerAds?.resumeAds()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                bannerAds?.pauseAds()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                bannerAds?.destroyAds()
                // Wrapped so that an exception while clearing the container is printed and not
                // thrown out of onDestroy.
                try {
                    container.removeAllViews()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    } else {
        container.visibility = View.GONE
    }
}

fun showCollapsibleAds(activity: Activity, container: FrameLayout, position: String) {
    // Only the purchase state is checked here, not the flag or the network.
    if (PurchaseHelper.isNotPurchased()) {
        CollapsibleManager.show(activity, container, position)
    }
}

fun detachCollapsible(position: String) {
    CollapsibleManager.detach(position)
}

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String {
    // Reads ANDROID_ID, replaces it with its MD5 hex string, then uppercases it with the default
    // locale.
    var androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    androidId = md5(androidId)
    return androidId.uppercase(Locale.getDefault())

}

/**
 * A successful digest gives 16 bytes and so 32 hex characters.
 */
private fun md5(s: String): String {
    try {
        // Create MD5 Hash
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray() encodes as UTF-8 by default.
        digest.update(s.toByteArray())
        val messageDigest = digest.digest()

        // Create Hex String
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF maps signed bytes to 0..255: byte -1 gives 255 and "ff", while
            // byte 10 gives "a", which the loop pads to "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        // Falls through to an empty hash
    }

    return ""
}
