/*
 * Pushes each list emitted by the flow it collects into the view model's full temperature-data
 * state.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData
import kotlinx.coroutines.flow.FlowCollector

class AllTempDataCollector(private val viewModel: TempHistoryViewModel) : FlowCollector<List<TempData>> {
    override suspend fun emit(value: List<TempData>) {
        viewModel._tempAllData.value = value
    }
}
