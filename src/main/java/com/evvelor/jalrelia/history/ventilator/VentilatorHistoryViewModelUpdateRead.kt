package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

/**
 * 更新已读
 */
private suspend fun VentilatorHistoryViewModel.updateRead(
    data: VentilatorStatisticsDailyData,
) {
    // Sets the flag in memory, then persists it via insert.
    data.read = true
    repository.insertVentilatorData(listOf(data))
}
