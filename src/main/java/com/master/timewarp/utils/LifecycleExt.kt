package com.master.timewarp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while this owner is started.
 */
@JvmName("observeOwnFlow")
fun <T> LifecycleOwner.observe(flow: Flow<T>, action: (T) -> Unit) = observe(this, flow, action)

/**
 * Collection is cancelled at each stop and restarted at the next start, so a cold flow runs again
 * from its beginning.
 */
fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/**
 * Runs [block] each time the view is started, cancelling it when the view stops.
 */
fun Fragment.repeatOnLifecycleStartState(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * A null value leaves the LiveData without a value, not set to null, so observers wait for a first
 * one.
 */
fun <T> mutableLiveDataOf(value: T? = null): MutableLiveData<T> =
    if (value == null) MutableLiveData() else MutableLiveData(value)

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Changes the current value in place and posts it, so observers see the change.
 */
fun <T> MutableLiveData<T>.postValue(mutator: T.() -> Unit) {
    // Does nothing while no value is set; observers get the post later, on the main thread.
    value?.let {
        it.mutator()
        postValue(it)
    }
}
