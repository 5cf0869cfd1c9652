/*
 * Wraps a lambda as a lifecycle Observer that passes each changed value to it.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate() = function

    /**
     * Equality and hashCode both depend only on the wrapped lambda, so two wrappers of the same
     * lambda are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
