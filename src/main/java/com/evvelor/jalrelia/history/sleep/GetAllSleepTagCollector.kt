/*
 * Flow collector that stores each emitted list of sleep tags in the view model's _sleepAllTag.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepTag
import kotlinx.coroutines.flow.FlowCollector

class GetAllSleepTagCollector(
  private val viewModel: SleepHistoryViewModel
) : FlowCollector<List<SleepTag>> {
  override suspend fun emit(value: List<SleepTag>) {
    viewModel._sleepAllTag.value = value
  }
}
