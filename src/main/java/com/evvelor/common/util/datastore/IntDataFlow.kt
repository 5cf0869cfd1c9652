/*
 * Turns each Preferences snapshot from upstream into the Int stored under one name, falling back
 * to defaultValue when that entry is absent.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // Absent entries emit defaultValue, so collectors never receive null.
            collector.emit(it[intPreferencesKey(key)] ?: defaultValue)
        }
    }
}
