/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer. equals and hashCode go through the wrapped
 * function via FunctionAdapter, so two wrappers of the same lambda compare equal and
 * removeObserver can match one with the other.
 */
package com.evvelor.jalrelia.history.weight

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WeightDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
