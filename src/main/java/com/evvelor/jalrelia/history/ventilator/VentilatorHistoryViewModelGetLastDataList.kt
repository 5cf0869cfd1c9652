/*
 * Like the calendar handler, but it also publishes the whole list: a non-empty result sets the
 * latest record, moves the query time and reruns the query.
 */
package com.evvelor.jalrelia.history.ventilator

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class VentilatorHistoryViewModelGetLastDataList(
    private val model: VentilatorHistoryViewModel,
    private val context: Context,
    private val userId: String,
    private val memberId: String,
) {
    operator fun invoke(it: List<VentilatorStatisticsDailyData>) {
        LogUtils.d("getLastVentilatorData ${it.size}")
        if (it.isNotEmpty()) {
            // The latest record and query time must be set before queryData, which reads them.
            model._lastOneData.value = it[0]
            model.setQueryTime(model.curDateType, it[0].usageDate)
            model.queryData(context, userId, memberId)
        } else {
            model._lastListData.value = emptyList()
        }
        // Runs on both branches, so observers always end up seeing the input list.
        model._lastListData.value = it
    }
}
