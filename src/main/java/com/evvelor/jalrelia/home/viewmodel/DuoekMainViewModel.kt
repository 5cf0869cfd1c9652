/*
 * Saves ECG files pulled from the connected device into the local repository, choosing a path by
 * the file name's first character. A name starting with "R" is parsed as a waveform record and
 * decompressed. It is then either merged into an existing row, found by user id and file name, or
 * inserted as a new row, and a tracking event is sent. A name starting with "a" is parsed as an
 * analysis file, whose heart rates and diagnoses become heart-rate statistics and a diagnosis
 * code. These are written onto the matching "R" row or onto a new row, so the two paths meet
 * through the shared name suffix.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er2File
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.welsanex.blepro.ble.data.Er2AnalysisFile
import com.welsanex.blepro.ble.data.Er2EcgDiagnosis
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.baselib.utils.EcgUncompressUtil
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.jalrelia.home.base.BaseDuoekMainViewModel
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import java.util.Date
import okhttp3.internal.and

/**
 * Supplies the save step; repository, device and requestBuried come from BaseDuoekMainViewModel.
 */
class DuoekMainViewModel : BaseDuoekMainViewModel() {
    /**
     * Returns without saving when no device is connected. data must be an Er2File or the cast
     * throws ClassCastException, and the model argument is not read here.
     */
    override suspend fun <T> saveData(
        model: Int,
        data: T,
        userData: UserData?,
        onComplete: (recordMac: String) -> Unit
    ) {
        // 当前手机连接的蓝牙设备
        val device = device ?: return
        // 保存测量数据
        val ecgFile = data as Er2File
        // 文件内容
        val content = ecgFile.content
        LogUtils.d("ecgFile.fileName=" + ecgFile.fileName)
        // Names starting with neither "R" nor "a" fall through both branches and nothing is saved.
        if (ecgFile.fileName.startsWith("R")) {
            val bleParseFile = Er1EcgFile(ecgFile.content)
            val duoekEcgFile = bleParseFile.convertToEcgData(
                ecgFile.fileName,
                device,
                userData
            )

            LogUtils.d("bleParseFile=" + bleParseFile.waveData.joinToString(" "))

            // Both the raw file bytes and this decompressed array are handed to
            // insertUploadEcgData.
            val array = EcgUncompressUtil.uncompressEcgData(content)
            LogUtils.d("array = ${array.size}" )

            //1.根据userId和文件名 查找对应的Ecg对象，如果存在，是更新数据，更新文件记录。如果不存在就是新增；
            val userId = userData?.userId ?: ""
            val fileName = ecgFile.fileName
            val memberId = userData?.memberId?.toString() ?: ""
            // The lookup is keyed by user id and file name; with no user, an empty user id is
            // used.
            val ecgData = repository.getEcgDataByDeviceNameAndFileName(userId, fileName)
            if (ecgData != null) { // 更新
                ecgData.userId = userId
                ecgData.memberId = memberId
                // Characters 1 to 14, after the "R" prefix, are read as a yyyyMMddHHmmss
                // timestamp; a name shorter than 15 characters makes substring throw, and an
                // unparsable one stores 0.
                ecgData.measureTime = TimeUtils.string2Time(ecgFile.fileName.substring(1,15), "yyyyMMddHHmmss") ?: 0L
                ecgData.measureDuration = bleParseFile.recordingTime
                ecgData.deviceType = device.deviceType
                ecgData.fileName = ecgFile.fileName
                ecgData.deviceName = device.deviceName
                ecgData.branchCode = device.branchCode
                ecgData.deviceMacAddress = device.mac
                ecgData.deviceSn = device.deviceSn
                // Clearing isDeleted revives a row marked deleted when the same file arrives
                // again.
                ecgData.isDeleted = false

                // The update path writes the existing row object, not the freshly converted one,
                // so that row is the one passed on.
                repository.insertUploadEcgData(content, array, ecgData, AppConfig.DUOEK_ECG_TXT_BUFFER)
                LogUtils.d("R duoekEcgFile >>>>>>>>>$ecgData")
            } else { // 插入
                LogUtils.d("R duoekEcgFile ---------$duoekEcgFile")
                // Whichever path ran, the tracking event below reports the converted file's
                // measureTime and measureDuration.
                repository.insertUploadEcgData(content, array, duoekEcgFile, AppConfig.DUOEK_ECG_TXT_BUFFER)
            }

            // 发送埋点日志
            requestBuried(
                device,
                4,
                Date(duoekEcgFile.measureTime),
                duoekEcgFile.measureDuration.toString()
            )
        } else if (ecgFile.fileName.startsWith("a")) {
            // analysis
            val hrArray = ArrayList<Int>()
            val analysisList = ArrayList<Er2EcgDiagnosis>()
            val bleParseFile = Er2AnalysisFile(ecgFile.content)
            // Each result entry gives one heart rate and one diagnosis, so hrArray and
            // analysisList have equal length and order.
            bleParseFile.resultList.forEach {
                hrArray.add(it.hr)
            }

            bleParseFile.resultList.forEach {
                analysisList.add(it.diagnosis)
            }

            val result: String = getAnalysisResult(analysisList)
            LogUtils.d("hrArray=" + hrArray.joinToString(" "))
            LogUtils.d("analysisList=" + analysisList.joinToString(" "))

            // 过滤心率，仅保留30到250之间的值
            val meanArray = hrArray.filter {
                // The range is inclusive; for example heart rates 25, 60, 80, 300 keep 60 and 80,
                // giving max 80, min 60 and average 70.
                it in 30..250
            }
            // replace turns every "a" in the name into "R", which maps the analysis file's leading
            // "a" onto the "R" prefix its record row is stored under.
            val fileName = ecgFile.fileName.replace("a", "R")
            val userId = userData?.userId ?: ""
            val ecgData = repository.getEcgDataByDeviceNameAndFileName(userId, fileName)
            // If nothing passes the filter, max and min fall back to 0, and the average of an
            // empty list is NaN, whose toInt() is 0.
            if (ecgData == null) { // insert analysisBuffer
                val duoekEcgFile = EcgData(
                    deviceName = device.deviceName,
                    deviceMacAddress = device.mac,
                    userId = userId,
                    memberId = userData?.memberId?.toString() ?: "",
                    deviceType = device.deviceType,
                    fileName = fileName,
                    branchCode = device.branchCode,
                    deviceSn = device.deviceSn,
                    maxHr = meanArray.maxOrNull() ?: 0,
                    minHr = meanArray.minOrNull() ?: 0,
                    avgHr = meanArray.average().toInt(),
                    hr = meanArray.average().toInt(),
                    diagnosisResult = result
                )
                LogUtils.d("duoekEcgFile duoekEcgFile ---------$duoekEcgFile")
                repository.insertEcgData(duoekEcgFile)
                // onComplete fires only here, on the analysis insert path; "R" files and analysis
                // updates finish without calling it.
                onComplete(duoekEcgFile.fileName)
            } else { // update  analysisBuffer
                ecgData.maxHr = meanArray.maxOrNull() ?: 0
                ecgData.minHr = meanArray.minOrNull() ?: 0
                ecgData.avgHr = meanArray.average().toInt()
                ecgData.hr = meanArray.average().toInt()
                ecgData.diagnosisResult = result
                LogUtils.d("duoekEcgFile duoekEcgFile >>>>>>>>>$ecgData")

                // Only heart-rate and diagnosis fields change, so the waveform fields stored
                // earlier by the "R" path are kept.
                repository.updateEcgData(ecgData)
            }
        }
    }

