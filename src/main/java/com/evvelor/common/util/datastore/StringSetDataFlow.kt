/*
 * Exposes one string-set preference as a Flow, emitting the stored set or defaultValue for each
 * upstream emission.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

private class StringSetDataFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
    val defaultValue: HashSet<String>
) :
    Flow<Set<String>> {
    /**
     * Each collect call starts its own collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect {
            val value = it[stringSetPreferencesKey(key)]
            // An absent key yields defaultValue, so collectors never see null.
            if (value == null) {
                collector.emit(defaultValue)
            } else {
                collector.emit(value)
            }
        }
    }

}
