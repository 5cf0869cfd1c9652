/*
 * Turns readings from a connected oximeter or thermometer into stored, uploadable records and
 * opens the detail screen once a download finishes. Every entry point runs only while `device` is
 * set and passes that device's name, MAC, type and serial into each record. Downloaded files
 * arrive through saveBleData, which computes ODI and SpO2/PR statistics before inserting. Realtime
 * sessions read the shared buffers in BloodOxyDataHelper, merge the RR values into them, and then
 * parse and store the result. Database writes run in viewModelScope, and each caller's callback
 * fires only after its insert returns.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.Pf10Aw1BleResponse
import com.welsanex.blepro.ble.data.Pf10Aw1Config
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.utilpro.AlgorithmUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.evvelor.baselib.mapper.ble2db.convertToOxyBloodData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.common.util.time.DateConvert
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BaseSpo2MainViewModel : BaseOxyMainViewModel() {

    companion object {
        /**
         * Matches the 0xF9 byte that saveData puts in front of AP20 (device type 49) realtime
         * data.
         */
        const val AP20_HEADER = 0xF9
    }

    /**
     * Runs only when a device is set and the event carries a Pf10Aw1Config. The config is saved
     * first and only then published to _o2Config, so observers see a value already in the
     * repository.
     */
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
        device?.let {
            viewModelScope.launch {
                val config = event.data
                if (config is Pf10Aw1Config) {
                    val dbConfig = convertToDeviceConfig(config, it.deviceName, it.mac)
                    repository.saveOrUpdateO2Config(dbConfig)
                    _o2Config.value = dbConfig
                    LogUtils.d("o2Config 设置完成")
                }
            }
        }
    }

    //--------------- 保存氧耐力文件 --------------//
    override fun <T> saveBleData(
        model: Int,
        data: T,
        userData: UserData?,
        onComplete: (String) -> Unit
    ) {
        // Data of any other type is dropped, and onComplete is never called for it.
        device?.let {
            if (data is Pf10Aw1BleResponse.BleFile) {
                saveBleOxyFile(it, data, userData, onComplete)
            }
        }
    }

    private fun saveBleOxyFile(
        deviceInfo: DeviceInfo,
        oxyFile: Pf10Aw1BleResponse.BleFile,
        userData: UserData?,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("saveBleOxyFile, oxyFile= $oxyFile")
        val fileBytes = oxyFile.bytes

        // The record is built from the whole file, but only a trimmed slice goes to the ODI
        // algorithm.
        viewModelScope.launch {
            val data = convertToOxyBloodData(oxyFile, deviceInfo, userData)
            // Drops the first 10 and last 48 bytes, so a 100-byte file yields bytes 10..51 (42
            // bytes). A file shorter than 58 bytes makes copyOfRange throw.
            val bodyBytes = fileBytes.copyOfRange(10, fileBytes.size - 48)
            withContext(Dispatchers.Main) {
                // Runs on the main dispatcher. If the result is null, the ODI fields keep whatever
                // the converter set.
                val odiData = AlgorithmUtil.calculateOdi(
                    DeviceTools.deviceNameToModel(data.deviceName),
                    1,
                    bodyBytes
                )
                odiData?.let {
                    data.m3PercentOdi = it.odi3Drops
                    data.m4PercentOdi = it.odi4Drops
                }
            }
            val hrList = oxyFile.prList.filter { it !in InvalidValue.PR }
            val spo2List = oxyFile.spo2List.filter { it !in InvalidValue.SPO2 }
            // average() of an empty list is NaN, and NaN.toInt() is 0, so a file with no valid
            // samples gives 0 here, like the min/max fallbacks.
            data.averageSpo2 = spo2List.average().toInt()
            data.lowestSpo2 = spo2List.minOrNull() ?: 0
            data.maxSpo2 = spo2List.maxOrNull() ?: 0
            data.minPr = hrList.minOrNull() ?: 0
            data.maxPr = hrList.maxOrNull() ?: 0
            data.averagePr = hrList.average().toInt()
            LogUtils.d("dbOxyData=$data")
            repository.insertUploadBloodOxyData(
                deviceType = deviceInfo.deviceType,
                fileName = oxyFile.fileName,
                original = fileBytes,
                bloodOxyData = data
            )
            // Called only after the insert returns, so the file name handed to the callback can
            // already be looked up by jumpToDetailOnBleDownloadFinish.
            onComplete.invoke(oxyFile.fileName)
            requestBuried(
                deviceInfo,
                4,
                Date(data.measureTime),
                data.measureDuration.toString()
            )
        }
    }


    //--------------- 保存血氧实时测量数据 --------------//
    fun saveBloodOxyData(startTime: Date, recordTime: Int, userData: UserData?,
                         listener: (BloodOxyData) -> Unit) {
        // A logged-in user with null userData saves nothing. Without login the data is saved
        // anyway, but requestBuried is skipped.
        if (LoginHelper.hasLogin()) {
            if (userData != null) {
                saveData(startTime, recordTime, userData, listener)
                device?.let {
                    requestBuried(it, 4, startTime, recordTime.toString())
                }
            }
        } else {
            // 没有登录的情况
            saveData(startTime, recordTime, userData, listener)
        }
    }


    private fun saveData(startTime: Date, recordTime: Int, userData: UserData?,
                         listener: (BloodOxyData) -> Unit) {
        device?.let {
            // If the realtime buffer is empty, nothing is saved and the listener is never called.
            val originFileBytes = BloodOxyDataHelper.originalArray
            if (originFileBytes.isEmpty()) {
                return@let
            }

            if (BloodOxyDataHelper.rrData.isNotEmpty()) {
                // Treats the buffer as 6-byte records and writes one RR value into byte 5 of each.
                // Example: 18 bytes with 2 RR values sets bytes 5 and 11 from rrData and byte 17
                // to 0. toByte keeps only the low 8 bits. The buffer length must be a multiple of
                // 6, or the last write goes past the end.
                for (i in originFileBytes.indices step 6) {
                    if (i / 6 < BloodOxyDataHelper.rrData.size) {
                        val number = BloodOxyDataHelper.rrData[i / 6]
                        originFileBytes[i + 5] = number.toByte()
                    } else {
                        originFileBytes[i + 5] = 0
                    }
                }
            }


            // Parsing happens after the RR merge, so the parsed detail reflects the rewritten
            // bytes.
            val bloodOxyDetail =
                BloodOxyDataHelper.parseData(originFileBytes, it.deviceType)
            // Only the first element of each pair is used, and invalid markers are removed before
            // the statistics are computed.
            val spo2List = bloodOxyDetail.spo2.map { it.first }.filter { it !in InvalidValue.SPO2 }
            val prList = bloodOxyDetail.pr.map { it.first }.filter { it !in InvalidValue.PR }

            val userId = userData?.userId ?: ""
            val memberId = userData?.memberId?.toString() ?: ""
            val average = spo2List.average().toInt()
            val minSpo2 = spo2List.minOrNull() ?: 0
            val maxSpo2 = spo2List.maxOrNull() ?: 0
            val averagePr = prList.average().toInt()
            val minPr = prList.minOrNull() ?: 0
            val maxPr = prList.maxOrNull() ?: 0
            // Share of valid SpO2 samples below 90, scaled to the record length; 60 of 600 samples
            // over 300 gives 60 * 300 / 600 = 30. Multiplying first keeps integer division from
            // rounding the share to 0.
            val timeBelow90 = if (bloodOxyDetail.spo2.isEmpty()) 0 else
                spo2List.count { v -> v < 90 } * recordTime / bloodOxyDetail.spo2.size
            // The start time in milliseconds doubles as the file name, which is also the key later
            // passed to insertUploadBloodOxyData.
            val bloodOxyData =
                BloodOxyData(
                    deviceName = it.deviceName,
                    deviceMacAddress = it.mac,
                    userId = userId,
                    memberId = memberId,
                    deviceType = it.deviceType,
                    measureTime = startTime.time,
                    measureDuration = recordTime,
                    deviceSn = it.deviceSn,
                    fileName = startTime.time.toString(),
                    averageSpo2 = average,
                    lowestSpo2 = minSpo2,
                    maxSpo2 = maxSpo2,
                    averagePr = averagePr,
                    minPr = minPr,
                    maxPr = maxPr,
                    low90PercentDuration = timeBelow90
                )
            // The record is built synchronously. The write and the listener call happen later in
            // the coroutine, so the listener receives the same object that was inserted.
            viewModelScope.launch {
                var fileWithHeader: ByteArray
                // AP20 data is stored with a leading header byte
                if (it.deviceType == 49) {
                    LogUtils.d("ap20 byte")
                    // The buffer is shifted right by one to make room for the header byte, so 600
                    // bytes become 601.
                    fileWithHeader = ByteArray(BloodOxyDataHelper.originalArray.size + 1)
                    fileWithHeader[0] = 0xF9.toByte()
                    System.arraycopy(
                        BloodOxyDataHelper.originalArray,
                        0,
                        fileWithHeader,
                        1,
                        BloodOxyDataHelper.originalArray.size
                    )
                } else {
                    // Other device types store the buffer as it is.
                    fileWithHeader = BloodOxyDataHelper.originalArray
                }
                repository.insertUploadBloodOxyData(
                    it.deviceType,
                    bloodOxyData.fileName,
                    fileWithHeader,
                    bloodOxyData
                )
                listener.invoke(bloodOxyData)
            }
        }
    }

    //--------------- 额温枪实时测量温度 --------------//
    fun saveTempData(tempData: Float, unit: Int, userData: UserData?,
                     listener: (TempData) -> Unit) {
        device?.let {
            // The measurement time is taken when this method is called, not from the device.
            val date = Date()
            val userId = userData?.userId ?: ""
            val memberId = userData?.memberId?.toString() ?: ""
            val time = date.time
            // The file name is the local timestamp to the second, so two readings in the same
            // second get the same name.
            val dateTime = DateConvert.getDateTime(date, "yyyyMMddHHmmss")
            // Both unit conversions start from the same raw value, and the unit code is stored
            // unchanged next to them.
            val celsiusTemp = TempUtils.getCelsiusTemp(tempData).toFloat()
            val fahrenheitTemp = TempUtils.getCelsiusToFahrenheit(tempData).toFloat()
            val data = TempData(deviceName = it.deviceName, deviceMacAddress = it.mac, userId = userId,
                memberId = memberId, deviceType = it.deviceType, fileName = dateTime,
                measureTime = time, deviceSn = it.deviceSn, branchCode = it.branchCode,
                temp = tempData, tempUnit = unit, celDegree = celsiusTemp,
                fahDegree = fahrenheitTemp)
            viewModelScope.launch {
                repository.insertUploadTempData(data)
                listener.invoke(data)
            }
        }
    }



    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
        LogUtils.d("jumpToDetailOnBleDownloadFinish..." + fileName)
        viewModelScope.launch {
            // Waits 100 ms before the lookup. If no record matches the logged-in user and file
            // name, no navigation happens.
            delay(100)
            val userId = LoginHelper.userId
            val data = repository.getBloodOxyDataByFileName(userId, fileName)
            data?.let {
                // Navigates from whichever activity is current at that moment.
                val activity = ActivityManager.getInstance().currentActivity()
                AppNavigateUtil.navigateBoDetailActivity(
                    activity,
                    it
                )
            }
        }

    }
}