    /**
     * 根据analysis诊断属性得到诊断结果：取第一个命中诊断条件的诊断字节（小端序整数），
     * 无命中时取最后一个诊断，列表为空时为-2
     */
    private fun getAnalysisResult(analysisList: List<Er2EcgDiagnosis>): String {
        var result = -2
        loop@ for (analysis in analysisList) {
            // Each diagnosis needs at least four bytes or indexing throws. and(0xff) widens each
            // signed byte to 0..255, so 0x80 adds 128 rather than -128; bytes 0x01 0x02 0x00 0x00
            // give 1 + 2*256 = 513.
            result = analysis.bytes[0].and(0xff) +
                    ((analysis.bytes[1].and(0xff)) shl 8) +
                    ((analysis.bytes[2].and(0xff)) shl 16) +
                    ((analysis.bytes[3].and(0xff)) shl 24)
            // Each later condition negates flags that earlier branches already caught, so in
            // effect the loop stops at the first diagnosis with any of these seven flags set, and
            // every branch stores the same value.
            when {
                analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isFastHr && !analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isRegular && !analysis.isFastHr && !analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isPoorSignal && !analysis.isRegular && !analysis.isFastHr && !analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isLessThan30s && !analysis.isPoorSignal && !analysis.isRegular && !analysis.isFastHr && !analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                analysis.isMoving && !analysis.isLessThan30s && !analysis.isPoorSignal && !analysis.isRegular && !analysis.isFastHr && !analysis.isSlowHr && !analysis.isIrregular -> {
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                    break@loop
                }
                else -> {
                    // With no flag set the value is kept but the loop goes on, so the last entry
                    // wins when none match.
                    result = analysis.bytes[0].and(0xff) +
                            ((analysis.bytes[1].and(0xff)) shl 8) +
                            ((analysis.bytes[2].and(0xff)) shl 16) +
                            ((analysis.bytes[3].and(0xff)) shl 24)
                }
            }
        }
        // The integer is returned as a decimal string, which the caller stores as diagnosisResult.
        return result.toString()
    }
}
