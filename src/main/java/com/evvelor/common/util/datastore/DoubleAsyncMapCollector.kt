/*
 * Maps each Preferences snapshot to the double stored under key, falling back to defaultValue.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleAsyncMapCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent entry reads as null, so an empty snapshot with default 0.5 emits 0.5.
        val preference = value[doublePreferencesKey(key)] ?: defaultValue
        collector.emit(preference)
    }

}
