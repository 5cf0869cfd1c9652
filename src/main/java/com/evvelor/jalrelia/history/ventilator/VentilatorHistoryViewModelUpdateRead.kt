/*
 * Marks a record as read and saves it back by inserting it through the repository.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

/**
 * 更新已读
 */
internal suspend fun VentilatorHistoryViewModel.updateReadData(
    data: VentilatorStatisticsDailyData,
) {
    data.isRead = true
    repository.insertVentilatorData(listOf(data))
}
