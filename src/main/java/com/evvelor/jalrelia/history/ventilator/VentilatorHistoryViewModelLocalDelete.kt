/*
 * Sets each record's updateTime to the current time and deletes the records through the repository
 * for the logged-in user. It then reports success through onDelete.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.VentilatorStatisticsDailyData

/**
 * 本地删除
 */
internal suspend fun VentilatorHistoryViewModel.localDeleteData(
    data: List<VentilatorStatisticsDailyData>,
    onDelete: (Boolean) -> Unit
) {
    data.forEach { it.updateTime = System.currentTimeMillis() }
    repository.deleteLocalVentilatorDailyData(LoginHelper.userId, data)
    onDelete(true)
}
