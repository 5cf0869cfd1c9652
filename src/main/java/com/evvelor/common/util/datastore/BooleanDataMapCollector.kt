/*
 * Maps each incoming Preferences snapshot to the non-null Boolean stored under key and emits it to
 * the wrapped collector.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

class BooleanDataMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapValue: Boolean? = value[booleanPreferencesKey(key)]
        // A missing key emits defaultValue, so downstream never sees null.
        collector.emit(mapValue ?: defaultValue)
    }
}
