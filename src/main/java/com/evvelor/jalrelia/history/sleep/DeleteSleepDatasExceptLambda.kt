/*
 * Deletes locally each record in sleeps that does not appear in list, one view-model localDelete
 * call per record.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData

class DeleteSleepDatasExceptLambda(
  private val sleeps: List<SleepData>,
  private val list: List<SleepData>,
  private val viewModel: SleepHistoryViewModel
) {
  operator fun invoke() {
    // Set lookup keeps the order and any duplicates of sleeps, matching by SleepData equality.
    val update: List<SleepData> = sleeps - list.toSet()
    for (sleep in update) {
      viewModel.localDelete(sleep)
     }
   }
 }
