/*
 * Maps every Preferences snapshot to the int under key, using defaultValue if unset.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntAsyncMapCollector(
    private val collector: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // For default 0, a snapshot holding 7 emits 7 and an empty one emits 0.
        val preference = value[intPreferencesKey(key)] ?: defaultValue
        collector.emit(preference)
    }

}
