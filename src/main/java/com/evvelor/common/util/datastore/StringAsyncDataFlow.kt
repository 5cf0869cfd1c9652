/*
 * Maps each Preferences snapshot from upstream to the String stored under one name, using
 * defaultValue when that entry is absent.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringAsyncDataFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // The key is rebuilt for every snapshot, and the lookup matches it by name.
            collector.emit(it[stringPreferencesKey(key)] ?: defaultValue)
        }
    }
}
