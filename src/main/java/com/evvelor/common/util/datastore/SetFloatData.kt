/*
 * Stores value into these mutable preferences under a Float key built from key.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

private fun MutablePreferences.setFloatData(key: String, value: Float) {
    set(floatPreferencesKey(key), value)
}
