/*
 * Handles a query result by taking its first record as the latest data, moving the query time to
 * that record's usage date, and then rerunning the query.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Context

import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class VentilatorHistoryViewModelGetLastDataBySelectCalendar(
    private val model: VentilatorHistoryViewModel,
    private val context: Context,
    private val userId: String,
    private val memberId: String,
) {
    operator fun invoke(it: List<VentilatorStatisticsDailyData>) {
        // An empty result leaves all view model state unchanged.
        if (it.isNotEmpty()) {
            model._lastOneData.value = it[0]
            model.setQueryTime(model.curDateType, it[0].usageDate)
            model.queryData(context, userId, memberId)
        }
    }
}
