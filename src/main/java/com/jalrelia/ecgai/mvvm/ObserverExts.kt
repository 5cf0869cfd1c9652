/*
 * Lifecycle-aware LiveData observation helpers, with one variant that forwards null values and one
 * that drops them.
 */
package com.jalrelia.ecgai.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T?) -> Unit) {
    observe(owner) {
        block(it)
    }
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) {
        it?.let(block)
    }
}

/**
 * The extension compiles to a static method with the receiver as first parameter, so without a
 * distinct name the JVM signatures would clash.
 */
@JvmName("observeNullableOf")
fun <T> observeNullable(liveData: LiveData<T>, owner: LifecycleOwner, block: (T?) -> Unit) =
    liveData.observeNullable(owner, block)

@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) =
    liveData.observeNonNull(owner, block)
