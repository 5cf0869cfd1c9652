/*
 * Sets the view model's _sleepData to the given list, unchanged.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData

class GetSleepDataLambda(
  private val viewModel: SleepHistoryViewModel
) {
  operator fun invoke(list: List<SleepData>) {
    viewModel._sleepData.value = list
  }
}
