/*
 * Sets the passed record's isRead flag, then persists that same object through the repository.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

suspend fun EcgHistoryViewModel.updateRead(data: EcgData) {
    data.isRead = true
    repository.insertEcgData(data)
}
