/*
 * Deletes every record in sleeps locally, one view-model localDelete call per item, in list order.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData

class DeleteSleepDatasLocallyLambda(
  private val sleeps: List<SleepData>,
  private val viewModel: SleepHistoryViewModel
) {
  operator fun invoke(){
    for (sleep in sleeps) {
       viewModel.localDelete(sleep)
     }
   }
 }
