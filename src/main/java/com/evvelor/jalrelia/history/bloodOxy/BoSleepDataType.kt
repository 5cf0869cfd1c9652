/*
 * One selectable sleep summary entry: label, integer value and chart sleep type.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.baselib.view.BOChart

data class BoSleepDataType(
    val name: String,
    val value: Int,
    val type: BOChart.SleepType,
    var isSelect: Boolean = false,
)
