/*
 * Maps each blood-oxygen chart data type to its icon and label string. The flags mark which
 * entries are child items and which one is the sleep entry.
 */
package com.evvelor.jalrelia.history.bloodOxy

import androidx.annotation.StringRes
import com.evvelor.baselib.view.BOChart
import com.evvelor.jalrelia.R

enum class O2DataTypeView(
    val type: BOChart.DataType, val drawable: Int, @StringRes val text: Int, val isChild: Boolean,
    val isSleep: Boolean
) {
    SCORE(BOChart.DataType.SCORE, R.drawable.ic_o2, com.evvelor.common.R.string.o2_score, false, false),
    LOWEST_O2(BOChart.DataType.LOWEST_O2, R.drawable.ic_o2_lowest, com.evvelor.common.R.string.lowest_spo2, false, false),
    DROP(BOChart.DataType.DROP, R.drawable.ic_o2_drop, com.evvelor.common.R.string.drops, false, false),
    /**
     * SLEEP is the only entry with isSleep set, and it takes its icon from the base library.
     */
    SLEEP(BOChart.DataType.SLEEP, com.evvelor.baselib.R.drawable.ic_sleep_24dp, com.evvelor.common.R.string.sleep, false, true),
    /**
     * SPO2 and PR are the only entries with isChild set to true.
     */
    SPO2(BOChart.DataType.SPO2, R.drawable.ic_o2, com.evvelor.common.R.string.O2, true, false),
    PR(BOChart.DataType.PR, R.drawable.ic_pr, com.evvelor.common.R.string.PR, true, false)
}
