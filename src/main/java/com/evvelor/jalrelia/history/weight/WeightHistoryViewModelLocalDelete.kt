/*
 * Timestamps the record, deletes it through the repository, then sets _weightDelete to true.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.BodyFatData

internal suspend fun WeightHistoryViewModel.runLocalDelete(bodyFatData: BodyFatData) {
    bodyFatData.updateTime = System.currentTimeMillis()
    repository.deleteBodyFatData(bodyFatData)
    _weightDelete.value = true
}
