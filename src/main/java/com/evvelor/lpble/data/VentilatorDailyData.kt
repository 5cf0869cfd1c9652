/*
 * Pairs a ventilator response record with the statistics file read for it.
 */
package com.evvelor.lpble.data

import com.welsanex.blepro.ble.cmd.VentilatorBleResponse
import com.welsanex.blepro.ble.data.ventilator.StatisticsFile

data class VentilatorDailyData(
    val record: VentilatorBleResponse.Record,
    val data: StatisticsFile
)
