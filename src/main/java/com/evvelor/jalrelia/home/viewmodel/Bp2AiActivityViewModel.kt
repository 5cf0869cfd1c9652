/*
 * Runs the home screen's Bluetooth flow for blood-pressure devices, building on the shared BLE
 * home view model and receiving both file-write and file-download callbacks. For a connected model
 * 52 it starts a user sync with a CRC of the server user list, and the empty-user and CRC-changed
 * callbacks write that list to the device. File-list reads for model 52 are refused while a write
 * is running. Device info is saved only after onReceiveDeviceConfig has stored configEvent, and
 * measurements are handed to shared save tasks in viewModelScope. It also drops the current device
 * locally when the server no longer lists it as bound, and makes another device current.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToDbBpwConfig
import com.evvelor.baselib.mapper.ble2db.convertToDbConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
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
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.BpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class Bp2AiActivityViewModel : BaseBleHomeViewModel(), BpwWriteListener, Bp2ProBleDownloadListener{

    /**
     * Lazily created; the first read of _bp2Config or bp2Config also launches initBp2Config, so
     * the device-info collector starts only once something reads the config.
     */
    internal val _bp2Config by lazy {
        MediatorLiveData<BpConfig>().also {
            initBp2Config()
        }
    }
    val bp2Config: LiveData<BpConfig>
        get() = _bp2Config

    var avgMeasureMode = 0

    val lastBleData: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Runs initBp2ConfigCollector for each current-device value emitted for the logged-in user;
     * collectLatest cancels a still-running collector when a newer value arrives. The collection
     * lasts as long as viewModelScope, so each extra call adds another collector.
     */
    fun initBp2Config() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest {
                initBp2ConfigCollector(this@Bp2AiActivityViewModel, it)
            }
        }
    }

    /**
     * BLE链接状态改变
     * @param connectMap
     */
    override fun onBleStateChanged(connectMap: Map<Int, Boolean>) {
        // A connected model 52 takes its own path and skips the base handling: it builds a CRC
        // over the server user list and, 9000 ms later, starts the user sync in the
        // RECONNECTED_BLE scene. A disconnect, or any other model, goes to super.
        if (connectMap[model] == true && model == 52) {
            viewModelScope.launch {
                val list = BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context)
                val fileListCRC = LpBleUtil.getFileListCRC(6, list)
                delay(9000)
                BleControl.startSyncUser(model, LoginHelper.userId, fileListCRC, SCENE.RECONNECTED_BLE)
            }
            return
        }
        super.onBleStateChanged(connectMap)
    }

    /**
     * 获取主机文件
     * @param scene
     */
    override suspend fun startBleControlGetFile(scene: SCENE, fetchDataType: List<Int>, isClickAction: Boolean) {
        if (model == 52) {
            //bp2pro 正在写主机文件时，不读文件
            if (BleControl.getWriteFileEnable(model)){
               LogUtils.d("model =$model. 正在写文件，不能读文件")
                return
            }
            // The read is launched, not awaited, so this suspend function returns before the
            // request is sent. It gathers the member ids of the logged-in user's server users, the
            // type list and the user-list CRC, waits 5000 ms, then requests the file list with
            // SCENE.HISTORY whatever scene was passed, along with the file names already in the
            // database.
            viewModelScope.launch {
                val curMember = repository.getServerUserData(LoginHelper.userId)
                val curMembers = curMember.map { it.memberId }
                val typeList = listOf(2, 1, 6)
                val fileListCRC = LpBleUtil.getFileListCRC(6, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context))
                delay(5000)
                BleControl.startGetBp2ProFileList(model, LoginHelper.userId, curMembers.toMutableList(), typeList.toMutableList(), dbAllMeasureDataFileNames(), SCENE.HISTORY, fileListCRC)
            }
        } else {
            // Other models get the plain file-list request with the stored file names, which are
            // null when no device is set.
            BleControl.startGetBleFileList(model, dbAllMeasureDataFileNames())
        }

    }

    /**
     * Collects the file names of stored ECG records and then BP records for the current device
     * serial and logged-in user; for example two ECG files and one BP file give a three-name list
     * with the ECG names first. Duplicates are kept, and the result is null when device is null.
     */
    override suspend fun dbAllMeasureDataFileNames(): List<String>? {
        val deviceInfo = device
        if (deviceInfo != null) {
            val ecgs = repository.getEcgDataByDeviceSnAndUserId(deviceInfo.deviceSn,LoginHelper.userId)
            val eFileNames = ecgs.map {
                it.fileName
            }
            val bpws = repository.getBpDataByDeviceSnAndUserId(deviceInfo.deviceSn,LoginHelper.userId)
            val bpFileNames = bpws.map {
                it.fileName
            }
            val fileNames = eFileNames.toMutableList()
            fileNames.addAll(bpFileNames.toMutableList())
            return fileNames
        } else {
            LogUtils.d("device == null")
            return null
        }
    }

    override fun setDashboardFragment(model: Int): Fragment {
        return BeNewDashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("configEvent ${configEvent?.data}")
        // Nothing is saved unless onReceiveDeviceConfig has already stored a config event and a
        // current device exists, so the config must arrive before the device info.
        configEvent?.let {
            device?.run {
                val deviceInfo: DeviceInfo
                val dbConfig: BpConfig
                val deviceType = DeviceTools.modelToDeviceType(model)
                // Models for which isBP2Wifi is true need event.data to be a LepuDevice, the
                // others a Bp2DeviceInfo, and the stored config event must carry a Bp2Config; any
                // other type throws a ClassCastException here.
                if (BleControl.isBP2Wifi(model)) {
                    val wifiDevice = (event.data as LepuDevice)
                    deviceInfo = convertToDeviceInfo(
                        wifiDevice,
                        deviceType,
                        this.deviceName, this.mac,LoginHelper.userId)
                    dbConfig = convertToDbBpwConfig(
                        (it.data as Bp2Config),
                        this.deviceName, this.mac, wifiDevice
                    )
                } else {
                    val bpDeviceInfo = (event.data as Bp2DeviceInfo)
                    deviceInfo = convertToDeviceInfo(
                        bpDeviceInfo,
                        deviceType,
                        this.deviceName, this.mac,LoginHelper.userId)
                    dbConfig = convertToDbConfig(
                        (it.data as Bp2Config),
                        this.deviceName, this.mac, (bpDeviceInfo)
                    )
                }
                // The new record is marked current before it is saved.
                deviceInfo.current = true
                viewModelScope.launch {
                    // The save runs on the IO dispatcher; the log after it runs back on
                    // viewModelScope's main dispatcher once the save returns.
                    withContext(Dispatchers.IO) {
                        onReceiveDeviceInfoSave(this@Bp2AiActivityViewModel, deviceInfo,dbConfig)
                    }
                    LogUtils.d("device updated...." + this@Bp2AiActivityViewModel.device + " config=" + _bp2Config.value)
                }
            }
        }

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("configEvent ${configEvent?.data}")
        // Only stores the event; onReceiveDeviceInfo reads it later to build the database config.
        configEvent = event
    }

    override fun onDeviceUserEmpty(scene: SCENE) {
        viewModelScope.launch {
            // When the device reports no users, the converted server user list is written to it in
            // the same scene.
            BleControl.startWritFile(model,  BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context),
                scene)
        }
    }

    override fun onUserCrcNotChanged(scene: SCENE) {
        LogUtils.d("onUserCrcNotChanged, scene: $scene")
    }

    override fun onUserCrcChanged(isDifferentUserId: Boolean, scene: SCENE) {
        LogUtils.d("onUserCrcChanged, isDifferentUserId = $isDifferentUserId, scene = $scene")
        viewModelScope.launch {
            // Same write as onDeviceUserEmpty, done whenever the CRC differs, whether or not the
            // user id changed.
            BleControl.startWritFile(model,  BleControlHelper.getMax10ServerUser().convertToBp2wUserList(BaseApplication.context),
                scene)
        }
    }

    override fun <T> toSaveWriteResult(
        model: Int,
        scene: SCENE,
        data: T,
        onComplete: () -> Unit
    ) {

    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
        LogUtils.d("保存主机下载的文件")
        // Hands the downloaded data to toSaveMeasureDataTask in viewModelScope; onComplete is
        // passed straight through.
        viewModelScope.launch {
            toSaveMeasureDataTask(model, this@Bp2AiActivityViewModel, data, scene, onComplete)
        }
    }

    fun <T> saveData(model: Int, data: T, userData: UserData, onComplete: (String) -> Unit) {
        // With no current device this only logs; otherwise the save runs in viewModelScope for the
        // given user.
        device?.let {
            viewModelScope.launch {
                saveDataTask(data, it, userData, this@Bp2AiActivityViewModel, onComplete)
            }
        } ?: run {
            LogUtils.d("cur device is null")
        }
    }

    fun saveReadData(data: Bp2BleFile, onComplete: (Any) -> Unit){
        viewModelScope.launch {
            // Takes only the first emission of the current member. When no user is logged in the
            // save goes ahead even if that member is null; when logged in, a null member only logs
            // and nothing is saved.
            val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
            if (!LoginHelper.hasLogin()) {
                saveData(data, curMember, onComplete)
            }else{
                curMember?.run {
                    saveData(data, curMember, onComplete)
                } ?: run {
                    LogUtils.d("cur member is null")
                }
            }

        }
    }
    private fun saveData(data: Bp2BleFile, userData: UserData?, onComplete: (Any) -> Unit){
        // Same device check as the public saveData, but the user may be null and the Bp2Pro save
        // task is used.
        device?.let {
            viewModelScope.launch {
                saveBp2ProDataTask(data, it, userData, this@Bp2AiActivityViewModel, onComplete)
            }
        } ?: run {
            LogUtils.d("cur device is null")
        }

    }

    fun <T> saveBp2ProMeasureData(memberIds: List<Long>, data: T, scene: SCENE, onComplete: (String) -> Unit){
        LogUtils.d("saveBp2ProMeasureData, device = $device, memberIds= $memberIds, data = $data")
        // Unlike the other save helpers, a null device returns silently without a log.
        device?.let { itDevice ->
            viewModelScope.launch {
                saveBp2ProMeasureDataTask(data, itDevice, memberIds, this@Bp2AiActivityViewModel, onComplete, scene)
            }
        }

    }

    override fun toUploadData(context: Context) {
        UploadECGWorker.run(context, LoginHelper.userId)
    }

    /**
     * Resets the oximetry, ECG and heart-rate state held in these objects, including the
     * heart-rate timer.
     */
    override fun clearMeasureCorrelation() {
        OxiController.clear()
        EcgDataController.clear()
        HrTaskHelper.clearHrData()
        HrDataConst.clearHrTimer()
    }

    override fun onStartWriteFile(totalFile: Int, scene: SCENE) {
        LogUtils.d("onStartWriteFile")
    }

    override fun onProgress(curFileIndex: Int, curFileProgress: Int, scene: SCENE) {
        LogUtils.d("onStartWriteFile. progress = $curFileProgress")
    }

    override fun onBleWriteFileFinish(isSuccess: Boolean, scene: SCENE) {
        // Runs onBleWriteFileFinishTask whether the write succeeded or failed; isSuccess is not
        // checked here.
        viewModelScope.launch {
            onBleWriteFileFinishTask()
        }

    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    override fun onBleDownloadFinish(isSuccess: Boolean, scene: SCENE, lastSavedFileName: String?) {
        // Base handling runs first, then the loading view is hidden whatever isSuccess is.
        super.onBleDownloadFinish(isSuccess, scene, lastSavedFileName)
        showLoadingView(false)
    }

    fun syncBp2WifiDeviceForUser(appShareVM: AppShareViewModel) {
        LogUtils.d("syncBp2WifiDeviceForUser")

        device?.let {
            // 只处理设备类型 1 和 95
            if (it.deviceType == 1 || it.deviceType == 95) {
                // Asks the server for the user's bound devices; a null result or a non-success
                // response ends the check with no change.
                viewModelScope.launch {
                    val result = (repository.getBoundDeviceList(LoginHelper.userId))
                        ?: return@launch
                    if (result is Response.Success) {
                        val boundSn = result.data?.filter { deviceRes ->
                            deviceRes.deviceSn == it.deviceSn
                        }

                        // Deletion happens only when the server returned a list and none of its
                        // entries has the current serial; a null data list leaves the device in
                        // place.
                        if (boundSn != null && boundSn.isEmpty()) {
                            localDeleteDeviceAndChangeCurDevice(appShareVM, it)
                        }
                    }
                }
            }
        }
    }

    private fun localDeleteDeviceAndChangeCurDevice(appShareVM: AppShareViewModel, curDevice: DeviceInfo) {
        LogUtils.d("localDeleteDeviceAndChangeCurDevice")
        viewModelScope.launch {
            repository.queryDeviceInfoList(LoginHelper.userId)?.let {
                // The user's devices are sorted with localDeleteDeviceComparator and the current
                // serial is removed; the first remaining one becomes the next device, or null when
                // none is left.
                val dev = it.sortedWith(localDeleteDeviceComparator()).filter { device ->
                     device.deviceSn != curDevice.deviceSn
                 }
             val nextDevice = try {
                 dev.get(0)
             } catch (e: Exception) {
                 null
             }

                LogUtils.d("next Device = $nextDevice")
                // The current device is switched before the old record is deleted, and the update
                // is made even when nextDevice is null.
                appShareVM.updateDBCurrentDevice(nextDevice)

                repository.deleteDevice(curDevice)
            }
        }
    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo, event: InterfaceEvent
    ) {

    }

}
