/*
 * Sends a record's remark to the server by its service id. On Success it applies the local update
 * through updateFetalHr, and any other response sets _remark to false.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData

internal suspend fun FetalHrHistoryViewModel.remarkFetalHr(item: BabyToneData) {
    val remarkFetalHr =
        repository.remarkFetalHeartData(item.serviceId, item.remark)
    if (remarkFetalHr is Response.Success) {
        updateFetalHr(item)
    } else {
        _remark.value = false
    }
}
