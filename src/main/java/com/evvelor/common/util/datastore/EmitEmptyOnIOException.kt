/*
 * Turns an IOException into one emission of empty Preferences and rethrows every other error.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * 异常处理
 */
private suspend inline fun FlowCollector<Preferences>.emitEmptyOnIOException(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Other errors still reach the collector.
        throw e
    }
}
