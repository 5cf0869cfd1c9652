/*
 * Drives the Bluetooth side of the home screen. It reconnects the main device and any sub-devices,
 * and switches between live real-time data and history file download as the connection state or
 * bottom tab changes. Connection changes arrive in onBleStateChanged and tab changes in
 * onFragmentTabChanged. Both end in changeBleFileFetchState, which either turns off file reading
 * and restarts the real-time task, or waits one second, turns reading on and calls getBleFileList.
 * BleControl then reports back through the BleDownloadListener callbacks, which restart real-time
 * data, update the LiveData fields and close loading dialogs. Subclasses supply the stored file
 * names, the upload step and the jump to a detail screen.
 */
package com.evvelor.baselib.mvvm.home

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.BluetoothController
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ble.BleDownloadFileSizeUM
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.StatusBarUtils
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.availableBleModels
import com.evvelor.lpble.binding.BleBindListener
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.BleDownloadListener
import com.evvelor.lpble.download.SCENE
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBleHomeViewModel : BaseNewHomeViewModel(), BleBindListener, BleDownloadListener {

    /**
     * Holds the delayed fetch started in changeBleFileFetchState. Each call there cancels it
     * first, so quick tab switches leave only the latest file-list request pending.
     */
    private var getFileListJob: Job? = null

    /**
     * The result is passed unchanged to BleControl together with the scene whenever a file list is
     * requested. It may be null.
     */
    abstract suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>?


    /**
     * 读取历史数据的进度
     */
    val bleDownloadCurProgress by lazy { MutableLiveData<Int>().apply { value = 0 }}
    /**
     * Starts as true and is posted true again when a download finishes for a scene whose
     * hasProgress is set.
     */
    val dismissDownloadProgress by lazy { MutableLiveData<Boolean>().apply { value = true }}
    /**
     * This field and bleDownloadCurIndex are written only by onProgress, and only while
     * bleDownloadProgressSwitch is on.
     */
    var bleDownloadTotalSize = 0
    var bleDownloadCurIndex = 0
    /**
     * resetBleDownloadOverData resets this to null on the main thread. Nothing in this class sets
     * a non-null list.
     */
    val bleDownloadOverData: MutableLiveData<List<BleDownloadFileSizeUM>> by lazy { MutableLiveData<List<BleDownloadFileSizeUM>>() }


    /**
     * Called by onBleDownloadFinish with the last saved file name, only when the scene's
     * jumpLastData is set.
     */
    abstract fun jumpToDetailOnBleDownloadFinish(fileName: String)

    var configEvent: InterfaceEvent? = null

    /**
     * 重连逻辑
     */
    override fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModels: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect : Boolean,
        doWith : () -> Unit
    ) {
        LogUtils.d("model = $model, connected = ${LpBleUtil.isBleConnected(model)}, connecting = ${LpBleUtil.isBleConnecting(model)}")
        LogUtils.d("model = $model, scanning = ${LpBleUtil.isScanning()}，needAutoReconnect = $needAutoReconnect")
        // Takes the single-device path when there are no sub-devices or no sub-models. Otherwise
        // reconnectWithMulti handles the main device and every sub-device together.
        if (subDevices.isNullOrEmpty() || subModels.isEmpty()){
            LogUtils.d("设备重连")
            // A connect or scan is already under way, so doWith runs and no second reconnect is
            // started.
            if (LpBleUtil.isBleConnecting(model) == true || LpBleUtil.isScanning()) {
                doWith()
                return
            }
            // When needAutoReconnect is false, or permission is not granted, nothing is started
            // and doWith is not called.
            if (needAutoReconnect){
                checkBlePermissionAndAdapter(activity, LpBleUtil.isIBeaconModel(model)) { granted ->
                    if (granted) {
                        // If a scan is running at this point, an automatic attempt only clears
                        // controller state and skips the reconnect. A user click (clickReconnect)
                        // goes past this check and reconnects anyway.
                        if (LpBleUtil.isScanning() && !clickReconnect){
                            // 手机还未蓝牙扫描 此时连接失败  或者 其他模块正在扫描时
                            BluetoothController.clear()
                            doWith()
                            return@checkBlePermissionAndAdapter
                        }
                        LpBleUtil.reconnect(model,device.deviceName,device.mac)
                        doWith()

                    }
                }
            }

        }else{
            LogUtils.d("多设备重连")
            reconnectWithMulti(model, subModels, activity, device, subDevices, needAutoReconnect, clickReconnect, doWith)
        }
    }

    private fun reconnectWithMulti(model:Int,subModels: List<Int>, activity: FragmentActivity, device: DeviceInfo, subDevices: Map<Int, SubDeviceInfo>, needAutoReconnect: Boolean, clickReconnect: Boolean, doWith: () -> Unit) {
        LogUtils.d("reconnectWithMulti...")
        // Already connected: returns without calling doWith.
        if ( (LpBleUtil.isBleConnected(model) && LpBleUtil.isBleConnected(subModels.toIntArray()))){
            return
        }
        // Both checks must be true to skip. If only the main model or only the sub-models report
        // connecting, a full multi reconnect is still attempted.
        if (LpBleUtil.isBleConnecting(model) == true && LpBleUtil.isBleConnecting(subModels.toIntArray())){
            doWith()
            return
        }
        if (needAutoReconnect){
            // The iBeacon flag passed to the permission check is true if the main model or the
            // sub-model check reports an iBeacon model.
            checkBlePermissionAndAdapter(activity, LpBleUtil.isIBeaconModel(model) || LpBleUtil.hasIBeaconModel(subModels.toIntArray())) { granted ->
                if (granted) {
                    if (LpBleUtil.isScanning() && !clickReconnect){
                        // 手机还未蓝牙扫描 此时连接失败  或者 其他模块正在扫描时
                        BluetoothController.clear()
                        doWith()
                        return@checkBlePermissionAndAdapter
                    }
                    // Builds three parallel arrays with the main device first. For example, main
                    // model 5 with sub-devices A and B gives names [main, A, B] and macs [main
                    // mac, A mac, B mac]. Names and macs come from the same map iteration.
                    LpBleUtil.reconnectMulti(intArrayOf(model).plus(subModels), arrayOf(device.deviceName).plus(subDevices.values.map { it.deviceName }), arrayOf(device.mac).plus(subDevices.values.map { it.mac }))
                    doWith()
                }
            }
        }
    }

    /**
     * 蓝牙连接状态变化
     */
    open fun onBleStateChanged(connectMap: Map<Int, Boolean>) {
        LogUtils.d("onBleStateChanged: $connectMap, model = $model, subModel = $subModels" )
        // Stored before the dispatch so that onFragmentTabChanged and changeBleFileFetchState
        // later read the newest state.
        bleConnected = connectMap
        // A model with no entry in the map triggers no callback. Each sub-model with an entry
        // triggers its own callback, so several sub-models repeat startRtTask for the whole
        // sub-model list.
        bleConnected[model]?.let {
            if (it) {
                onConnectedByMainDevice()
            } else {
                onDisconnectedByMainDevice()
            }
        }

        subModels.forEach { subModel ->
            bleConnected[subModel]?.let {
                if (it) {
                    onConnectedBySubDevice()
                } else {
                    onDisconnectedBySubDevice()
                }
            }
        }
    }

    /**
     * 主设备连接或断开
     */
    open fun onConnectedByMainDevice() {
        // On connect, the current tab decides what happens. History starts the delayed file fetch,
        // Dashboard turns fetching off and starts real-time data, and other tabs do nothing.
        when (BaseApplication.curFragmentName) {
            FragmentName.HISTORY -> {
                changeBleFileFetchState(true)
            }
            FragmentName.DASHBOARD -> {
                changeBleFileFetchState(false)
                BleControl.startRtTask(intArrayOf(model).availableBleModels())
            }
            else->{}
        }
    }

    /**
     * The order matters here. changeBleFileFetchState(false) restarts real-time data for all
     * models, and stopRtTask afterwards stops it again for the main model before any running
     * download is ended.
     */
    open fun onDisconnectedByMainDevice() {
        changeBleFileFetchState(false)
        resetBleDownloadOverData()
        BleControl.stopRtTask(intArrayOf(model))
        // 关闭下载
        BleControl.finisBleFileDownload(model, false)
    }

    /**
     * 子设备连接或断开
     */
    private fun onConnectedBySubDevice() {
        // Clears the previous download result before real-time data for all sub-models starts.
        resetBleDownloadOverData()
        BleControl.startRtTask(subModels.toIntArray())
    }

    private fun onDisconnectedBySubDevice() {
        BleControl.stopRtTask(subModels.toIntArray())
    }

    /**
     * 底部tab切换监听
     */
    override fun onFragmentTabChanged(activity: FragmentActivity, curFragmentIndex: Int, curFragmentName: FragmentName) {
        LogUtils.d("curFragmentIndex=$curFragmentIndex  bleConnected=$bleConnected")
            when (curFragmentName) {
                FragmentName.HISTORY -> {
                    // 首先判断当前连接状态
                    bleConnected[model]?.let {
                        if (it) {
                            // 取消实时数据显示
                            val intArray = intArrayOf(model).plus(subModels)
                            BleControl.stopRtTask(intArray.availableBleModels())
                            changeBleFileFetchState(true)
                        }
                    }

                }
                else -> {
                    // Leaving History always turns reading off, which restarts real-time data.
                    // Dashboard then starts it again only when model is non-zero.
                    changeBleFileFetchState(false)
                    when (curFragmentName) {
                        FragmentName.DASHBOARD -> {
                            if (model != 0) {
                                val intArray = intArrayOf(model).plus(subModels)
                                BleControl.startRtTask(intArray.availableBleModels())
                            }
                        }
                        else->{}
                    }


                }
        }
    }

    /**
     * 从设备获取数据
     */
    open suspend fun getBleFileList(scene: SCENE = SCENE.HISTORY, fetchDataType: List<Int>? = null, isClickAction: Boolean = false) {
        LogUtils.d("enter getBleFileList...connect = $bleConnected")
        // Decides whether onProgress will update the progress fields for this request.
        bleDownloadProgressSwitch = scene.hasProgress
        when (scene) {
            SCENE.HISTORY, SCENE.HISTORY_SING-> {
                // History scenes honour the read-file flag. If it was turned off during the
                // one-second wait (for example, the tab changed), real-time data resumes instead
                // of a fetch. Other scenes force the flag on.
                if (!BleControl.getReadFileEnable(model)) {
                    LogUtils.d("model =  $model read file disable ")
                    val intArray = intArrayOf(model).plus(subModels)
                    BleControl.startRtTask(intArray.availableBleModels())
                    return
                }
            }

            else -> BleControl.setReadFileEnable(model, true)
        }
        // A null fetchDataType becomes an empty list. The implementation here does not use it.
        startBleControlGetFile(scene, fetchDataType ?: emptyList(), isClickAction)
    }

    /**
     * 通知Lp-ble读取历史数据, 获取数据文件名
     */
    open suspend fun startBleControlGetFile(scene: SCENE, fetchDataType: List<Int>, isClickAction: Boolean){
        // The only difference between the two paths is which BleControl entry point is used: the
        // click variant or the normal one.
        if (!isClickAction) {
            BleControl.startGetBleFileList(model, dbAllMeasureDataFileNames(), scene)
        } else {
            BleControl.startGetBleFileListByClick(model, dbAllMeasureDataFileNames(), scene)
        }
    }


    /**
     * 控制ble文件读取的开关及协程切换逻辑
     */
    fun changeBleFileFetchState(needFetch: Boolean) {
        LogUtils.d("enter changeBleFileFetchState， needFetch = $needFetch")
        // 取消前一次的getFileList
        getFileListJob?.let {
            it.cancel()
            LogUtils.d("取消前一次job getFileListJob")
        }
        if (!needFetch) {
            // 如果无需获取文件列表，则关闭允许读文件
            BleControl.setReadFileEnable(model, false)
            LogUtils.d("read file enable = false")
            // 重新开启实时数据显示
            val intArray = intArrayOf(model).plus(subModels)
            BleControl.startRtTask(intArray.availableBleModels())
            return
        }
        // Registers this view model as the download listener only when the main device is
        // connected and the first loader has no command listener yet.
        if (model != 0 && bleConnected[model] == true) {
            val ble = BleControl.bleFileLoaderList[0]
            if (ble?.bleCmdListener == null) {
                BleControl.setBleDownloadListener(model, this)
            }
        }

        // 如果需要获取文件列表，则延迟后请求文件列表
        // 开启延时协程
        getFileListJob = viewModelScope.launch(Dispatchers.IO) {
            LogUtils.d("开始计时停留， 准备getFile")
            delay(1000L)
            if (BaseApplication.curFragmentName.readFileEnable) {
                BleControl.setReadFileEnable(model, true)
                LogUtils.d("开始getFile")
                resetBleDownloadOverData()
                getBleFileList()
            }
        }
    }

    override fun onBleFileEmpty(scene: SCENE) {
        // Closes the loading dialog on the main thread, only for scenes that showed one in
        // onStartReadFileList.
        if (scene.hasLoading){
            viewModelScope.launch(Dispatchers.Main) {
                DialogUtils.closeGlobalLoading()
            }
        }
        LogUtils.d("enter onBleFileEmpty")
        LogUtils.d("onBleFileEmpty  on_history_refreshed  true")
        // Tells listeners of the on_history_refreshed key that the refresh ended with nothing to
        // read.
        LiveEventBus.get<Boolean>("on_history_refreshed").post(true)
        // 重新开启实时数据显示
        val intArray = intArrayOf(model).plus(subModels)
        BleControl.startRtTask(intArray.availableBleModels())
    }

    override fun onStartReadFileList(scene: SCENE) {
        LogUtils.d("onStartReadFileList....scene = $scene")
        if (scene.hasLoading) {
            LogUtils.d("读文件 显示loading")
            viewModelScope.launch(Dispatchers.Main) {
                val curActivity = ActivityManager.getInstance().currentActivity()
                DialogUtils.showGlobalLoading(curActivity, "" ,StatusBarUtils.isLightStatusBars(curActivity))
            }
        }
    }

    override fun onStartReadFile(totalFile: Int) {
        LogUtils.d("enter onStartReadFile $totalFile")
    }

    override fun onProgress(curFileIndex: Int, totalFile: Int, curFileProgress: Int) {
        LogUtils.d("enter onProgress, =$curFileProgress, curFileIndex = $curFileIndex, totalFile = $totalFile")
        // With the switch off, the progress fields keep their previous values.
        if (!bleDownloadProgressSwitch) {
            return
        }
         bleDownloadTotalSize =totalFile
         bleDownloadCurIndex = curFileIndex
        bleDownloadCurProgress.value = curFileProgress
    }


    override fun onBleDownloadFinish(isSuccess: Boolean, scene: SCENE, lastSavedFileName: String?) {
        LogUtils.d("onBleDownloadFinish, scene = $scene, lastSavedFileName= $lastSavedFileName ")
        // Real-time data resumes at once, while the upload runs 2000 ms later in viewModelScope.
        BleControl.startRtTask(intArrayOf(model).plus(subModels).availableBleModels())
        viewModelScope.launch {
            delay(2000)
            toUploadData(BaseApplication.context)
            LogUtils.d("toUploadData")
        }
        if (scene.hasProgress) {
            dismissDownloadProgress.postValue(true)
        }
        if (scene.hasLoading) {
            // When jumpLastData is set, the loading dialog closes 1000 ms later, while the jump to
            // the detail screen below happens at once.
            viewModelScope.launch(Dispatchers.Main) {
                if (scene.jumpLastData) {
                    delay(1000)
                }
                DialogUtils.closeGlobalLoading()
            }
        }
        // No jump happens when no file name was saved.
        if (scene.jumpLastData && lastSavedFileName != null){
            jumpToDetailOnBleDownloadFinish(lastSavedFileName)
        }
    }

    override fun onFileListCallBackSuccess(readFileEnable:Boolean,isDownloading: Boolean, fileList: Any?) {
        viewModelScope.launch {
            // Only the other branch does any work here: real-time data restarts when reading is
            // disabled or a download is running.
            if (readFileEnable && !isDownloading) {
               if (model != 91) {
                   LogUtils.d("onFileListCallBackSuccess")
               }
            }else{
                // 重新开启实时数据显示
                val intArray = intArrayOf(model).plus(subModels)
                BleControl.startRtTask(intArray.availableBleModels())
            }

        }
    }

    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {
        // The upgrade check runs only while the main model is connected and a device is given.
        if (LpBleUtil.isBleConnected(model)) {
            if (device != null) {
                checkUpgradeInfo(device)
            } else {
                LogUtils.d("device == null")
            }
        }
    }

    override fun onReceiveCmdResBytes(model: Int, resData: ResponseBytes) {
        if (LoginHelper.getUserId()== "97666" || LoginHelper.getUserId()=="14335") {
            FirebaseUtil.saveCmdResData(this::class.java,model, resData)
        }
    }

    override fun onBleAdapterDisable(address: String?) {
        // 主设备和子设备都需要断开连接
        LpBleUtil.disconnect(model,true)
        LpBleUtil.disconnect(subModels.toIntArray(),true)
    }


    abstract fun toUploadData(context: Context)

    /**
     * Empty by default; subclasses may override it.
     */
    open fun userMatchFinish(success:Boolean){}

    /**
     * 重置全局下载进度数据
     */
    fun resetBleDownloadOverData(){
        LogUtils.d("resetBleDownloadOverData")
        // Posted to the main thread because it is also called from the IO coroutine in
        // changeBleFileFetchState.
        viewModelScope.launch(Dispatchers.Main) {
            bleDownloadOverData.value = null
        }
    }
}
