/*
 * Routes a value to the typed put call that matches its runtime type, and returns that call's
 * Preferences.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences

internal suspend fun DataStoreUtils.putValue(key: String, value: Any?): Preferences {
    // For example, 3L goes to putLongData, while null or a Short falls to else and throws.
    return when (value) {
        is Int -> putIntData(key, value)
        is Long -> putLongData(key, value)
        is String -> putStringData(key, value)
        is Boolean -> putBooleanData(key, value)
        is Float -> putFloatData(key, value)
        is Double -> putDoubleData(key, value)
        else -> throw IllegalArgumentException("data store does not contain this type")
    }
}
