/*
 * Combines several list flows into one flow that emits an array of their latest lists.
 */
package com.evvelor.jalrelia.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// 合并多个列表流，每次任一流更新时发出所有最新列表组成的数组
class CombinedListsFlow(
    private val flows: Array<Flow<List<*>>>
) : Flow<Array<List<*>>> {
    override suspend fun collect(collector: FlowCollector<Array<List<*>>>) {
        // Nothing is emitted until every source flow has emitted at least once.
        combine(*flows) { it }.collect(collector)
    }
}
