/*
 * Marks a sleep record read and re-saves it via insertSleepData.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.SleepData

private suspend fun SleepHistoryViewModel.markSleepDataRead(data: SleepData) {
    data.isRead = true
    repository.insertSleepData(listOf(data))
}
