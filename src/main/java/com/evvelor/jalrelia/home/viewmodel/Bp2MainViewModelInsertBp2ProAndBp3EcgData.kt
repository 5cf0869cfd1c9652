/*
 * Turns a downloaded Bp2Pro or Bp3 ECG file into an EcgData record and stores it with its raw
 * content and text wave data through the repository. It then passes the file name to onComplete
 * and sends a measurement event. Any other input, including null, returns at once without calling
 * onComplete.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.lpble.data.Bp2ProAppDownEcgBleFile
import com.evvelor.lpble.data.Bp3AppDownEcgBleFile
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import java.util.Date

suspend fun Bp2MainViewModel.insertBp2ProAndBp3EcgData(
    it: Any?,
    deviceInfo: DeviceInfo,
    memberIds: List<Long>,
    model: Bp2MainViewModel,
    onComplete: (String) -> Unit
) {
    // Stays null when conversion fails, which also skips the event and log below.
    var ecgData: EcgData? = null
    when (it) {
        is Bp2ProAppDownEcgBleFile -> {
            ecgData = convertToEcgData(it, deviceInfo, memberIds)
            if (ecgData != null) {
                // waveData is force-unwrapped twice, so a file whose conversion succeeded but has
                // no wave data throws here.
                model.repository.insertUploadEcgData(
                    it.waveData!!.content,
                    AIFileUtils.getTxtWaveData(it.waveData!!.waveData),
                    ecgData,
                    AppConfig.BP_ECG_TXT_BUFFER
                )
                // The callback receives the name before requestBuried runs.
                onComplete.invoke(ecgData.fileName)
            }

        }

        is Bp3AppDownEcgBleFile -> {
            ecgData = convertToEcgData(it, deviceInfo, memberIds)
            if (ecgData != null) {
                model.repository.insertUploadEcgData(
                    it.waveData!!.content,
                    AIFileUtils.getTxtWaveData(it.waveData!!.waveData),
                    ecgData,
                    AppConfig.BP_ECG_TXT_BUFFER
                )
                onComplete.invoke(ecgData.fileName)
            }
        }
        else -> return
    }
    if (ecgData != null) {
        // Date takes measureTime as epoch milliseconds, and measureDuration is sent as its string
        // form.
        model.requestBuried(
            deviceInfo,
            4,
            Date(ecgData.measureTime),
            "${ecgData.measureDuration}"
        )
        LogUtils.d("saveBp2ProMeasureData ecg: $ecgData")
    }
}
