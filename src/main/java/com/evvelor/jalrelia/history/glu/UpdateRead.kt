/*
 * Marks a glucose reading as read and saves it through the repository's insert call.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

internal suspend fun GlucoseHistoryViewModel.updateRead(data: BloodSugarData) {
    data.isRead = true
    repository.insertBloodSugarData(listOf(data))
}
