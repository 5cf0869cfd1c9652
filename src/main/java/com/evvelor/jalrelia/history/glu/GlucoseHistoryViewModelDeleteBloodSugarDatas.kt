package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun GlucoseHistoryViewModel.deleteBloodSugarDatas(
    bgs: List<BloodSugarData>,
    list: List<BloodSugarData>
) {
    // Deletes every record of bgs that is not contained in list
    val lessList = bgs - list.toSet()
    // Only the local copy is removed, even for records that have a positive serviceId.
    lessList.forEach {
        localDelete(it)
    }
}
