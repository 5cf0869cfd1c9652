/*
 * Each extension runs its callback only when the result is of its own branch and does nothing
 * otherwise. It returns Unit, so the two calls can't be chained.
 */
package com.evvelor.baselib.utils

fun <T> LpResult<T>.doSuccess(success: (value: T) -> Unit) {
    if (this is LpResult.Success) {
        success.invoke(value)
    }
}

fun <T> LpResult<T>.doFailure(failure: (throwable: Throwable) -> Unit) {
    if (this is LpResult.Failure) {
        failure.invoke(throwable)
    }
}
