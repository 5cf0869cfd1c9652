/*
 * Exposes a Preferences flow as an Int flow for a single key.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntAsyncMapFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each source snapshot produces exactly one Int downstream, with no filtering of repeats.
        source.collect(IntAsyncMapCollector(collector,key,defaultValue))
    }

}
