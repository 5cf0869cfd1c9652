/*
 * Stamps a record's update time, deletes it through the repository, then signals completion via
 * _bloodSugarDelete.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.localDelete(bloodSugarData: BloodSugarData) {
    bloodSugarData.updateTime = System.currentTimeMillis()
    repository.deleteBloodSugarData(bloodSugarData)
    _bloodSugarDelete.value = true
}
