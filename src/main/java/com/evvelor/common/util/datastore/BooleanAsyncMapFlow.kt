/*
 * Exposes a Preferences flow as a Flow of Boolean? by subscribing upstream through a
 * BooleanAsyncMapCollector on each collect call, so nothing is read until collection starts.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanAsyncMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(
            BooleanAsyncMapCollector(
                collector,
                key,
                defaultValue
            )
        )
    }
}
