/*
 * Turns a downloaded Bp2BleFile into a database record and stores it for upload, then passes the
 * record's file name to onComplete and calls requestBuried with the device, the value 4, the
 * measure time and the duration. Content of type 2 is parsed as an ECG file, whose wave data is
 * also stored as text next to the raw bytes; any other type is parsed as a BP file.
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

/**
 * 保存文件
 * @param data Bp2BleFile
 * @param deviceInfo DeviceInfo
 * @param userData UserData
 */
internal suspend fun Bp2AiActivityViewModel.saveDataFile(
    data: Bp2BleFile,
    deviceInfo: DeviceInfo,
    userData: UserData,
    onComplete: (String) -> Unit // 使用回调函数
) {
    val bytes = data.content
    // Only type 2 takes the ECG branch; every other value, including unexpected ones, is parsed as
    // BP data.
    if (data.type != 2) {
        val bp2File = Bp2BpFile(data.content)
        val dbBpFile =
            convertToBpData(model = bp2File, name = data.name, deviceInfo, userData)
        repository.insertUploadBpData(dbBpFile)
        // The callback runs only after the insert has returned, and before requestBuried.
        onComplete(dbBpFile.fileName)
        requestBuried(
            deviceInfo,
            4,
            Date(dbBpFile.measureTime),
            dbBpFile.measureDuration.toString()
        )
    } else {
        val bp2File = Bp2EcgFile(data.content)
        val dbEcgFile =
            convertToEcgData(
                model = bp2File,
                name = data.name,
                deviceInfo,
                userData
            )
        LogUtils.d("bleParseFile=" + bp2File.waveData.joinToString(" "))
        val txtWaveData = AIFileUtils.getTxtWaveData(bp2File.waveData)
        // The raw content bytes and their text form are stored together, along with
        // AppConfig.BP_ECG_TXT_BUFFER.
        repository.insertUploadEcgData(
            bytes = bytes,
            txtBytes = txtWaveData,
            dbEcgFile,
            AppConfig.BP_ECG_TXT_BUFFER
        )
        onComplete(dbEcgFile.fileName)
        requestBuried(
            deviceInfo,
            4,
            Date(dbEcgFile.measureTime),
            dbEcgFile.measureDuration.toString()
        )
    }
}
