/*
 * Emits a running tick total at a fixed interval until cancelled. launch starts a coroutine in the
 * constructor scope, or in this object on the default dispatcher. It calls callback with 0, then
 * posts a Runnable on the main-thread Handler. Every interval ms, that Runnable adds interval to
 * the total, hands it to callback in a child coroutine, and reposts itself.
 */
package com.master.timewarp.utils

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Timer constructor(
    private val scope: CoroutineScope? = null
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    private var launchJob: Job = Job()

    fun launch(
        interval: Long,
        callback: suspend (millis: Long) -> Unit
    ): Job {
        // When a scope is given, cancelling it also stops the ticks.
        launchJob = (scope ?: this).launch(Dispatchers.Default) {
            var currentTime = 0L
            var task = Runnable {}
            val handler = Handler(Looper.getMainLooper())
            task = object : Runnable {
                override fun run() {
                    // Checks the coroutine's state, so the Runnable stops reposting itself after
                    // cancellation.
                    if (isActive) {
                        // The total is counted, not measured, so interval 500 gives 0, 500, 1000…
                        // even if the handler runs late.
                        currentTime += interval
                        launch { callback.invoke(currentTime) }
                        handler.postDelayed(task, interval)
                    }
                }
            }
            callback.invoke(currentTime)
            handler.postDelayed(task, interval)
            while (isActive) {
                //infinity loop
            }
        }
        return launchJob
    }
}
