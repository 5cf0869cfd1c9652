/*
 * Reads the Long stored under one name from each upstream Preferences snapshot, emitting
 * defaultValue when the entry is missing.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect {
            // One Long is emitted per snapshot, even when the value has not changed.
            collector.emit(it[longPreferencesKey(key)] ?: defaultValue)
        }
    }
}
