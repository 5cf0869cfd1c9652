/*
 * Marks a record as read and writes it back through the insert call.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

suspend fun LipidsHistoryViewModel.updateRead(data: BloodLipidsData) {
    data.isRead = true
    repository.insertBloodLipidsData(listOf(data))
}
