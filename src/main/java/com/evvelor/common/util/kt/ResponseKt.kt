/*
 * Each callback runs only for its matching variant and returns the same Response, so onSuccess and
 * onError can be chained in either order.
 */
@file:JvmName("ResponseKt")

package com.evvelor.common.util.kt

inline fun <T> Response<T>.onSuccess(success: (value: T) -> Unit): Response<T> {
    if (this is Response.Success<T>) {
        success(data)
    }
    return this
}


inline fun <T> Response<T>.onError(error: (exception: Exception) -> Unit): Response<T> {
    if (this is Response.Error) {
        error(exception)
    }
    return this
}
