/*
 * Runs a callback after a delay in a newly launched coroutine, without blocking the caller's
 * thread.
 */
package com.master.timewarp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.delay(time: Long, then: () -> Unit) {
    launch {
        delay(time)
        then()
    }
}

fun Fragment.delay(time: Long, then: () -> Unit) {
    // lifecycleScope is cancelled on destroy, which drops a pending callback.
    lifecycleScope.delay(time, then)
}
