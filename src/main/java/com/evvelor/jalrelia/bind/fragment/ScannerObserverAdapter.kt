/*
 * Wraps a Kotlin function as a LiveData Observer that is also a FunctionAdapter, so that two
 * adapters around the same function compare equal.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ScannerObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality depends only on the wrapped function: any Observer that is also a FunctionAdapter
     * with an equal delegate matches.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = this.functionDelegate
        val thatFun: Function<*>? =
            if (other is Observer<*> && other is FunctionAdapter)
                other.functionDelegate
            else
                null

        return thatFun != null && thisFun == thatFun
    }

    /**
     * The hash code is taken from the same delegate, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
