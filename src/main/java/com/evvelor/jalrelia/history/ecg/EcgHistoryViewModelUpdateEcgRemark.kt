/*
 * Records with a positive serviceId go through launch with updateEcgRemarkBlock; others go
 * straight to repository.insertEcgData and set _remark true.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

suspend fun EcgHistoryViewModel.updateEcgRemark(ecgData: EcgData) {
    if (ecgData.serviceId > 0) {
        launch({ updateEcgRemarkBlock(ecgData) }, { _remark.value = false })
    } else {
        repository.insertEcgData(ecgData)
        _remark.value = true
    }
}
