package com.evvelor.jalrelia.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class CombineStateFlow(private val flows: Array<Flow<List<*>?>>) : Flow<Array<List<*>?>> {
    override suspend fun collect(collector: FlowCollector<Array<List<*>?>>) {
        // Emits the latest values of all flows as one array
        combine(*flows) { it }.collect(collector)
    }
}
