/*
 * Reads the SpO2 file on the IO dispatcher. An empty file stops here; otherwise the chart is
 * filled on the main thread.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BoDetailActivity.setChart(spo2File: File, bo: BloodOxyData) {

    val spo2 = withContext(Dispatchers.IO) { readSpo2Bytes(spo2File) }
    if (spo2.isEmpty()) return

    withContext(Dispatchers.Main) {
        setChartData(this@setChart, spo2, bo)
    }
}
