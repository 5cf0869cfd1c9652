/*
 * Handles the OxyII oximeter: it stores the device configuration, starts either a file download or
 * a real-time task, and saves downloaded oxygen files with computed statistics. When file reading
 * is enabled, startBleControlGetFile gathers the file names already stored for this device and
 * user, grouped by file type, and hands them to BleControl.startOxyIIFileList. Downloaded files
 * come back through saveBleData. Type 0x00 files are routed to saveBleOxyFile, which saves them in
 * the background. The device, repository, model and _o2Config state come from BaseO2MainViewModel.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.welsanex.blepro.ble.data.OxyIIBleFile
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.evvelor.baselib.mapper.ble2db.convertToOxyBloodData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.realtime.InvalidValue
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.util.Date
import kotlinx.coroutines.launch

class OxyIIMainViewModel : BaseO2MainViewModel() {

    /**
     * Holds only 0x00, so only one group of file names is built.
     */
    private val readFileType = intArrayOf(0x00)

    /**
     * Does nothing when no device is set or the event data is not an OxyIIConfig; otherwise it
     * saves the config before publishing it to _o2Config.
     */
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        device?.let {
            viewModelScope.launch {
                if (event.data is OxyIIConfig) {
                    val cfg = event.data as OxyIIConfig
                    val dbConfig = cfg.convertToDeviceConfig(it.deviceName, it.mac)
                    repository.saveOrUpdateO2Config(dbConfig)
                    _o2Config.value = dbConfig
                }
            }
        }
    }

    override suspend fun startBleControlGetFile(scene: SCENE, fetchDataType: List<Int>, onClickAction: Boolean) {
        LogUtils.d("enter getBleFileList...connect = $bleConnected")
        // Models that cannot read files fall back to the real-time task for the model plus its
        // sub-models.
        if (!BleControl.getReadFileEnable(model)){
            LogUtils.d("model =  $model" + " read file disable ")
            BleControl.startRtTask((intArrayOf(model) + subModels).availableBleModels())
            return
        }
        // The result is null when no device is set, so no file list is requested.
        dbAllMeasureDataFileNamesOxyII()?.let {
            BleControl.startOxyIIFileList(model, it)
        }
    }

    private suspend fun dbAllMeasureDataFileNamesOxyII(): List<Pair<Int, List<String>>>? {
        LogUtils.d("enter dbAllMeasureDataFileNames")
        val device = device ?: return null
        val map = mutableListOf<Pair<Int, List<String>>>()
        // 从数据库获取列表
        for (file in readFileType) {
            when (file) {
                0x00 -> {
                    // Names are limited to the current device serial and the logged-in user.
                    val fileNames = repository
                        .getBODataByDeviceSnAndUserId(device.deviceSn, LoginHelper.userId)
                        .map { it.fileName }
                    map.add(Pair(file, fileNames))
                }
            }
        }
        return map
    }

    override fun <T> saveBleData(model: Int, data: T, userData: UserData?, onComplete:(fileName:String)->Unit) {
        device?.let { device ->
            when (data) {
                is OxyIIBleResponse.BleFile -> {
                    // File types other than 0x00 are ignored.
                    when (data.fileType) {
                        0x00 -> saveBleOxyFile(
                            device,
                            OxyIIBleFile(data.fileName, data.content),
                            userData,
                            onComplete
                        )
                    }
                }
            }
        } ?: LogUtils.d("cur device is null")
    }

    private fun saveBleOxyFile(device: DeviceInfo, oxyFile: OxyIIBleFile, userData: UserData?, onComplete:(fileName:String)->Unit) {
        LogUtils.d("saveBleOxyFile, oxyFile= $oxyFile")
        val fileBytes  = oxyFile.bytes
        // Returning on an empty list also keeps the division by spo2List.size in the log below
        // from hitting zero.
        if (oxyFile.spo2List.isEmpty() || oxyFile.prList.isEmpty()) return
        viewModelScope.launch {
            val dbOxyFile = oxyFile.convertToOxyBloodData(oxyFile.fileName, device , userData)
            // Drops sentinel values before the statistics. For example, PR values 60, 80 and one
            // value in InvalidValue.PR give min 60, max 80 and average 70.
            val realPrList = oxyFile.prList.filterNot { it in InvalidValue.PR }
            val realSpo2List = oxyFile.spo2List.filterNot { it in InvalidValue.SPO2 }
            dbOxyFile.maxSpo2 = realSpo2List.maxOrNull() ?: 0
            dbOxyFile.minPr = realPrList.minOrNull() ?: 0
            dbOxyFile.maxPr = realPrList.maxOrNull() ?: 0
            // If every PR value is invalid, average() is NaN and toInt() turns it into 0.
            dbOxyFile.averagePr = realPrList.average().toInt()
            LogUtils.d("low90PercentDuration =  ${dbOxyFile.low90PercentDuration}")
            // Uses the unfiltered list with integer math. For example, 600 seconds with 30 of 300
            // samples below 90 gives 600*30/300 = 60.
            LogUtils.d("low90PercentDuration =  ${dbOxyFile.measureDuration * oxyFile.spo2List.filter { it < 90 }.size /oxyFile.spo2List.size}")
            LogUtils.d("dbOxyFile=${dbOxyFile}")
            // Stores the raw file bytes together with the converted record, then reports event 4
            // with the measure time and duration.
            repository.insertUploadBloodOxyData(device.deviceType, oxyFile.fileName, fileBytes, dbOxyFile)
            requestBuried(device, 4, Date(dbOxyFile.measureTime), dbOxyFile.measureDuration.toString())
        }
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }
}
