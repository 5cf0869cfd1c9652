/*
 * Parses a Bp2BleFile's content into a BP or ECG structure, converts it into a database record
 * with the device and user, and inserts it through the repository. It then hands the record to
 * onComplete and logs it. The parameter is already typed Bp2BleFile, so, unlike
 * saveBp2FileReportingName, no cast can fail here.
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
 * Same split as saveBp2FileReportingName: type 2 is stored as ECG and all other types as BP. Here onComplete
 * gets the whole stored record, not just its file name, and requestBuried is never called.
 */
suspend fun Bp2MainViewModel.saveBp2FileReportingRecord(
    it: Bp2BleFile,
    deviceInfo: DeviceInfo,
    userData: UserData?,
    model: Bp2MainViewModel,
    onComplete: (Any) -> Unit
) {
    // Type 0, type 1 and any unknown type take the BP branch; only type 2 takes the ECG branch.
    if (it.type != 2) {
        val bp2BpFile = Bp2BpFile(it.content)
        val dbBpFile = convertToBpData(
            bp2BpFile = bp2BpFile,
            fileName = it.name,
            deviceInfo = deviceInfo,
            userData = userData
        )
        model.repository.insertUploadBpData(dbBpFile)
        // This call runs only after insertUploadBpData has returned.
        onComplete.invoke(dbBpFile)
        LogUtils.d("dbBpFile=$dbBpFile")
    } else {
        val bp2EcgFile = Bp2EcgFile(it.content)
        val dbEcgFile = convertToEcgData(
            bp2EcgFile = bp2EcgFile,
            fileName = it.name,
            deviceInfo = deviceInfo,
            userData = userData
        )
        // The raw content goes in alongside text wave data built from the parsed samples, using
        // the shared BP ECG buffer setting.
        model.repository.insertUploadEcgData(
            it.content,
            AIFileUtils.getTxtWaveData(bp2EcgFile.waveData),
            dbEcgFile,
            AppConfig.BP_ECG_TXT_BUFFER
        )
        // onComplete is typed Any, so the receiver must check the record's type to tell BP from
        // ECG.
        onComplete.invoke(dbEcgFile)
        LogUtils.d("dbEcgFile=$dbEcgFile")
    }
}
