/*
 * Wraps a Preferences flow so collectors receive the double under key, via DoubleDataMapCollector.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataMapFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Double
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        // Collection suspends until the source completes, and each source emission yields exactly
        // one downstream value.
        source.collect(DoubleDataMapCollector(collector,key,defaultValue))
    }

}
