/*
 * Wraps a Kotlin function as a LiveData Observer; onChanged hands each emitted value straight to
 * the function.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class Pc300DashboardLandMultiActivityLiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override final fun equals(other: Any?): Boolean {
        // Equal to any Observer adapter that wraps the same function instance, so a fresh wrapper
        // of an existing lambda matches the registered one.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override final fun getFunctionDelegate(): Function<*> {
        return function
    }

    override final fun hashCode(): Int {
        // Hashes the wrapped function to keep hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override final fun onChanged(value: T) {
        function(value)
    }
}
