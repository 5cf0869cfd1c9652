package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun GlucoseHistoryViewModel.deleteBloodSugarData(bloodSugarData: BloodSugarData) {
    // Records already uploaded are deleted on the server first, others only locally
    if (bloodSugarData.serviceId > 0) {
        // If the server delete fails, the local record stays and the failure is reported.
        launch(
            {
                deleteBloodSugarDataRemote(bloodSugarData)
            },
            {
                deleteBloodSugarDataError(it)
            }
        )
    } else {
        localDelete(bloodSugarData)
    }
}
