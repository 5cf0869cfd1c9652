/*
 * Converts each Preferences snapshot to the float saved under key, or defaultValue when it is
 * missing.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatAsyncMapCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // With defaultValue 1f and no stored entry, the Elvis fallback emits 1f.
        val preference = value[floatPreferencesKey(key)] ?: defaultValue
        collector.emit(preference)
    }

}
