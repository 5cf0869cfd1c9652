/*
 * Exposes one string preference as a Flow, mapping each upstream Preferences emission to the value
 * under key, or to defaultValue.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * 字符串
 */
private class StringDataFlow(private val flow: Flow<Preferences>, private val key: String, val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream emission yields exactly one downstream emission, even when the string has
        // not changed.
        flow.collect {
            val value = it[stringPreferencesKey(key)]
            if (value == null) {
                collector.emit(defaultValue)
            } else {
                collector.emit(value)
            }
        }
    }

}
