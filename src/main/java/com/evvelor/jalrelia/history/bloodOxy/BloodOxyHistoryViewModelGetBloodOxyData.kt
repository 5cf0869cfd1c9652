/*
 * Publishes the given records unchanged to the view model's blood oxygen data state.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

internal suspend fun bloodOxyHistoryViewModelGetBloodOxyData(
    bos: List<BloodOxyData>,
    model: BloodOxyHistoryViewModel
) {
    model._bloodOxyData.value = bos
}
