/*
 * Parses a raw Bp2BleFile as blood pressure or ECG by its type and maps it, with the user's data,
 * into a database record. It inserts that record for upload, passes the file name to onComplete,
 * then sends a measurement event. Both branches keep that same order: insert, callback, event.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BpFile
import com.welsanex.blepro.ble.data.Bp2EcgFile
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mapper.ble2db.convertToBpData
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date

suspend fun Bp2MainViewModel.saveBp2FileReportingName(
    it: Any?,
    deviceInfo: DeviceInfo,
    userData: UserData?,
    model: Bp2MainViewModel,
    onComplete: (String) -> Unit
) {
    // Unchecked cast: anything that is not a Bp2BleFile throws ClassCastException, and after this
    // line it is smart-cast.
    it as Bp2BleFile
    // Only type 2 is ECG; every other value, for example 1 or 0, is parsed as BP.
    if (it.type != 2) {
        val bp2BpFile = Bp2BpFile(it.content)
        val dbBpFile = convertToBpData(
            bp2BpFile = bp2BpFile,
            fileName = it.name,
            deviceInfo = deviceInfo,
            userData = userData
        )
        model.repository.insertUploadBpData(dbBpFile)
        onComplete.invoke(dbBpFile.fileName)
        model.requestBuried(
            deviceInfo,
            4,
            Date(dbBpFile.measureTime),
            "${dbBpFile.measureDuration}"
        )
    } else {
        val bp2EcgFile = Bp2EcgFile(it.content)
        val dbEcgFile = convertToEcgData(
            bp2EcgFile = bp2EcgFile,
            fileName = it.name,
            deviceInfo = deviceInfo,
            userData = userData
        )
        LogUtils.d("bleParseFile=${bp2EcgFile.waveData.size}")
        // The ECG insert takes the raw bytes plus a text form of the parsed waveData.
        model.repository.insertUploadEcgData(
            it.content,
            AIFileUtils.getTxtWaveData(bp2EcgFile.waveData),
            dbEcgFile,
            AppConfig.BP_ECG_TXT_BUFFER
        )
        onComplete.invoke(dbEcgFile.fileName)
        model.requestBuried(
            deviceInfo,
            4,
            Date(dbEcgFile.measureTime),
            "${dbEcgFile.measureDuration}"
        )
    }
}
