/*
 * Extension helpers on Context and Fragment for launching an activity with an optional
 * intent-configuring lambda, building a preconfigured KProgressHUD dialog, and showing a short
 * toast; the Fragment launcher delegates to the Context one.
 */
package com.master.timewarp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.github.rupinderjeet.kprogresshud.KProgressHUD

fun <T : Activity> Context.startActivity(
    des: Class<T>,
    intentBuilder: (Intent.() -> Unit)? = null
) {
    val intent = Intent(this, des)
    if (intentBuilder != null) {
        // Runs before launch, so extras or flags set here reach the started activity.
        intent.intentBuilder()
    }
    logd("startActivity")
    startActivity(intent)
}

fun <T : Activity> Fragment.startActivity(
    des: Class<T>,
    intentBuilder: (Intent.() -> Unit)? = null
) {
    // requireContext() throws if the fragment is not attached.
    requireContext().startActivity(des, intentBuilder)
}

/**
 * Init progress HUD
 * The animated loading dialog
 */
fun Context.initHud(
    title: String = "",
    dimAmount: Float = 0.5f,
    animationSpeed: Int = 2,
    isCancelable: Boolean = false,
    style: KProgressHUD.Style = KProgressHUD.Style.SPIN_INDETERMINATE
): KProgressHUD {
    return KProgressHUD.create(this).apply {
        setStyle(style)
        setLabel(title)
        setDimAmount(dimAmount)
        setAnimationSpeed(animationSpeed)
        setCancellable(isCancelable)
        setMaxProgress(100)
        // The HUD is returned unshown, and the caller must dismiss it.
        setAutoDismiss(false)
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
