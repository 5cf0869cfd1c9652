package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.distributionBloodSugarData(
    bgs: List<BloodSugarData>,
    list: List<BloodSugarData>,
    userId: String,
    memberId: String
) {

    // Reassigns every record of bgs that is not contained in list to the member
    val lessList = bgs - list.toSet()
    lessList.forEach {
        // Records are matched by fileName. Unlike distributionBloodSugarDataDone, this sets no
        // completion flag.
        repository.updateBloodSugarDataMemberId(userId, memberId, it.fileName)
    }
}
