/*
 * Marks the record read, then saves it by inserting a one-element list.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.BodyFatData

internal suspend fun WeightHistoryViewModel.runUpdateRead(data: BodyFatData) {
    data.isRead = true
    repository.insertBodyFatData(listOf(data))
}
