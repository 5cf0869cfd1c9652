/*
 * Builds sleep data for the whole recording and shows it in the sleep chart, then reveals the
 * sport chart and fills it from the record's measure time, duration and the file's quiet list.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.jalrelia.db.room.BloodOxyData

suspend fun BoDetailActivity.setSleepChart(oxyFile: OxyBBSMS3BleFile, bo: BloodOxyData) {
    val list = viewModel.buildWholeRecordingSleepData(oxyFile, bo)

    binding.sleep.sleepChart.setValue(list)
    binding.sportChart.visibility = View.VISIBLE
    binding.sportChart.setValue(bo.measureTime, bo.measureDuration, oxyFile.quietList)
}
