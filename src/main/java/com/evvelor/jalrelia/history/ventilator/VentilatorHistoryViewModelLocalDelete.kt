package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.VentilatorStatisticsDailyData

/**
 * 本地删除
 */
private suspend fun VentilatorHistoryViewModel.localDelete(
    data: List<VentilatorStatisticsDailyData>,
    onDelete: (Boolean) -> Unit
) {
    // Each record gets a fresh updateTime before deletion; onDelete always receives true.
    data.forEach { it.updateTime = System.currentTimeMillis() }
    repository.deleteLocalVentilatorDailyData(LoginHelper.getUserId(), data)
    onDelete(true)
}
