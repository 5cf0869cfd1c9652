/*
 * Maps each Preferences snapshot to the Double stored under key and forwards it, emitting
 * defaultValue when the key is absent so the downstream value is never null.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
class DoubleAsyncDataMapCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapValue: Double? = value[doublePreferencesKey(key)]
        collector.emit(mapValue ?: defaultValue)
    }
}
