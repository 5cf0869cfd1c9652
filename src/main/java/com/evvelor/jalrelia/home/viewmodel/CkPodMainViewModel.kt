/*
 * Saves CheckmePod measurements (oxygen saturation, pulse rate and temperature) into the local
 * database for the BLE home screen. There are two paths. In the first, toSaveMeasureData takes one
 * device record and hands it to saveData, which inserts an oxy row, a temp row, both or neither
 * depending on which values are positive. In the second, the saveCkPod* entry points build summary
 * rows from the shared OxySmartRtData arrays collected during a real-time measurement, insert them
 * in viewModelScope and then invoke the caller's callback. Both paths apply the same member rule:
 * when logged in, a missing member means nothing is saved; when logged out, saving goes ahead with
 * a possibly null member.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertOxyBloodData
import com.evvelor.baselib.mapper.ble2db.convertTempData
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.jalrelia.dashboard.fragment.CkPodDashboardFragment
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class CkPodMainViewModel : BaseBleHomeViewModel() {

    /**
     * Returns null when no device is connected. Oxy names are looked up by device serial and user
     * id, but temp names by device name and user id. All names go into one list, oxy names first
     * with duplicates kept, stored only under key 0.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        val device = device ?: return null
        val oxyDataList = repository.getBODataByDeviceSnAndUserId(device.deviceSn, LoginHelper.userId)
        val oxyNameList = oxyDataList.map { it.fileName }
        // 获取body temp的文件名列表
        val tempDataList = repository.getTempDataByDeviceNameAndUserId(device.deviceName, LoginHelper.userId)
        val tempNameList = tempDataList.map { it.fileName }
        // 合并文件名列表
        val mergeList = mutableListOf<String>().apply {
            addAll(oxyNameList)
            addAll(tempNameList)
        }
        val dbAllMeasureDataFileNames = SparseArray<List<String>>().apply {
            put(0, mergeList.toMutableList())
        }
        return dbAllMeasureDataFileNames
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    /**
     * Called to reset measurement state; it only delegates to OxySmartRtData.clearTrace.
     */
    override fun clearMeasureCorrelation() {
        OxySmartRtData.clearTrace()
    }

    /**
     * The model argument is not read, so every call returns a new CkPodDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return CkPodDashboardFragment()
    }

    override fun toUploadData(context: Context) {

    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    /**
     * data must be a CheckmePodBleResponse.Record because it is cast without a check; model and
     * scene are not read. All work runs on the IO dispatcher, and a missing device ends it
     * silently after a log line.
     */
    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {
        LogUtils.d("toSaveMeasureData")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val device = device
                if (device == null) {
                    LogUtils.d("device == null")
                    return@withContext
                }
                val record = data as CheckmePodBleResponse.Record
                if (!LoginHelper.hasLogin()) {
                    // Without login the current member may be absent and is saved as is
                    val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
                    saveData(record, device, curMember)
                } else {
                    // When logged in, a member row is required, so a null first emission from
                    // getCurMember skips saving.
                    val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
                    if (curMember != null) {
                        saveData(record, device, curMember)
                    } else {
                        LogUtils.d("cur member is null")
                    }
                }
            }
        }
    }

    /**
     * The two blocks are independent. For example, a record with pr 72, spo2 98 and temp 0 stores
     * only an oxy row, while pr 0 with temp 36.5 stores only a temp row. Each insert is followed
     * by requestBuried with that row's measure time and duration.
     */
    suspend fun saveData(record: CheckmePodBleResponse.Record, deviceInfo: DeviceInfo, userData: UserData?) {
        // 血氧、脉率
        if (record.pr > 0 && record.spo2 > 0) {
            val dbOxyFile = record.convertOxyBloodData(deviceInfo, userData)
            repository.insertBloodOxyData(dbOxyFile)
            LogUtils.d("dbOxyFile=$dbOxyFile")
            requestBuried(deviceInfo, 4, Date(dbOxyFile.measureTime), dbOxyFile.measureDuration.toString())
        }

        // 体温/体表温
        if (record.temp > 0f) {
            val dbTempFile = record.convertTempData(deviceInfo, userData)
            repository.insertUploadTempData(dbTempFile )
            LogUtils.d("dbTempFile=$dbTempFile")
            requestBuried(deviceInfo, 4, Date(dbTempFile.measureTime), dbTempFile.measureDuration.toString())
        }

    }
    
    /**
     * Applies the same login and member rule as toSaveMeasureData, with the member supplied by the
     * caller; the device check happens inside saveAllData.
     */
    fun saveCkPodData(startTime: Date, recordTime: Int, userData: UserData?, listener: (BloodOxyData) -> Unit) {
        if (!LoginHelper.hasLogin()) {
            saveAllData(startTime, recordTime, userData, listener)
        } else {
            if (userData != null) {
                saveAllData(startTime, recordTime, userData, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        }
    }

    /**
     * Same gate as saveCkPodData, but only the oxy summary is built and stored.
     */
    fun saveCkPodOxyData(startTime: Date, recordTime: Int, userData: UserData?, listener: (BloodOxyData) -> Unit) {
        if (!LoginHelper.hasLogin()) {
            saveOxyData(startTime, recordTime, userData, listener)
        } else {
            if (userData != null) {
                saveOxyData(startTime, recordTime, userData, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        }
    }

    /**
     * Same gate as saveCkPodData, but only the temperature summary is stored and the listener
     * receives no data.
     */
    fun saveCkPodTempData(startTime: Date, recordTime: Int, userData: UserData?, listener: () -> Unit) {
        if (!LoginHelper.hasLogin()) {
            saveTempData(startTime, recordTime, userData, listener)
        } else {
            if (userData != null) {
                saveTempData(startTime, recordTime, userData, listener)
            } else {
                LogUtils.d("cur member is null")
            }
        }
    }

    /**
     * Builds both summary rows synchronously from the current OxySmartRtData arrays, then inserts
     * them in a coroutine.
     */
    private fun saveAllData(startTime: Date, countingSize: Int, curMember: UserData?, result: (BloodOxyData) -> Unit) {
        val device = device
        if (device == null) {
            LogUtils.d("cur device is null")
            return
        }
        // The start time in milliseconds, as text, is used as fileName for both rows so they share
        // one id; a start at 1000 ms gives "1000".
        val parentMeasureId = startTime.time.toString()
        // 1、保存 Oxy 数据
        //保存过滤后的血氧、脉率数据
        val spo2Filter = OxySmartRtData.spo2Array.filter { it > 0 }.toByteArray()
        // low90PercentDuration scales countingSize by the share of samples below 90, dividing by
        // the unfiltered array size, zeros included. For example, 100 samples with 20 below 90 and
        // countingSize 60 give 20 * 60 / 100 = 12. Integer division truncates, and the empty check
        // prevents dividing by zero.
        val prFilter = OxySmartRtData.prArray.filter { it > 0 }.toIntArray()

        // When there is no member, memberId and userId fall back to an empty string.
        val dbOxyFile = BloodOxyData(
            deviceName = device.deviceName,
            deviceMacAddress = device.mac,
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceType = device.deviceType,
            measureTime = startTime.time,
            measureDuration = countingSize,
            fileName = parentMeasureId,
            averagePr = prFilter.average().toInt(),
            averageSpo2 = spo2Filter.average().toInt(),
            minPr = prFilter.minOrNull() ?: 0,
            maxPr = prFilter.maxOrNull() ?: 0,
            lowestSpo2 = spo2Filter.minOrNull()?.toInt() ?: 0,
            maxSpo2 = spo2Filter.maxOrNull()?.toInt() ?: 0,
            low90PercentDuration = if (OxySmartRtData.spo2Array.isEmpty()) 0 else spo2Filter.count { it < 90 }
                    * countingSize / OxySmartRtData.spo2Array.size,
            deviceSn = device.deviceSn,
            branchCode = device.branchCode
        )

        // 温度
        val tempOfCelAve = OxySmartRtData.tempArray.filter { it in 30.0..45.0 }
        // Only temperatures within 30.0..45.0 count. temp and celDegree both come from their
        // average, and the maximum and minimum fall back to 0f. The row is built even when no
        // sample is in range, but it is inserted only when one is.
        val dbTempFile = TempData(
            deviceMacAddress = device.mac,
            deviceName = device.deviceName,
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceType = device.deviceType,
            fileName = parentMeasureId,
            measureTime = startTime.time,
            measureDuration = countingSize,
            temp = tempOfCelAve.average().toFloat(),
            deviceSn = device.deviceSn,
            branchCode = device.branchCode,
            celDegree = TempUtils.getCelsiusTemp(tempOfCelAve.average().toFloat()).toFloat(),
            fahDegree = TempUtils.getCelsiusToFahrenheit(tempOfCelAve.average().toFloat()).toFloat(),
            maximumTemp = tempOfCelAve.maxOrNull() ?: 0f,
            minimumTemp = tempOfCelAve.minOrNull() ?: 0f,
        )

        // The oxy row is always inserted together with OxySmartRtData.originalArray, which is read
        // when this block runs rather than when saveAllData is called.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.run {
                    // 血氧
                    insertUploadBloodOxyData(
                        device.deviceType,
                        parentMeasureId,
                        OxySmartRtData.originalArray,
                        dbOxyFile
                    )

                    // 温度
                    if (tempOfCelAve.isNotEmpty()) insertUploadTempData(
                        dbTempFile
                    )
                    // The callback runs on the IO dispatcher after the inserts, so a caller that
                    // touches views must switch threads itself.
                    result(dbOxyFile)
                }

            }
        }
    }

    /**
     * Uses a narrower 30.0..44.0 window than saveAllData. When no sample falls inside it, nothing
     * is inserted and result is never called.
     */
    private fun saveTempData(startTime: Date, countingSize: Int, curMember: UserData?, result: () -> Unit) {
        val device = device
        if (device == null) {
            LogUtils.d("cur device is null")
            return
        }
        // 温度
        val tempOfCelAve = OxySmartRtData.tempArray.filter { it in 30.0..44.0 }
        if (tempOfCelAve.isNotEmpty()) {
            val dbTempFile = TempData(
                deviceMacAddress = device.mac,
                deviceName = device.deviceName,
                userId = curMember?.userId ?: "",
                memberId = curMember?.memberId?.toString() ?: "",
                deviceType = device.deviceType,
                deviceSn = device.deviceSn,
                branchCode = device.branchCode,
                measureTime = startTime.time,
                fileName = startTime.time.toString(),

                measureDuration = countingSize,
                temp = tempOfCelAve.average().toFloat(),
                celDegree = TempUtils.getCelsiusTemp(tempOfCelAve.average().toFloat()).toFloat(),
                fahDegree = TempUtils.getCelsiusToFahrenheit(tempOfCelAve.average().toFloat()).toFloat(),
                maximumTemp = tempOfCelAve.maxOrNull() ?: 0f,
                minimumTemp = tempOfCelAve.minOrNull() ?: 0f,

                )
            // There is no withContext here, so the insert and result run on viewModelScope's main
            // dispatcher; result is called once insertUploadTempData returns.
            viewModelScope.launch {
                repository.apply {
                    insertUploadTempData(dbTempFile,
                            OxySmartRtData.originalArray)
                    result()
                }
            }
        }
    }


    /**
     * Repeats the oxy half of saveAllData, with the same filtering, zero fallbacks and
     * low90PercentDuration rule, and no temperature row.
     */
    private fun saveOxyData(startTime: Date, countingSize: Int, curMember: UserData?, result: (BloodOxyData) -> Unit) {
        val device = device
        if (device == null) {
            LogUtils.d("cur device is null")
            return
        }
        val parentMeasureId = startTime.time.toString()
        // 1、保存 Oxy 数据
        //保存过滤后的血氧、脉率数据
        val spo2Filter = OxySmartRtData.spo2Array.filter { it > 0 }.toByteArray()
        val prFilter = OxySmartRtData.prArray.filter { it > 0 }.toIntArray()

        val dbOxyFile = BloodOxyData(
            deviceName = device.deviceName,
            deviceMacAddress = device.mac,
            userId = curMember?.userId ?: "",
            memberId = curMember?.memberId?.toString() ?: "",
            deviceType = device.deviceType,
            deviceSn = device.deviceSn,
            branchCode = device.branchCode,
            measureTime = startTime.time,
            fileName = parentMeasureId,
            measureDuration = countingSize,

            averagePr = prFilter.average().toInt(),
            averageSpo2 = spo2Filter.average().toInt(),
            minPr = prFilter.minOrNull() ?: 0,
            maxPr = prFilter.maxOrNull() ?: 0,
            lowestSpo2 = spo2Filter.minOrNull()?.toInt() ?: 0,
            maxSpo2 = spo2Filter.maxOrNull()?.toInt() ?: 0,

            low90PercentDuration = if (OxySmartRtData.spo2Array.isEmpty()) 0 else spo2Filter.count { it < 90 }
                    * countingSize / OxySmartRtData.spo2Array.size,
        )

        // Unlike saveAllData, this block does not switch to IO, so result is invoked on the main
        // dispatcher after the insert.
        viewModelScope.launch {
            repository.apply {
                // 血氧
                insertUploadBloodOxyData(
                    device.deviceType,
                    parentMeasureId,
                    OxySmartRtData.originalArray,
                    dbOxyFile
                )
                result(dbOxyFile)
            }
        }
    }
}
