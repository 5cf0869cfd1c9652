/*
 * Either Success holding data or Error holding an exception and a code that defaults to 0;
 * toString leaves the code out.
 */
package com.evvelor.common.util.kt

sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()

    data class Error(val exception: Exception, val code: Int = 0) : Response<Nothing>()

    final override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
