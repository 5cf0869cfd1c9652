/*
 * Wraps a lambda as an Observer whose equality and hash come from that lambda, so wrappers of
 * equal functions match when removed.
 */
package com.evvelor.jalrelia.home

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FunctionObserver<*>) {
            return false
        }
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
