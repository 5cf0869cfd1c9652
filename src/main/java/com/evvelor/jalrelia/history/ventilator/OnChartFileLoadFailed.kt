/*
 * Handles a failed chart-file load by logging the throwable at error level and passing null to
 * res.
 */
package com.evvelor.jalrelia.history.ventilator

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.ventilator.VentilatorChartFile

private suspend fun onChartFileLoadFailed(
    e: Throwable,
    res: (List<VentilatorChartFile>?) -> Unit
) {
    LogUtils.e("获取图表文件失败", e)
    res.invoke(null)
}
