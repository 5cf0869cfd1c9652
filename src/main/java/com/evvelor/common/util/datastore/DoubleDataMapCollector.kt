/*
 * Reads one double preference from each snapshot and forwards it downstream, or defaultValue when
 * unset.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataMapCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Null when the snapshot has no entry under key, for example an empty snapshot.
        val preference = value[doublePreferencesKey(key)]
        collector.emit(preference ?: defaultValue)
    }

}
