/*
 * Parses and stores a Bp2BleFile the same way as saveDataFile. It passes the whole stored record
 * to onComplete instead of its file name, logs that record, and makes no requestBuried call. Type
 * 2 content is saved as ECG data with its wave data as text; any other type is saved as BP data.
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

/**
 * 保存数据,并回调数据库记录
 * @param data Bp2BleFile
 * @param deviceInfo DeviceInfo
 * @param userData UserData
 */
internal suspend fun Bp2AiActivityViewModel.saveDataLogged(
    data: Bp2BleFile,
    deviceInfo: DeviceInfo,
    userData: UserData,
    onComplete: (Any) -> Unit
) {
    val bytes = data.content
    if (data.type != 2) {
        val bp2File = Bp2BpFile(data.content)
        val dbBpFile =
            convertToBpData(model = bp2File, name = data.name, deviceInfo, userData)
        LogUtils.d("dbBpFile=" + dbBpFile)
        repository.insertUploadBpData(dbBpFile)
        // onComplete takes Any, so callers must check whether they received a BP or an ECG record.
        onComplete(dbBpFile)
    } else {
        val bp2File = Bp2EcgFile(data.content)
        val dbEcgFile =
            convertToEcgData(
                model = bp2File,
                name = data.name,
                deviceInfo,
                userData
            )
        LogUtils.d("dbEcgFile=" + dbEcgFile)
        val txtWaveData = AIFileUtils.getTxtWaveData(bp2File.waveData)
        repository.insertUploadEcgData(
            bytes = bytes,
            txtBytes = txtWaveData,
            dbEcgFile,
            AppConfig.BP_ECG_TXT_BUFFER
        )
        // As in the BP branch, the callback fires only after the insert has returned.
        onComplete(dbEcgFile)
    }
}
