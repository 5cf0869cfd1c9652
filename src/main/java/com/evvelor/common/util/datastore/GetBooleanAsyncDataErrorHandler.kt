package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits empty preferences when reading fails with an IOException; rethrows anything else.
 */
fun getBooleanAsyncDataErrorHandler(): suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    if (exception is IOException) {
        // Empty preferences make every key look missing, so the mappers emit their default values
        // instead of failing.
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
