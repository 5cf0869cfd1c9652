/*
 * Wraps a Kotlin lambda as a LiveData Observer, forwarding each onChanged value to it.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 观察者实现
 */
private class Pc300LiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equality and hash go by the wrapped lambda, so a new wrapper of the same lambda matches an
     * earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
