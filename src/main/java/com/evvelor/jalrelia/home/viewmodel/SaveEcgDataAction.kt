/*
 * Stores an ECG record through the repository along with the cached raw and ECG buffers. It then
 * waits three seconds, reports a tracking event of type 4 for the device, and passes the record to
 * the listener.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.evvelor.baselib.AppConfig
import com.evvelor.measure.util.DataCache
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import java.util.Date
import kotlinx.coroutines.delay

class SaveEcgDataAction(private val viewModel: CkProMainViewModel, private val ecgData: EcgData, private val deviceInfo: DeviceInfo, private val listener: (EcgData) -> Unit ) {
    suspend operator fun invoke() {
        viewModel.repository.insertUploadEcgData(DataCache.cacheOriginalData,DataCache.cacheEcgData, ecgData, AppConfig.CHECK_ME_PRO_ECG_TXT_BUFFER, true)
        // The pause suspends without blocking a thread, and the tracking call and listener run
        // only after it ends.
        delay(3000)
        viewModel.requestBuried(deviceInfo, 4, Date(ecgData.measureTime), ecgData.measureDuration.toString())
        listener(ecgData)
    }
}
