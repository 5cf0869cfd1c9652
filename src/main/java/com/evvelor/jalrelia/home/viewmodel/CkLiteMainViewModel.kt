/*
 * Runs one BLE data sync per connection and stores what it downloads. startBleControlGetFile
 * checks the per-connection flag and whether the device can read files, seeds a counter for each
 * type code, and asks BleControl for file lists. Downloaded items come back through
 * toSaveMeasureData, which resolves the current member and hands off to doSaveData. doSaveData
 * picks a branch by the item's class, writes ECG, oxygen or temperature rows through the
 * repository, and bumps the counter for that type. onBleDownloadFinish publishes the counts as
 * summary rows on success, marks the connection as synced, and clears the counters; a disconnect
 * clears the flag again.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.R
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.data.CkLiteDailyCheckData
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.CkLiteDashboardFragment
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.TempData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class CkLiteMainViewModel : BaseBleHomeViewModel() {

    override fun onDisconnectedByMainDevice() {
        super.onDisconnectedByMainDevice()
        // Clearing the flag lets the next connection sync again, because startBleControlGetFile
        // refuses while it is true.
        hasSyncBle = false
    }

    /**
     * Set to true only in onBleDownloadFinish after a successful download. While it is true, each
     * sync request only posts on_history_refreshed and returns.
     */
    var hasSyncBle = false

    // file types: 3 temperature, 1 blood oxygen, 2 daily check, 0 ECG
    private val dataTypeList = listOf(
        3,
        1,
        2,
        0
    )

    /**
     * Maps a type code to the number of records saved in the current sync. It is null between
     * syncs. The summary in onBleDownloadFinish reads keys 0, 1, 2 and 3 with !!, so those keys
     * have to be present by then.
     */
    var bleDownloadSize: HashMap<Int, Int>? = null

    override suspend fun startBleControlGetFile(
        scene: SCENE,
        fetchDataType: List<Int>,
        onClickAction: Boolean
    ) {
        if (hasSyncBle) {
            LogUtils.e("一次连接只同步一次数据...终止getBleFileList")
            // Posting the refresh event even when no download happens still notifies any listener
            // waiting on the history refresh.
            LiveEventBus.get<Boolean>("on_history_refreshed").post(true)
            return
        }
        // 设备当前不能同步属性 不请求同步
        if (!BleControl.getReadFileEnable(model)) {
            LogUtils.e("model =  $model read file disable")
            return
        }

        // Counters are reset before the request so counts from an earlier sync never add into this
        // one.
        initBleDownloadSize()
        // The stored file names go along with the request so that files already in the database
        // can be skipped.
        BleControl.startCheckmeLiteFileList(model, dataTypeList, dbAllMeasureDataFileNames())
    }

    /**
     * Seeds every code in dataTypeList with 0, so countBleDownloadSize can safely use get(...)!!
     * for those codes.
     */
    private fun initBleDownloadSize() {
        bleDownloadSize = hashMapOf()

        dataTypeList.forEach {
            bleDownloadSize?.put(it, 0)
        }
        resetBleDownloadOverData()
    }

    /**
     * Adds to the existing count for the type. For example, two ECG saves take key 0 from 0 to 1
     * to 2. If the map is null, a new map is created that holds only this key.
     */
    private fun countBleDownloadSize(fileTye: Int, addSize: Int) {
        LogUtils.d("fileTye = $fileTye, addSize = $addSize")
        bleDownloadSize?.run {
            put(fileTye, get(fileTye)!! + addSize)
        } ?: run {
            bleDownloadSize = hashMapOf()
            bleDownloadSize!![fileTye] = addSize
        }
    }

    /**
     * Only key 0 is filled, with the ECG file names stored for device type 78 and the logged-in
     * user; no other type gets names here.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>> {
        val ecg = repository.getEcgByDeviceType(78, LoginHelper.userId)
            .map { it.fileName }
        return SparseArray<List<String>>().apply {
            put(0, ecg.toMutableList())
        }
    }

    override fun setDashboardFragment(model: Int): Fragment {
        return CkLiteDashboardFragment()
    }

    override fun clearMeasureCorrelation() {

    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    /**
     * The event data is cast to the device-info response and merged with the connected device's
     * identity. Nothing happens when no device is set. The row is marked current and saved in a
     * coroutine.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // 转换并填充device info   更新到设备列表
        device?.run {
            val deviceInfo =
                (event.data as CheckmeLeBleResponse.DeviceInfo).convertToDeviceInfo(
                    deviceType = this.deviceType,
                    deviceName = this.deviceName,
                    mac = this.mac,
                    userId = this.userId
                )
            deviceInfo.isCurrent = true
            viewModelScope.launch {
                repository.updateDeviceInfo(deviceInfo)
            }
        }
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {

    }

    // 下载数据保存到数据库
    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (fileName: String) -> Unit
    ) {
        viewModelScope.launch {
            repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                // A memberId of 0 falls back to startMemberId: memberId 0 with startMemberId 5
                // saves under 5. If the member flow emits nothing, the item is not saved and not
                // counted.
                val memberId = if (it.memberId == 0L) it.startMemberId else it.memberId
                doSaveData(memberId, data)
            }
        }
    }

    private suspend fun <T> doSaveData(memberId: Long, data: T) {
        // Dispatches on the runtime class of data. Types that match no branch are ignored.
        when (data) {
            is CkLiteDailyCheckData -> {
                // A daily check is counted under type 2, and stored, only when it carries an ECG
                // part. The stored array is the four bytes from int2Bytes(0), then the daily-check
                // record bytes, then the ECG bytes.
                data.ecg?.let {
                    countBleDownloadSize(2, 1)
                    repository.insertUploadEcgData(
                        array = ByteUtils.int2Bytes(0) + data.dlcRecord.bytes + it.bytes,
                        waveArray = it.waveData,
                        EcgData(
                            userId = LoginHelper.userId,
                            memberId = memberId.toString(),
                            deviceType = 78,
                            measureTime = it.fileName.toDateLong("yyyyMMddHHmmss"),
                            measureDuration = it.recordingTime,
                            hr = it.hr,
                            diagnosisResult = it.result.toString(),
                            fileName = it.fileName,
                            measureMode = it.measureMode,
                            filterMode = it.filterMode,
                            deviceMacAddress = device?.mac ?: "",
                            deviceSn = device?.deviceSn ?: "",
                            branchCode = device?.branchCode ?: "",
                            deviceName = device?.deviceName ?: "",
                        ),
                        samplingRate = AppConfig.EX_ECG_TXT_BUFFER
                    )
                }
            }

            is CheckmeLeBleResponse.EcgFile -> {
                // A plain ECG file is counted under type 0 and its bytes are stored exactly as
                // received.
                countBleDownloadSize(0, 1)
                repository.insertUploadEcgData(
                    array = data.bytes,
                    waveArray = data.waveData,
                    ecgData = EcgData().apply {
                        userId = LoginHelper.userId
                        this.memberId = memberId.toString()
                        deviceType = 78
                        // The measure time comes from the file name, read in the yyyyMMddHHmmss
                        // format.
                        measureTime = data.fileName.toDateLong("yyyyMMddHHmmss")
                        measureDuration = data.recordingTime
                        hr = data.hr
                        diagnosisResult = data.result.toString()
                        measureMode = data.measureMode
                        filterMode = data.filterMode
                        fileName = data.fileName
                        deviceMacAddress = device?.mac ?: ""
                        deviceSn = device?.deviceSn ?: ""
                        branchCode = device?.branchCode ?: ""
                        deviceName = device?.deviceName ?: ""
                    }.also {
                        LogUtils.e("ECG_TYPE filename = ${it.fileName}, memberId = $memberId")
                    },
                    samplingRate = AppConfig.EX_ECG_TXT_BUFFER
                )
            }

            is CheckmeLeBleResponse.ListContent -> {
                // Only list types 1 (oxygen) and 3 (temperature) are handled here; any other list
                // type is dropped.
                when (data.type) {
                    1 -> {
                        val localFileNames =
                            repository.getBloodOxyByDeviceType(
                                78,
                                LoginHelper.userId
                            ).map { it.fileName }
                        val list = CheckmeLeBleResponse.OxyList(data.content)
                        // Records whose name is already stored are removed, and the count grows
                        // only by the new ones. For example, 10 records from the device with 7
                        // already stored adds 3 under type 1.
                        val filterData =
                            list.list.filter { !localFileNames.contains(it.recordName) }.also {
                                countBleDownloadSize(data.type, it.size)
                            }
                        repository.insertBloodOxyData(filterData.map {
                            BloodOxyData().apply {
                                userId = LoginHelper.userId
                                this.memberId = memberId.toString()
                                deviceType = 78
                                // The timestamp is in seconds and is multiplied by 1000 to give
                                // milliseconds.
                                measureTime = it.timestamp * 1000L
                                fileName = it.recordName
                                averageSpo2 =
                                    it.spo2
                                averagePr = it.pr
                                // pi is scaled by ten and truncated to an int: 2.37 becomes 23.
                                pi = (it.pi * 10).toInt()
                                deviceMacAddress = device?.mac ?: ""
                                deviceSn = device?.deviceSn ?: ""
                                branchCode = device?.branchCode ?: ""
                                deviceName = device?.deviceName ?: ""
                            }.also {
                                LogUtils.e("OXY_TYPE  recordName:  ${it.fileName}")
                            }
                        })

                    }

                    3 -> {
                        val localFileNames =
                            repository.getTempByDeviceType(78, LoginHelper.userId)
                                .map { it.fileName }
                        val list = CheckmeLeBleResponse.TempList(data.content)
                        // Temperature uses the same name-based filter, so its count under type 3
                        // also includes only the new records.
                        val filterData = list.list.filter { !localFileNames.contains(it.recordName) }
                            .also { countBleDownloadSize(data.type, it.size) }
                        repository.insertTempData(filterData.map {
                            TempData().apply {
                                userId = LoginHelper.userId
                                this.memberId = memberId.toString()
                                deviceType = 78
                                measureTime = it.timestamp * 1000L
                                fileName = it.recordName
                                temp = it.temp
                                deviceMacAddress = device?.mac ?: ""
                                deviceSn = device?.deviceSn ?: ""
                                branchCode = device?.branchCode ?: ""
                                deviceName = device?.deviceName ?: ""
                            }.also {
                                LogUtils.e("TEMP_TYPE  recordName:  ${it.fileName}")
                            }
                        })
                    }
                }
            }
        }
    }

    override fun toUploadData(context: Context) {
        // The upload itself is left to the worker, which is started for the logged-in user.
        UploadECGWorker.run(context, LoginHelper.userId)
    }

    override fun onBleDownloadFinish(isSuccess: Boolean, scene: SCENE, lastSavedFileName: String?) {
        super.onBleDownloadFinish(isSuccess, scene, lastSavedFileName)
        LogUtils.d("onBleDownloadFinish， isSuccess =$isSuccess")
        viewModelScope.launch {
            // The counts are read half a second after the finish callback, on viewModelScope.
            delay(500)
            if (isSuccess) {
                hasSyncBle = true

                val size = bleDownloadSize
                // Builds the summary rows in this order: ECG (key 0), oxygen (1), temperature (3),
                // daily check (2).
                size?.apply {
                    bleDownloadOverData.value = arrayListOf(
                        BleDownloadFileSizeUM(R.string.ecg_record, get(0)!!),
                        BleDownloadFileSizeUM(R.string.oxygen_level_record, get(1)!!),
                        BleDownloadFileSizeUM(R.string.temperature_record, get(3)!!),
                        BleDownloadFileSizeUM(R.string.daily_check, get(2)!!)
                    )
                }
            }
            // The counters are cleared on success and on failure alike, so the next sync starts
            // again from initBleDownloadSize.
            bleDownloadSize = null
            resetBleDownloadOverData()
        }
    }
    
}
