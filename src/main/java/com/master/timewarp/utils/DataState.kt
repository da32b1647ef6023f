package com.master.timewarp.utils

/**
 * Result of a load: loading, a success with its data, or a failure with an optional message.
 */
sealed class DataState<out T>(open val data: T? = null) {
    object Loading : DataState<Nothing>()

    class Success<T>(override val data: T?) : DataState<T>(data)

    class Failure(val message: String? = null) : DataState<Nothing>()

    /**
     * Each when* call returns this, so calls chain and only the one matching the current state
     * runs.
     */
    fun whenSuccess(action: (Success<@UnsafeVariance T>) -> Unit): DataState<T> {
        if (this is Success) action(this)
        return this
    }

    fun whenFailure(action: (Failure) -> Unit): DataState<T> {
        if (this is Failure) action(this)
        return this
    }

    fun whenLoading(action: () -> Unit): DataState<T> {
        if (this is Loading) action()
        return this
    }
}
