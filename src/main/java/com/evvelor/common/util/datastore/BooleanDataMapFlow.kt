/*
 * Wraps a Preferences flow as a non-null Boolean flow; each collect subscribes upstream anew
 * through a BooleanDataMapCollector, emitting once per upstream snapshot.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanDataMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            BooleanDataMapCollector(
                collector,
                key,
                defaultValue
            )
        )
    }
}
