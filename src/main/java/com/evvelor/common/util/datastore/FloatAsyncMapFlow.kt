/*
 * Presents a Preferences flow as a Float flow keyed by one preference name.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatAsyncMapFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // A fresh FloatAsyncMapCollector wraps each downstream collector, so separate collections
        // share no mapping state.
        source.collect(FloatAsyncMapCollector(collector,key,defaultValue))
    }

}
