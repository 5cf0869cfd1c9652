package com.evvelor.baselib.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Null values are dropped, so the block only ever sees non-null data.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) {
        it?.let(block)
    }
}

/** The same, with the LiveData passed first (as some callers write it). */
@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeNonNull(owner, block)
