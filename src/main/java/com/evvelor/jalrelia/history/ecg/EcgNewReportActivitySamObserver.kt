/*
 * Adapts a one-argument function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.evvelor.jalrelia.history.ecg

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class EcgNewReportActivitySamObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * Matches only another Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean = if ((other is Observer<*>) && (other is FunctionAdapter)) {
        this.getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int =
        this.getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
