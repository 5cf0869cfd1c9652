/*
 * Runs the home screen for Bluetooth blood-pressure and ECG devices. It reacts to connection
 * changes and to download and write callbacks by syncing the device's user list, reading
 * measurement file lists and saving new records through the repository. For Bp2Pro and Bp3 models
 * the flow is: sync users first; write the user file when the device has no users or its CRC
 * changed; then, once the CRC is unchanged or a write finishes, fetch file lists filtered against
 * names already stored locally. Device config and device info arrive as separate events, and info
 * is handled only after a config event has been stored. Most work runs in viewModelScope
 * coroutines and is delegated to helper actions that receive this view model.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.data.device.DeviceInfoRes
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToBpData
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.Bp2ProBleDownloadListener
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.write.BpwWriteListener
import com.evvelor.measure.bp.OxiController
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.jalrelia.bind.viewmodel.convertToBp2wUserList
import com.evvelor.jalrelia.dashboard.fragment.BeNewDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.BpAndEcgDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.BpConfig
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Implements both the write and download listener interfaces, so the BLE layer reports user-file
 * writes and file downloads straight back to this view model.
 */
class Bp2MainViewModel : BaseBleHomeViewModel(), BpwWriteListener, Bp2ProBleDownloadListener {

    var avgMeasureMode = 0

    /**
     * Read in this class only for log messages.
     */
    var isMeasuring = false

    /**
     * Passed through to startGetBp3FileList whenever a Bp3 file list is requested.
     */
    var rtDeviceStatus = 0

    /**
     * The also block ignores the created object and calls initBp2Config once, on first access of
     * _bp2Config or bp2Config, so config collection starts lazily.
     */
    internal val _bp2Config by lazy {
        MediatorLiveData<BpConfig>().also {
            initBp2Config()
        }
    }

    val bp2Config: LiveData<BpConfig>
        get() = _bp2Config

