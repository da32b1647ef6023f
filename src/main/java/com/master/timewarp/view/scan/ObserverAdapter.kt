/*
 * Wraps a one-argument function as a LiveData Observer and forwards each value to it.
 */
package com.master.timewarp.view.scan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<*, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    /**
     * Adapters that wrap the same function are equal and hash alike, so a fresh wrapper can remove
     * an observer added earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
