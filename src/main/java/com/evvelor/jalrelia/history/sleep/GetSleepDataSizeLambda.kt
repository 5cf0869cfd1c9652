/*
 * Stores the given count in the view model's _sleepDataSize.
 */
package com.evvelor.jalrelia.history.sleep

class GetSleepDataSizeLambda(
  private val viewModel: SleepHistoryViewModel
) {
  operator fun invoke(size: Int) {
    viewModel._sleepDataSize.value = size
  }
}
