/*
 * Turns a file downloaded from a Bp2 device into stored records: an ECG file yields one ECG
 * record, and a BP list file yields one BP record per new entry for the allowed members. Each
 * saved record is reported by file name through onComplete, published to lastBleData when the
 * scene is LAST, and followed by a requestBuried call with code 4, its measure time and its
 * duration.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mapper.ble2db.convertToBpData
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.data.Bp2ProEcgBleFile
import com.evvelor.lpble.download.SCENE
import com.jalrelia.db.room.DeviceInfo
import java.util.Date

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun Bp2AiActivityViewModel.saveBp2ProMeasureData(
    data: Any?,
    first: DeviceInfo,
    memberIds: List<Long>,
    onComplete: (String) -> Unit,
    scene: SCENE,
) {
    when(data) {
        is Bp2ProEcgBleFile -> {
            val ecg = convertToEcgData(data, first, memberIds)

            LogUtils.d("saveBp2ProMeasureData ecg: $ecg")
            // A failed conversion ends the call without saving, reporting or publishing anything.
            if (ecg == null) {
                return
            }
            repository.insertUploadEcgData(
                data.waveData!!.content,
                AIFileUtils.getTxtWaveData(data.waveData!!.waveData),
                ecg,
                AppConfig.BP_ECG_TXT_BUFFER,
            )
            onComplete.invoke(ecg.fileName)
            if (scene == SCENE.LAST) {
                lastBleData.value = ecg
            }
            requestBuried(first,4,Date(ecg.measureTime),ecg.measureDuration.toString())
        }
        is Bp2BleFile -> {
            // Only type 1 files are parsed as BP lists; other Bp2BleFile types, like unmatched
            // data, are ignored.
            if (data.type == 1) {
                val bpList = LeBp2wBpList(data.content)
                val bpFileList = bpList.bpFileList
                if (bpFileList.isEmpty()) {
                    LogUtils.d("沒有BP文件")
                    return
                }

                // Entries with uid -1 pass for any member set; with memberIds [7], uids 7 and -1
                // are kept while 9 is dropped.
                val filterBpFileList = bpFileList.filter {
                    memberIds.contains(it.uid) || it.uid == -1L
                }

                if (filterBpFileList.isEmpty()) {
                    LogUtils.d("沒有该用户的BP文件")
                    return
                }

                val bpFileNameList =
                    repository.getBpDataByDeviceSnAndUserId(first.deviceSn, LoginHelper.userId)
                        .map { it.fileName }

                // Names already stored for this device serial and logged-in user are subtracted,
                // so a re-downloaded list saves only new entries.
                val fileNameList = filterBpFileList.map { it.fileName }.subtract(bpFileNameList.toSet())

                // Sorting by file name fixes the insert and callback order.
                val toSaveBp = filterBpFileList.filter { fileNameList.contains(it.fileName) }.sortedBy { it.fileName }
                LogUtils.d("bpFileNameList "+bpFileNameList)
                LogUtils.d("toSaveBp "+toSaveBp)
                toSaveBp.forEach {
                    val bp = convertToBpData(it, first, LoginHelper.userId, memberIds)
                    LogUtils.d("saveBp2ProMeasureData bpData: $bp")
                    repository.insertUploadBpData(bp)
                    onComplete.invoke(bp.fileName)
                    if (scene == SCENE.LAST) {
                        lastBleData.value = bp
                    }
                    requestBuried(first,4,Date(bp.measureTime),bp.measureDuration.toString())
                }
            }
        }
    }
}
