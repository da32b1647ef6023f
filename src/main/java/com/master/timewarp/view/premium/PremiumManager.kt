/*
 * Holds the two tasks to run around leaving the premium screen, in a singleton shared by the
 * caller that opens the screen and the screen itself. navToPremium or setPremiumToStartDestination
 * stores the tasks, and the screen later calls onBeforePremiumExit and runTaskAfterPremiumExit.
 * Each of those runs the stored task and then restores the default, so a later exit does not
 * repeat it.
 */
package com.master.timewarp.view.premium

import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.master.timewarp.R
import com.master.timewarp.ads.PurchaseHelper
import com.master.timewarp.utils.navigateSafe
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object PremiumManager {
    // The task receives the continuation and is expected to resume it when done
    private var taskBeforePremiumExit: (Continuation<Any>.() -> Unit) = {}
    private var taskAfterPremiumExit: (() -> Unit) = {}

    // region navigate
    fun NavController.navToPremium(
        beforePremiumExit: (Continuation<Any>.() -> Unit) = { resume(Unit) },
        afterPremiumExit: () -> Unit = {}
    ) {
        // On price failure the method returns before storing anything, so tasks from an earlier
        // call stay in place.
        if (PurchaseHelper.isGetPriceFailure()) {
            Toast.makeText(
                this.context,
                "Not available!!! Please check your internet or Google account.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        taskAfterPremiumExit = afterPremiumExit
        taskBeforePremiumExit = beforePremiumExit
        navigateSafe(R.id.premiumFragment)
    }

    fun NavGraph.setPremiumToStartDestination(
        beforePremiumExit: (Continuation<Any>.() -> Unit) = { resume(Unit) },
        afterPremiumExit: () -> Unit,
    ) {
        // This only changes the graph's start destination and does not navigate.
        setStartDestination(R.id.premiumFragment)
        taskAfterPremiumExit = afterPremiumExit
        taskBeforePremiumExit = beforePremiumExit
    }

    fun onBeforePremiumExit(continuation: Continuation<Any>) {
        taskBeforePremiumExit(continuation)
        // The default resumes at once with Unit, so a waiting caller continues straight away.
        taskBeforePremiumExit = { resume(Unit) }
    }

    fun runTaskAfterPremiumExit() {
        taskAfterPremiumExit()
        taskAfterPremiumExit = {}
    }
}
