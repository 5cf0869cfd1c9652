/*
 * Reads a sleep oximetry file off the main thread and wraps its bytes as an OxyBBSMS3BleFile. It
 * then hands that file and the record to the activity's sleep chart on the main thread.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun setSleepChartCoroutine(
    scope: CoroutineScope,
    spo2File: File,
    activity: BoDetailActivity,
    bo: BloodOxyData
){
    // await suspends until the read finishes and rethrows any read error.
    val data = rawDataDeferred(scope, spo2File).await()
    // An empty file stops here, so no chart is set for it.
    if (data.isEmpty()) return
    val spo2Ble = OxyBBSMS3BleFile(
        spo2File.name,
        data
    )

    withContext(Dispatchers.Main) {
        activity.setSleepChart(
            spo2Ble,
            bo
        )
    }
}
