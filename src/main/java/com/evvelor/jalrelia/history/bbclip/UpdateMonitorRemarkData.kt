/*
 * Saves a record's remark, first through the remote remarkMonitor call when serviceId is positive,
 * and reports the outcome through onComplete.
 */
package com.evvelor.jalrelia.history.bbclip

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BbClipData

internal suspend fun BbMonitorHistoryViewModel.updateMonitorRemarkData(monitorData: BbClipData, onComplete: (Boolean) -> Unit) {
    if(monitorData.serviceId > 0) {
        launch ({
            val result = repository.remarkMonitor(monitorData.serviceId, monitorData.remark)
            // The local row is updated only after a Success response; any other result reports
            // false and leaves it unchanged.
            if (result is Response.Success<*>) {
                repository.updateBbClipData(monitorData)
                onComplete(true)
            } else {
                onComplete(false)
            }
        }, { onComplete(false) })
    } else {
        repository.updateBbClipData(monitorData)
        onComplete(true)
    }
}
