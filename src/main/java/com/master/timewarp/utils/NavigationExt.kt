package com.master.timewarp.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates unless the destination or action is not reachable from where the controller is now
 * (a second tap while the first navigation is under way); that is logged and ignored.
 */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        logd("navigateSafe: ${e.message}")
    }
}

/**
 * Sends the action id, so the action must be reachable from the current destination, or the call
 * is only logged.
 */
fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions? = null) =
    navigateSafe(directions.actionId, directions.arguments, navOptions)
