/*
 * Publishes the given records unchanged to the view model's all-data state.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

internal suspend fun bloodOxyHistoryViewModelGetAllBloodOxyAllData(
    bos: List<BloodOxyData>,
    model: BloodOxyHistoryViewModel
) {
    model._bloodOxyAllData.value = bos
}
