/*
 * Holds an outcome as either a success value or a failure throwable, sealed so a when over it can
 * be exhaustive.
 */
package com.evvelor.baselib.utils

sealed class LpResult<out T> {
    data class Success<out T>(val value: T) : LpResult<T>()
    /**
     * Because of the out variance, Nothing lets one Failure stand in as an LpResult of any type.
     */
    data class Failure(val throwable: Throwable) : LpResult<Nothing>()
}
