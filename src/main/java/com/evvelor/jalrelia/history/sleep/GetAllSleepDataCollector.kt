/*
 * Flow collector that copies each emitted list of sleep records into the view model's
 * _sleepAllData, replacing the previous value.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData
import kotlinx.coroutines.flow.FlowCollector

class GetAllSleepDataCollector(
  private val viewModel: SleepHistoryViewModel
) : FlowCollector<List<SleepData>> {
  override suspend fun emit(value: List<SleepData>) {
    viewModel._sleepAllData.value = value
  }
}
