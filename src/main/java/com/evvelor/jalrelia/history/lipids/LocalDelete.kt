/*
 * Stamps the record with the current time, deletes it, then signals completion.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

suspend fun LipidsHistoryViewModel.localDelete(data: BloodLipidsData) {
    data.updateTime = System.currentTimeMillis()
    repository.deleteBloodLipidsData(data)
    _bloodLipidsDelete.setValue(true)
}
