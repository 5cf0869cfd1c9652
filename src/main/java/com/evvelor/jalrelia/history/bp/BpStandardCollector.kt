/*
 * Feeds each Int the flow emits into the view model's _bpStandard value.
 */
package com.evvelor.jalrelia.history.bp

import kotlinx.coroutines.flow.FlowCollector

class BpStandardCollector(private val model: BPHistoryViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model._bpStandard.value = value
    }

}
