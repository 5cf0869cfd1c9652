/*
 * Stores one EcgData record through the view model's repository.
 */
package com.evvelor.jalrelia.history

import com.jalrelia.db.room.EcgData

internal suspend fun BaseHistoryViewModel.insertEr3EcgData(ecg: EcgData) {
    repository.insertEcgData(ecg)
}
