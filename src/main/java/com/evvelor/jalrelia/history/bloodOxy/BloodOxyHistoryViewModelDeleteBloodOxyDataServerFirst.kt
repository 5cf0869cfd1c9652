/*
 * Picks a delete path: a positive serviceId means server first, and otherwise the record is
 * removed locally only.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

fun BloodOxyHistoryViewModel.deleteBloodOxyDataServerFirst(bloodOxyData: BloodOxyData) {
    // For example, serviceId 0 or below never reaches the server.
    if (bloodOxyData.serviceId > 0) {
        // Thrown errors go to deleteBloodOxyDataFailed, which posts false.
        launch(
            { deleteBloodOxyDataOnServer(bloodOxyData) },
            { e: Throwable ->deleteBloodOxyDataFailed(e) })
    } else {
        localDelete(bloodOxyData)
    }
}
