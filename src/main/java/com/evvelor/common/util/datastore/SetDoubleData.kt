/*
 * Stores value into these mutable preferences under a Double key built from key.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

private fun MutablePreferences.setDoubleData(key: String, value: Double) {
    set(doublePreferencesKey(key), value)
}
