package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

internal suspend fun GlucoseHistoryViewModel.updateBloodSugarDataRemark(bloodSugarData: BloodSugarData){
    // Positive serviceId updates online; otherwise the record is stored locally and flagged
    // immediately.
    if (bloodSugarData.serviceId>0){
        launch(updateBloodSugarDataRemarkOnline(bloodSugarData),updateBloodSugarDataRemarkError())
    }else{
        repository.insertBloodSugarData(listOf(bloodSugarData))
        _remark.value = true
    }
}
