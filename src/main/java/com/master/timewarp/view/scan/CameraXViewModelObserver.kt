package com.master.timewarp.view.scan

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData observer.
 */
internal class CameraXViewModelObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean {
        return other is CameraXViewModelObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
