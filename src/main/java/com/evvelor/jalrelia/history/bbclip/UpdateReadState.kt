/*
 * Marks a record as read and persists it through the repository.
 */
package com.evvelor.jalrelia.history.bbclip

import com.jalrelia.db.room.BbClipData

internal suspend fun BbMonitorHistoryViewModel.updateReadState(data: BbClipData) {
    data.isRead = true
    repository.updateBbClipData(data)
}
