/*
 * Measures elapsed wall-clock time on a repeating tick until a total duration passes. launch
 * cancels any earlier run, starts a coroutine on the default dispatcher, and has a Runnable
 * re-post itself on the main-thread Handler every intervalTime ms. Each tick computes the ms since
 * start. Within totalTime, that value goes to onIntervalCallback; once past it, onFinishCallback
 * runs and the job is cancelled.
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

class StopWatch : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    private var launchJob: Job = Job()

    fun launch(
        scope: CoroutineScope = this,
        totalTime: Long,
        intervalTime: Long = 200,
        onIntervalCallback: suspend (currentMillis: Long) -> Unit,
        onFinishCallback: suspend () -> Unit,
    ): Job {
        // Cancels the run started earlier by this instance before the field points at the new job.
        launchJob.cancel()
        launchJob = scope.launch(Dispatchers.Default) {
            delay(1L) {}

            var task = Runnable {}
            val startTime = System.currentTimeMillis()
            val handler = Handler(Looper.getMainLooper())
            task = Runnable {
                if (launchJob.isActive) {
                    // With intervalTime 200 and totalTime 1000, ticks near 200…1000 report elapsed
                    // ms. The first tick past 1000, near 1200, finishes, since the test is
                    // strictly greater.
                    val duration = System.currentTimeMillis() - startTime
                    if (duration > totalTime) {
                        // Callbacks are suspend functions, so each runs in a child coroutine of
                        // the run's job, not on the main thread running this Runnable.
                        launch {
                            logd("onInterval finish time = $duration")
                            handler.removeCallbacksAndMessages(null)
                            onFinishCallback.invoke()
                            launchJob.cancel()
                        }
                    } else {
                        launch {
                            logd("onInterval time = $duration")
                            onIntervalCallback.invoke(duration)
                        }
                    }
                    // Reposted on both branches; once the job is cancelled, the next tick takes
                    // the else branch and clears the handler.
                    handler.postDelayed(task, intervalTime)
                } else {
                    handler.removeCallbacksAndMessages(null)
                    launchJob.cancel()
                }
            }
            // Zero is reported directly, before the first tick is posted.
            onIntervalCallback.invoke(0)
            handler.postDelayed(task, intervalTime)
            // Keeps the coroutine active until cancelled, so the returned job never completes on
            // its own.
            while (isActive) {
                //infinity loop
            }
        }
        return launchJob
    }
}
