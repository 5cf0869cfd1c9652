package com.evvelor.jalrelia.history.ventilator

import android.content.Context
import com.jalrelia.db.room.VentilatorStatisticsDailyData

/**
 * 查询数据完毕后执行对应操作
 */
private fun VentilatorHistoryViewModel.applyQueryResult(
    context: Context, list: List<VentilatorStatisticsDailyData>
) {
    // 1. 处理图表数据
    buildChartData(context, list)
    // 2. 提交数据库数据到列表
    _dbData.value = list
}
