/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value straight to
 * it.
 */
package com.evvelor.jalrelia.health.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>)
    : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer adapter that wraps an equal function counts as equal, and hashCode follows the
     * same delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
            getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> =
            function
}
