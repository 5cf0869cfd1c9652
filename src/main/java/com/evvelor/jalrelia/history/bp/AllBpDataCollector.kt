/*
 * Collects BpData lists from a flow and stores each emitted list in the view model's _bpAllData,
 * so the latest emission wins.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData
import kotlinx.coroutines.flow.FlowCollector

class AllBpDataCollector(
    private val model: BPHistoryViewModel
): FlowCollector<List<BpData>> {
    override suspend fun emit(value: List<BpData>) {
        model._bpAllData.value = value
    }
}