    /**
     * Collects the current-device flow for the logged-in user for the life of viewModelScope.
     * collectLatest cancels an unfinished InitBp2ConfigAction when a newer DeviceInfo is emitted.
     * Each call launches another collector.
     */
    fun initBp2Config() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest { InitBp2ConfigAction(this@Bp2MainViewModel)(it) }
        }
    }

    /**
     * Only a connected entry for this view model's model is handled here; a missing or false entry
     * goes to the base implementation. When the device connects and is neither Bp2Pro nor Bp3,
     * nothing further happens and super is not called.
     */
    override fun onBleStateChanged(connectMap: Map<Int, Boolean>) {
        if (connectMap[model] != true) {
            super.onBleStateChanged(connectMap)
            return
        }
        if (BleControl.isBp2Pro(model) || BleControl.isBp3(model)) {
            viewModelScope.launch {
                // The CRC list is built from the count 6 and the server users converted to device
                // format. The sync, retry and read paths all build the same pair, so the device is
                // always compared against the same list.
                val localUserList = LpBleUtil.getFileListCRC(6, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context))
                LogUtils.d("Bp2Pro 蓝牙重连后同步用户及文件")
                BleControl.startSyncUser(model, LoginHelper.userId, localUserList, SCENE.RECONNECTED_BLE)
            }
        }
    }

    /**
     * Repeats the reconnect sync with SCENE.RECONNECTED_BLE, whatever scene is passed in; that
     * scene is only logged.
     */
    override fun retryReadFileStartWithSyncUser(scene: SCENE) {
        LogUtils.d("读文件出错, retrySyncUser , $scene")
        if (BleControl.isBp2Pro(model) || BleControl.isBp3(model)) {
            viewModelScope.launch {
                val GET_USER_COUNT = 6
                val localUserList = LpBleUtil.getFileListCRC(GET_USER_COUNT, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context))
                LogUtils.d("Bp2Pro 蓝牙重连后同步用户及文件")
                BleControl.startSyncUser(model, LoginHelper.userId, localUserList, SCENE.RECONNECTED_BLE)
            }
        }
    }

    /**
     * The retry is chosen by the visible fragment. On HISTORY, RetryReadMeasureData re-reads with
     * a user count of 6. On DASHBOARD, the real-time task is restarted only if it has stopped. Any
     * other screen, or a model that is neither Bp2Pro nor Bp3, does nothing.
     */
    override fun retryReadMeasureData(scene: SCENE) {
        LogUtils.d("读文件出错, retryReadMeasureData , $scene")
        if (BleControl.isBp2Pro(model) || BleControl.isBp3(model)) {
            val GET_USER_COUNT = 6
            when (BaseApplication.curFragmentName) {
                FragmentName.HISTORY -> {
                    viewModelScope.launch {
                        RetryReadMeasureData(GET_USER_COUNT, this@Bp2MainViewModel)()
                    }
                }
                FragmentName.DASHBOARD -> {
                    if (LpBleUtil.isRtStop(model)) {
                        LpBleUtil.startRtTask(model)
                    }
                }
                else -> {
                }
            }
        }
    }

    override suspend fun startBleControlGetFile(scene: SCENE, fetchDataType: List<Int>, onClickAction: Boolean) {
        if (BleControl.isBp2Pro(model) || BleControl.isBp3(model)) {
            // Returns early while a user-file write is running on this model, so this method never
            // starts a read during a write.
            if (BleControl.isWritingFile(model)) {
                LogUtils.d("model =$model. 正在写文件，不能读文件")
                return
            }
            // Launched rather than awaited, so this suspend function returns before the file-list
            // request is made.
            viewModelScope.launch {
                val GET_USER_COUNT = 6
                val localUserList = LpBleUtil.getFileListCRC(GET_USER_COUNT, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context))
                LogUtils.d("读完用户文件，再读历史数据 isMeasuring = $isMeasuring")
                if (!BleControl.isBp3(model)) {
                    BleControl.startGetBp2ProFileList(model, LoginHelper.userId, dbAllMeasureDataFileNames(), SCENE.HISTORY, localUserList)
                } else {
                    BleControl.startGetBp3FileList(model, LoginHelper.userId, rtDeviceStatus, dbAllMeasureDataFileNames(), SCENE.HISTORY, localUserList)
                }
            }
        } else {
            // Other models get a single request with the merged name array from
            // dbAllMeasureDataFileNames.
            BleControl.startGetBleFileList(model, dbAllMeasureDataFileNames())
        }
    }

    /**
     * Collects the file names already stored for the current device and user, so the list requests
     * can skip them. Returns null when no device is selected. Bp3 and Bp2Pro get ECG names under
     * key 0x02 and BP names under key 0x01. Any other model gets one merged list under 0x00, with
     * ECG names first. For example, ECG [a] and BP [b] give {0x02:[a], 0x01:[b]} for Bp2Pro and
     * {0x00:[a, b]} otherwise.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        val device = device
        if (device == null) {
            LogUtils.d("device == null")
            return null
        }
        val array = SparseArray<List<String>>()
        val ecgDataList = repository.getEcgDataByDeviceSnAndUserId(device.deviceSn, LoginHelper.userId)
        val ecgFileNameList = ecgDataList.map {
            it.fileName
        }.toMutableList()
        val bpDataList = repository.getBpDataByDeviceSnAndUserId(device.deviceSn, LoginHelper.userId)
        val bpFileNameList = bpDataList.map {
            it.fileName
        }.toMutableList()

        if (BleControl.isBp3(model)) {
            array.put(0x02, ecgFileNameList)
            array.put(0x01, bpFileNameList)
        } else if (BleControl.isBp2Pro(model)) {
            array.put(0x02, ecgFileNameList)
            array.put(0x01, bpFileNameList)
        } else {
            val ecgAndBpFileNameList = mutableListOf<String>().apply {
                addAll(ecgFileNameList)
                addAll(bpFileNameList)
            }
            array.put(0x00, ecgAndBpFileNameList)
        }
        return array
    }

    override fun setDashboardFragment(model: Int): Fragment {
        // Model 136 gets BpAndEcgDashboardFragment; every other model value gets
        // BeNewDashboardFragment.
        return when (model) {
            136 -> BpAndEcgDashboardFragment()
            else -> BeNewDashboardFragment()
        }
    }

    /**
     * The info event is processed only if onReceiveDeviceConfig has already stored a config event
     * and a current device exists. Otherwise it is dropped, not queued.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("configEvent ${configEvent?.data}")
        if (configEvent != null) {
            device?.let {
                parseEventToCheckDeviceInfo(it, event)
            }
        }
    }

    /**
     * Converts the event into a DeviceInfo that keeps the previous name and mac and uses the
     * current user id. It then passes it to doUpdateDeviceInfoAndCheckVersion with a callback that
     * saves the config. event.data must be a LepuDevice for BP2Wifi and Bp3, and a Bp2DeviceInfo
     * for every other model, or the cast throws inside the coroutine.
     */
    public override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
        LogUtils.d("updateDeviceInfoToServer 收到蓝牙设备信息后，更新本地和服务器的设备信息")
        LogUtils.d("preDeviceInfo = $preDeviceInfo")
        // A local copy, so the null check and the callback both see the same event even if
        // onReceiveDeviceConfig replaces the property meanwhile.
        val configEvent = configEvent
        if (configEvent != null) {
            viewModelScope.launch {
                if (BleControl.isBP2Wifi(model) || BleControl.isBp3(model)) {
                    val device = (event.data as LepuDevice)
                    val deviceInfo = device.convertToDeviceInfo(
                        DeviceTools.modelToDeviceType(model), preDeviceInfo.deviceName, preDeviceInfo.mac, LoginHelper.userId
                    )
                    doUpdateDeviceInfoAndCheckVersion(
                        preDeviceInfo,
                        deviceInfo,
                        SaveBpwConfigCallback(configEvent, deviceInfo, device, this@Bp2MainViewModel)
                    )
                } else {
                    val bp2DeviceInfo = (event.data as Bp2DeviceInfo)
                    val deviceInfo = bp2DeviceInfo.convertToDeviceInfo(
                        DeviceTools.modelToDeviceType(model), preDeviceInfo.deviceName, preDeviceInfo.mac, LoginHelper.userId
                    )
                    doUpdateDeviceInfoAndCheckVersion(
                        preDeviceInfo,
                        deviceInfo,
                        SaveBp2ConfigCallback(configEvent, deviceInfo, bp2DeviceInfo, this@Bp2MainViewModel)
                    )
                }
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("configEvent ${configEvent?.data}")
        // Only stores the event; parseEventToCheckDeviceInfo reads it when device info arrives.
        configEvent = event
    }

    override fun onDeviceUserEmpty(scene: SCENE) {
        viewModelScope.launch {
            LogUtils.d("Bp2Pro startWritFile")
            // isCharging is true only when the latest batteryState equals 2. It is false when no
            // battery info has arrived yet and the value is null.
            val isCharging = batteryInfo.value?.batteryState == 2
            BleControl.startWritFile(model, isCharging, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context), scene)
        }
    }

    override fun onUserCrcNotChanged(scene: SCENE) {
        LogUtils.d("onUserCrcNotChanged, scene: $scene")
        // An unchanged CRC means no user-file write is needed, so control goes straight to the
        // download step.
        toDownloadBleMeasureDataAfterSyncUser(scene)
    }

    /**
     * Shared continuation after user sync, reached from onUserCrcNotChanged and
     * onBleWriteFileFinish. On HISTORY with Bp2Pro or Bp3, it requests file lists with a
     * fetchDataType list. A null fragment name skips the fetch but still reaches the real-time
     * step below.
     */
    private fun toDownloadBleMeasureDataAfterSyncUser(scene: SCENE) {
        LogUtils.d("toDownloadBleMeasureDataAfterSyncUser, scene: $scene, ${BaseApplication.curFragmentName}")
        BaseApplication.curFragmentName?.let {
            when (it) {
                FragmentName.HISTORY -> {
                    if (BleControl.isBp3(model) || BleControl.isBp2Pro(model)) {
                        viewModelScope.launch {
                            val GET_USER_COUNT = 6
                            // Bp3 Wifi asks for [1, 2], any other Bp3 for [1], and Bp2Pro for [1,
                            // 2].
                            val fetchDataType = if (BleControl.isBp3(model)) {
                                if (BleControl.isBp3_Wifi(model)) {
                                    mutableListOf(1, 2)
                                } else {
                                    mutableListOf(1)
                                }
                            } else {
                                mutableListOf(1, 2)
                            }

                            val localUserList = LpBleUtil.getFileListCRC(GET_USER_COUNT, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context))
                            LogUtils.d("读完用户文件，再读历史数据 isMeasuring = $isMeasuring")
                            if (!BleControl.isBp3(model)) {
                                BleControl.startGetBp2ProFileList(model, LoginHelper.userId, dbAllMeasureDataFileNames(), SCENE.HISTORY, localUserList, fetchDataType)
                            } else {
                                BleControl.startGetBp3FileList(model, LoginHelper.userId, rtDeviceStatus, dbAllMeasureDataFileNames(), SCENE.HISTORY, localUserList, fetchDataType)
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Runs whatever the fragment: Bp2Pro and Bp3 always start the real-time task, while other
        // models start it only when the dashboard is showing.
        if (BleControl.isBp3(model) || BleControl.isBp2Pro(model)) {
            LpBleUtil.startRtTask(model)
        } else {
            if (BaseApplication.curFragmentName === FragmentName.DASHBOARD) {
                LpBleUtil.startRtTask(model)
            }
        }
    }

    override fun onUserCrcChanged(
        isDifferentUserId: Boolean,
        scene: SCENE
    ) {
        LogUtils.d("onUserCrcChanged, isDifferentUserId = $isDifferentUserId, scene = $scene")

        // 更换用户，不需要继续读文件及写文件
        if (isDifferentUserId) {
            return
        }

        // Rewrites the server user list with the same charging check as onDeviceUserEmpty;
        // completion arrives later through onBleWriteFileFinish.
        viewModelScope.launch {
            val isCharging = batteryInfo.value?.batteryState == 2
            BleControl.startWritFile(model, isCharging, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context), scene)
        }
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("保存主机下载的文件")
        // All parsing and routing is done by ToSaveMeasureDataAction, which receives this view
        // model to call back into saveData and the other save helpers.
        viewModelScope.launch {
            ToSaveMeasureDataAction(model, this@Bp2MainViewModel, data, scene, onComplete)()
        }
    }

    /**
     * Like the other overload, it returns without calling onComplete when no device is selected,
     * so a caller waiting on onComplete gets no callback.
     */
    internal fun saveData(model: Int, data: Any?, userData: UserData?, onComplete: (String) -> Unit) {
        val device = device
        if (device == null) {
            LogUtils.d("cur device is null")
            return
        }
        viewModelScope.launch {
            saveBp2FileReportingName(data, device, userData, this@Bp2MainViewModel, onComplete)
        }
    }

    /**
     * Delegates to SaveReadDataAction, which receives the model, this view model and onComplete.
     */
    fun saveReadData(model: Int, data: Bp2BleFile, onComplete: (Any?) -> Unit) {
        LogUtils.d("saveReadData $data")
        viewModelScope.launch {
            SaveReadDataAction(model, this@Bp2MainViewModel, data, onComplete)()
        }
    }

    internal fun saveData(data: Bp2BleFile, userData: UserData?, onComplete: (Any) -> Unit) {
        val device = device
        if (device == null) {
            LogUtils.d("cur device is null")
            return
        }
        viewModelScope.launch {
            saveBp2FileReportingRecord(data, device, userData, this@Bp2MainViewModel, onComplete)
        }
    }

    /**
     * With no current device, nothing is launched and onComplete is never called.
     */
    internal fun <T> saveBp2ProMeasureData(
        memberIds: List<Long>,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("saveBp2ProMeasureData, device = $device, memberIds= $memberIds, data = $data")
        device?.let {
            viewModelScope.launch {
                routeBp2ProMeasureData(data, this@Bp2MainViewModel, memberIds, scene, it, onComplete)
            }
        }
    }

    /**
     * Uses the deviceInfo passed in rather than the current device, so it runs even when no device
     * is selected.
     */
    internal fun saveBp2ProAndBp3EcgData(
        memberIds: List<Long>,
        data: Any?,
        scene: SCENE,
        deviceInfo: DeviceInfo,
        onComplete: (String) -> Unit
    ) {
        viewModelScope.launch {
            insertBp2ProAndBp3EcgData(data, deviceInfo, memberIds, this@Bp2MainViewModel, onComplete)
        }
    }

    /**
     * Saves new BP records from a downloaded list file. The class's model, not an argument,
     * decides the parser: Bp3BpList for Bp3 and LeBp2wBpList otherwise, after which both branches
     * do the same steps. Example: device records A (t=3), B (t=1) and C (t=2), with A already
     * stored, are saved as B then C. onComplete fires for B and for C, and onReadComplete fires
     * only for C.
     */
    internal fun saveBp2ProBpData(
        memberIds: List<Long>,
        data: Bp2BleFile,
        scene: SCENE?,
        deviceInfo: DeviceInfo,
        onComplete: (String) -> Unit,
        onReadComplete: (Any) -> Unit
    ) {
        viewModelScope.launch {
            if (BleControl.isBp3(model)) {
                val bpBleFileList = Bp3BpList(data.content).bpFileList
                LogUtils.d("设备的血压数据 $bpBleFileList")
                // An empty list, or no record for these members, returns without calling either
                // callback.
                if (bpBleFileList.isEmpty()) {
                    LogUtils.d("沒有BP文件")
                    return@launch
                }
                // A uid of -1 is kept alongside the given members.
                val memberBpBleFileList = bpBleFileList.filter { memberIds.contains(it.uid) || it.uid == -1L }
                if (memberBpBleFileList.isEmpty()) {
                    LogUtils.d("沒有该用户的BP文件")
                    return@launch
                }
                val bpDataList = repository.getBpDataByDeviceSnAndUserId(deviceInfo.deviceSn, LoginHelper.userId)
                val bpFileNameList = bpDataList.map {
                    it.fileName
                }
                val toSaveBpFileNameList = memberBpBleFileList.map { it.fileName }
                    .subtract(bpFileNameList.toSet())
                val toSaveBpDataList = memberBpBleFileList.filter { toSaveBpFileNameList.contains(it.fileName) }.sortedBy { it.timestamp.time }
                LogUtils.d("本地的血压数据bpFileNameList $bpFileNameList")
                LogUtils.d("toSaveBp $toSaveBpDataList")
                toSaveBpDataList.forEachIndexed { index: Int, file: Bp3BpList.BpRecord ->
                    val bpData = file.convertToBpData(deviceInfo, LoginHelper.userId, memberIds)
                    LogUtils.d(
                        "saveBp2ProMeasureData " + "bpData: " +
                                "$bpData"
                    )
                    // Each record is inserted and reported before the next, inside one coroutine,
                    // so an exception stops the remaining records.
                    repository.insertUploadBpData(bpData)
                    onComplete.invoke(bpData.fileName)
                    // onReadComplete fires once, with the record that sorts latest.
                    if (index == toSaveBpDataList.lastIndex) {
                        onReadComplete.invoke(bpData)
                    }
                    // Called after every saved record with its measure time and its duration as
                    // text.
                    requestBuried(deviceInfo, 4, Date(bpData.measureTime), "${bpData.measureDuration}")
                }
            } else {
                val bpBleFileList = LeBp2wBpList(data.content).bpFileList
                LogUtils.d("设备的血压数据 $bpBleFileList")
                if (bpBleFileList.isEmpty()) {
                    LogUtils.d("沒有BP文件")
                    return@launch
                }
                // Same member filter as the Bp3 branch, including uid -1.
                val memberBpBleFileList = bpBleFileList.filter { memberIds.contains(it.uid) || it.uid == -1L }
                if (memberBpBleFileList.isEmpty()) {
                    LogUtils.d("沒有该用户的BP文件")
                    return@launch
                }
                val bpDataList = repository.getBpDataByDeviceSnAndUserId(deviceInfo.deviceSn, LoginHelper.userId)
                val bpFileNameList = bpDataList.map {
                    it.fileName
                }
                val toSaveBpFileNameList = memberBpBleFileList.map { it.fileName }
                    .subtract(bpFileNameList.toSet())
                val toSaveBpDataList = memberBpBleFileList.filter { toSaveBpFileNameList.contains(it.fileName) }.sortedBy { it.timestamp.time }
                LogUtils.d("本地的血压数据bpFileNameList $bpFileNameList")
                LogUtils.d("toSaveBp $toSaveBpDataList")
                toSaveBpDataList.forEachIndexed { index: Int, file: LeBp2wBpList.BpRecord ->
                    val bpData = file.convertToBpData(deviceInfo, LoginHelper.userId, memberIds)
                    LogUtils.d(
                        "saveBp2ProMeasureData " + "bpData: " +
                                "$bpData"
                    )
                    repository.insertUploadBpData(bpData)
                    onComplete.invoke(bpData.fileName)
                    if (index == toSaveBpDataList.lastIndex) {
                        onReadComplete.invoke(bpData)
                    }
                    // Same per-record call as the Bp3 branch.
                    requestBuried(deviceInfo, 4, Date(bpData.measureTime), "${bpData.measureDuration}")
                }
            }
        }
    }

    override fun toUploadData(context: Context) {
        // Upload is handed to UploadECGWorker for the current user; nothing is awaited here.
        UploadECGWorker.run(context, LoginHelper.userId)
    }

    override fun clearMeasureCorrelation() {
        // Resets the shared oximetry, ECG and heart-rate state held by these controllers.
        OxiController.clear()
        EcgDataController.clear()
        HrTaskHelper.clearHrData()
        HrDataConst.clearHrTimer()
    }

    // region bp2proWrite
    override fun onStartWriteFile(totalFile: Int, scene: SCENE) {
        LogUtils.d("onStartWriteFile")
    }

    override fun onProgress(curFileIndex: Int, curFileProgress: Int, scene: SCENE) {
        // Only logs; no progress is shown from here.
        LogUtils.d("onStartWriteFile. progress = $curFileProgress")
    }

    override fun onBleWriteFileFinish(isSuccess: Boolean, scene: SCENE) {
        LogUtils.d("onBleWriteFileFinish, $scene")
        // Continues to the download and real-time step whatever isSuccess is, just as for an
        // unchanged CRC.
        toDownloadBleMeasureDataAfterSyncUser(scene)
    }

    override fun <T> toSaveWriteResult(model: Int, scene: SCENE, data: T, onComplete: () -> Unit) {
    }

    // endregion

    // region bp2proDownload
    override fun onBleDownloadFinish(isSuccess: Boolean, scene: SCENE, lastSavedFileName: String?) {
        // Runs the base handler first, then hides the loading view in every case.
        super.onBleDownloadFinish(isSuccess, scene, lastSavedFileName)
        showLoadingView(false)
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }
    // endregion


    fun syncBp2WifiDeviceForUser(appShareVM: AppShareViewModel) {
        // Removes the current device locally when the server's bound list no longer contains it.
        // Only device types 1, 95, 105, 106 and 107 are checked; any other type, or no current
        // device, returns at once.
        LogUtils.d("syncBp2WifiDeviceForUser")

        val d = device ?: return

        when (d.deviceType) {
            1, 95, 105, 106, 107 -> {
            }

            else -> {
                return
            }
        }

        launch({
            // 判断当前设备是否为云端存在绑定设备,不存在则移除本地数据
            val result = repository.getBoundDeviceList(LoginHelper.userId)
            // A null result or a response that is not Response.Success leaves the device in place.
            if (result == null) return@launch

            if (result is Response.Success) {
                val bindDeviceList = result.data as List<DeviceInfoRes>?
                if (bindDeviceList != null) {
                    // The device is deleted only when no bound entry matches both its serial
                    // number and its type.
                    val condition = bindDeviceList.filter {
                        it.deviceSn == d.deviceSn && it.deviceType == d.deviceType
                    }
                    if (condition.isEmpty()) {
                        localDeleteDeviceAndChangeCurDevice(appShareVM, d)
                    }
                }
            }
        }, SyncWifiErrorHandler())
    }

    /**
     * Picks the next current device by sorting the user's devices with
     * DeviceInfoCurrentComparator, dropping every entry with the removed device's serial number
     * and taking the first one, or null when none remain.
     */
    private fun localDeleteDeviceAndChangeCurDevice(
        appShareVM: AppShareViewModel,
        curDevice: DeviceInfo
    ) {
        LogUtils.d("localDeleteDeviceAndChangeCurDevice")
        viewModelScope.launch {
            val deviceInfoList = repository.queryDeviceInfoList(LoginHelper.userId)
            val deviceList = deviceInfoList.sortedWith(DeviceInfoCurrentComparator())
                .filter { it.deviceSn != curDevice.deviceSn }
            val nextDevice = if (deviceList.isNotEmpty()) {
                deviceList[0]
            } else {
                null
            }
            LogUtils.d("next Device = $nextDevice")
            // The new current device is stored before the old one is deleted from the repository.
            appShareVM.updateDBCurrentDevice(nextDevice)
            repository.deleteDevice(curDevice)
        }
    }

}
