/*
 * Wraps a plain function as a LiveData Observer, and onChanged just calls it. Equality and hash
 * code come from the wrapped function. Two adapters around the same function therefore count as
 * the same observer, which matters wherever observers are looked up or removed by equality.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter and wraps an equal function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
