/*
 * Stores measurement data from the connected device in the repository and reports which
 * measurement file names are already saved for it. dbAllMeasureDataFileNames reads ECG, event or
 * heart-rate tables depending on device type. A live recording goes through saveEcgData and the
 * private saveData, which builds an EcgData from DataCache and inserts it on the IO dispatcher.
 * Downloaded device files go through the generic saveData: type 34 files become heart-rate
 * records, while other types store R files as ECG data and E files as event marks.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.welsanex.blepro.ble.data.Er1EventFile
import com.welsanex.blepro.ble.data.VBeatHrFile
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mapper.ble2db.convertToEcgData
import com.evvelor.baselib.mapper.ble2db.convertToHrData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.EcgUncompressUtil
import com.evvelor.common.util.time.DateConvert
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.home.base.BaseDuoekMainViewModel
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Er1MainViewModel : BaseDuoekMainViewModel() {

    /**
     * Returns null when no device is connected. The result always holds one list under key 0, and
     * duplicate names are removed only in the ECG branch.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        if (device == null) {
            LogUtils.d("device = $device")
            return null
        }

        // For types 85 and 86, event rows are stored under R names, so each "R" in an event name
        // is turned back into "E". This lets the list be compared with device file names. Event
        // names starting with "W" are left out.
        val fileNameList = if (device!!.deviceType == 85 || device!!.deviceType == 86) {
            val userId = LoginHelper.userId
            val ecgList = repository.getEcgByDeviceType(device!!.deviceType, userId)
            val ecgFileList = ecgList.map { it.fileName }

            // Event数据以R文件名存储,还原为对应的E文件名
            val measureFiles = repository.getAllEventData()
                .filter { !it.fileName.startsWith("W") }
                .map { it.fileName.replace("R", "E") }
            (ecgFileList + measureFiles).distinct()
        } else {
            val userId = LoginHelper.userId
            val hrDataList = repository.getHrDataByUserIdAndDeviceName(userId, device!!.deviceName)
            hrDataList.map { it.fileName }
        }

        return SparseArray<List<String>>().apply { put(0, fileNameList.toMutableList()) }
    }

    /**
     * When logged in, a null userData stops the save. Without a login, the save still runs, and
     * the userId and memberId become empty strings.
     */
    fun saveEcgData(startTime: Date, recordTime: Int,
                    userData: UserData?, listener: (EcgData) -> Unit) {
        if (LoginHelper.hasLogin()) {
            if (userData == null) {
                LogUtils.d("cur member is null")
                return
            }

            // 先存入数据库
            saveData(startTime, recordTime, userData, listener)
        } else {
            saveData(startTime, recordTime, userData, listener)
        }
    }

    /**
     * 存储设备数据波形，HR值到数据库
     */
    private fun saveData(startTime: Date, recordTime: Int,
                         userData: UserData?, listener: (EcgData) -> Unit) {
        LogUtils.d("device=$device  userData=$userData")
        device?.apply {
            // 保存fileInfo
            val fileName = DateConvert.getDateTime(startTime, "yyyyMMddHHmmss")
            // The average heart rate is the cached value truncated to Int.
            val ecgData = EcgData(
                avgHr = DataCache.cacheHrData.toInt(), deviceName = deviceName, deviceMacAddress = mac,
                userId = userData?.userId ?: "", memberId = userData?.memberId?.toString() ?: "",
                deviceSn = deviceSn, branchCode = branchCode, fileName = fileName,
                measureTime = startTime.time, measureDuration = recordTime,
                deviceType = deviceType
            )

            // 保存波形txt文件并上传
            val leadWaveData = AIFileUtils.getTxtWaveData(DataCache.cacheEcgData)
            // Waves shorter than 1875 samples are dropped without notice: nothing is inserted, and
            // the listener is never called.
            if (leadWaveData.isNotEmpty() && leadWaveData.size >= 1875) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        repository.insertUploadEcgData(
                            DataCache.cacheOriginalData,
                            leadWaveData,
                            ecgData,
                            AppConfig.DUOEK_ECG_TXT_BUFFER,
                            isRecordData = true
                        )
                        // 延时100ms后回调
                        delay(100)
                        // The listener runs on the IO dispatcher, after the insert and the 100 ms
                        // delay.
                        listener.invoke(ecgData)
                        // this@apply is the connected device, captured by the apply block.
                        requestBuried(this@apply, 4, Date(ecgData.measureTime), "${ecgData.measureDuration}")
                    }
                }
            }
        }
    }

    /**
     * With no device, it returns without calling onComplete. The cast below throws if data is not
     * an Er1File.
     */
    override suspend fun <T> saveData(model: Int, data: T, userData: UserData?, onComplete: (String) -> Unit) {
        val df = device ?: return

        data as Er1BleResponse.Er1File
        // In this branch, only files starting with "R" call onComplete. Files starting with "E"
        // fall through to the event step.
        if (df.deviceType != 34) {
            // R开头的ecg文件
            if (data.fileName.startsWith("R")) {
                val ecgFile = Er1EcgFile(data.content)
                var original: ShortArray? = null
                // Types 85 and 86 store no uncompressed samples, so original stays null.
                if (df.deviceType != 86 && df.deviceType != 85)
                    original = EcgUncompressUtil.uncompressEcgData(data.content)

                val ecgData = ecgFile.convertToEcgData(
                    data.name, df, userData
                )

                repository.insertUploadEcgData(
                    data.content, original, ecgData,
                    AppConfig.DUOEK_ECG_TXT_BUFFER
                )
                onComplete.invoke(data.fileName)
            }
        } else {
            // vbeat的hrt文件
            val content = data.content
            val hrArray = VBeatHrFile(data.content).hrList.map { it.hr }.toIntArray()
            val motionArray = VBeatHrFile(data.content).hrList.map { it.motion }.toIntArray()
            // 只保留30~250范围内的心率值
            val validHrArray = hrArray.filter { it in 30..250 }.toIntArray()
            var hrByteArray = ByteArray(0)
            var motionByteArray = ByteArray(0)
            // toByte keeps the low 8 bits, so 200 becomes -56. This array only feeds the log line
            // below.
            validHrArray.forEach {
                hrByteArray = ArrayUtils.add(hrByteArray, it.toByte())
            }
            motionArray.forEach {
                motionByteArray = ArrayUtils.add(motionByteArray, it.toByte())
            }
            val hrData: HrData = VBeatHrFile(data.content).convertToHrData(
                data.fileName, df, userData)
            hrData.minHr = validHrArray.minOrNull() ?: 0
            hrData.maxHr = validHrArray.maxOrNull() ?: 0
            // With no valid values, min and max fall back to 0. The average of an empty array is
            // NaN, and NaN.toInt() also gives 0.
            hrData.avgHr = validHrArray.average().toInt()
            LogUtils.d("validHrArray=${hrByteArray.joinToString(" ")}")
            LogUtils.d("hrData = $hrData")
            // The raw file content is stored along with the summarised record.
            repository.insertUploadHrData(df.deviceType, data.fileName, content, hrData)
            onComplete.invoke(data.fileName)
            requestBuried(df, 4, Date(hrData.measureTime), "${hrData.measureDuration}")
            return
        }

        // Event 文件数据
        if (data.fileName.startsWith("E")) {
            val er1Event = Er1EventFile(data.content)
            val events = er1Event.events.map {
                EcgEventData(
                    fileName = data.fileName.replace(
                        "E",
                        "R"
                    ), markPosition = it.tagIndex
                )
            }
            repository.insertEcgEventData(events)
        }
    }
}
