package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

fun BloodOxyHistoryViewModel.deleteBloodOxyData1(bloodOxyData: BloodOxyData) {
    // A positive serviceId goes through the server first; otherwise delete locally only.
    if (bloodOxyData.serviceId > 0) {
        launch(
            { deleteBloodOxyData11(bloodOxyData) },
            { e: Throwable ->deleteBloodOxyData12(e) })
    } else {
        localDelete(bloodOxyData)
    }
}
