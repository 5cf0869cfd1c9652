/*
 * Stores value into these mutable preferences under a Boolean key built from key.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private fun MutablePreferences.setBooleanData(key: String, value: Boolean) {
    set(booleanPreferencesKey(key), value)
}
