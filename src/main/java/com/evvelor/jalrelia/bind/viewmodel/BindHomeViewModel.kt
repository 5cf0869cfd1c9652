/*
 * Scans for supported BLE devices, connects to the one the user picks, checks whether it may be
 * bound, saves it to the local database and server, then leaves the bind screen. The LiveData
 * flags drive the screen: `_deviceBleConnecting` blocks repeat connects and marks a 30 s timeout.
 * `_toConnectBluetooth` holds the device being bound; `saveFail` and `toDisconnectBle` clear it,
 * and `changeDevice` stops when it is clear. The usual order is `startBleScanning`,
 * `checkBindEnable`, `toConnectDevice`, `saveAndEnterDevice`, and then `onBindFinish` through
 * `changeDevice`.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.data.device.DeviceBindInfoRes
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.isRemoteDevice
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.bind.dialog.VentilatorBindPopup
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun String.getSWVersion(): String {
    // Turns a digit string such as "010203" into "1.2.3"; a string that already contains "." is returned unchanged
    var softVer = ""

    // Any string with a dot, such as "1.2", is returned as it is; otherwise each two-digit pair is
    // read as a number, so a non-digit pair makes `toInt` throw NumberFormatException.
    if (this.contains(".")) {
        softVer = this
    } else {
        // A one-character string skips every branch and gives "", and "0102" gives "1.2".
        if (this.length > 1) {
            softVer += this.substring(0, 2).toInt().toString() //major
        }
        if (this.length > 3) {
            softVer += "." + this.substring(2, 4).toInt()     //minor
        }
        if (this.length > 5) {
            val r =  this.substring(4, 6).toInt()
            // A zero release pair is dropped, so "010200" gives "1.2", not "1.2.0".
            if(r > 0) softVer += "." + r       //release
        }
    }
    return softVer
}

class BindHomeViewModel : BaseViewModel() {

    /**
     * Stays -1 unless a caller sets it; `onBindFinish` compares it with 10007 to return a result
     * instead of navigating.
     */
    var enterReqCode = -1        //从哪里进入该页面

    ////////////////////////////////////////////
    /////////BLE Connect////////////////////////
    //////////////////////////////////////////
    var configEvent: InterfaceEvent? = null
    /**
     * Also works as a guard. `toConnectDevice` refuses to start while it is true, and its 30 s
     * check counts a still-true value as a timeout. `onBindFinish`, `toDisconnectBle`, `saveFail`
     * and a ventilator bind success set it back to false.
     */
    val _deviceBleConnecting = MutableLiveData<Boolean>()   //正在连接BLE
    var deviceBleBinding: LiveData<Boolean> = _deviceBleConnecting
    var deviceBleConnected = false

    /**
     * Starts as an empty list, so the 15 s check in `refreshShowScanAgain` sees "no devices" until
     * something is added.
     */
    val _bluetoothList = MutableLiveData<MutableList<Bluetooth>>().apply { value = arrayListOf() }
    var bluetoothList: LiveData<MutableList<Bluetooth>> = _bluetoothList

    /**
     * The device being bound; null means no bind is in progress, and `changeDevice` gives up when
     * it finds null.
     */
    val _toConnectBluetooth = MutableLiveData<Bluetooth?>()
    var toConnectBluetooth: LiveData<Bluetooth?> = _toConnectBluetooth

    /**
     * Both scan flags start as null rather than false, so neither state is set before the first
     * scan.
     */
    val _showScanAgain = MutableLiveData<Boolean>().apply { value = null }
    val showScanAgain: LiveData<Boolean> = _showScanAgain
    val _showScanAnima = MutableLiveData<Boolean>().apply { value = null }
    val showScanAnima: LiveData<Boolean> = _showScanAnima

    /**
     * Sent unchanged with the home navigation and as the "data_1" result extra.
     */
    var ckproBleMode = -1

    /**
     * `lateinit`, so `refreshShowScanAgain` checks `isInitialized` before cancelling it the first
     * time.
     */
    lateinit var job: Job

    /**
     * Sets the connecting flag back to false and stops scanning, then takes the first branch that
     * matches: cancel, then skip, then the 10007 entry code, then default navigation. For example,
     * `isCancel = true` with `isSkip = true` only finishes with RESULT_CANCELED.
     */
    fun onBindFinish(
        activity: Activity,
        isSkip: Boolean = false,
        isCancel: Boolean = false,
        deviceInfo: DeviceInfo? = null
    ) {
        _deviceBleConnecting.value = false
        LpBleUtil.stopScan()
        LogUtils.d("enterReqCode = $enterReqCode")

        when {
            isCancel -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            isSkip -> {
                AppNavigateUtil.navigateToHomeActivity(activity, 20002)
            }
            // Here the bind screen finishes and hands the device and mode back to the activity
            // that opened it, instead of starting home navigation.
            enterReqCode == 10007 -> {
                val intent = Intent()
                intent.putExtra("type", 20003)
                intent.putExtra("data", deviceInfo)
                intent.putExtra("data_1", ckproBleMode)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                AppNavigateUtil.navigateToHomeActivity(
                    activity,
                    20003,
                    ckproBleMode
                )
            }
        }

    }

    /**
     * Checks whether a HomeActivity is tracked by ActivityManager. If one is, it only finishes
     * with RESULT_CANCELED; if not, it navigates home like the default branch of `onBindFinish`.
     */
    fun onBindFinishWithSetting(activity: Activity) {
        _deviceBleConnecting.value = false
        LpBleUtil.stopScan()
        LogUtils.d("enterReqCode = $enterReqCode")

        when {
            ActivityManager.getInstance().getActivity(HomeActivity::class.java) != null -> {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                AppNavigateUtil.navigateToHomeActivity(
                    activity,
                    20003,
                    ckproBleMode
                )
            }
        }

    }

    /**
     * The scan starts only when the permission and adapter check passes; if it fails, no flag
     * changes. `hasIBeacon` is passed to that check.
     */
    fun startBleScanning(activity: FragmentActivity) {
        LogUtils.d("startBleScanning")
        val hasIBeacon = LpBleUtil.containsIBeaconModel(DeviceTools.APP_SUPPORT_DEVICE_MODEL)
        checkBlePermissionAndAdapter(activity, hasIBeacon) { pass: Boolean ->
            if (pass) {
                LpBleUtil.startScan(DeviceTools.APP_SUPPORT_DEVICE_MODEL)
                _showScanAnima.value = true
                // Starts the 15 s "no device found" timer for this scan.
                refreshShowScanAgain(false)
            }
        }
    }

    /**
     * Any pending timer is cancelled first, so only one runs and each new scan starts a fresh 15 s
     * count. With `isCancel` true it only hides the retry prompt if it is showing, and starts no
     * timer.
     */
    fun refreshShowScanAgain(isCancel: Boolean) {
        if (::job.isInitialized && !job.isCancelled) {
            job.cancel()
        }
        if (isCancel) {
            if (_showScanAgain.value == true) {
                _showScanAgain.value = false
            }
            return
        }
        // Runs on Dispatchers.IO, so the flags are changed with `postValue`, not `setValue`.
        job = viewModelScope.launch(Dispatchers.IO) {
            delay(15000L)
            // If the list is still null or empty after 15000 ms, the retry prompt appears and the
            // scan animation stops.
            if (bluetoothList.value.isNullOrEmpty()) {
                _showScanAgain.postValue(true)
                _showScanAnima.postValue(false)
            }
        }
    }

    fun toConnectDevice(
        context: FragmentActivity,
        model: Int,
        b: Bluetooth,
        appShareVM: AppShareViewModel
    ) {
        // `_deviceBleConnecting` being true means a connect is already running, so a second tap is
        // dropped.
        if (_deviceBleConnecting.value == true) {
            //拦截重复操作
            LogUtils.d("已经在连接，此处拦截")
            return
        }
        // Set to true before the coroutine starts, so a tap made while the coroutine is starting
        // is also blocked.
        _deviceBleConnecting.value = true
        LogUtils.d("toConnectDevice b = $b, appCur = ${appShareVM.curDevice.value}, model = ${appShareVM.curModel}")
        viewModelScope.launch {
            showLoadingView(true)
            var needAutoReconnect = false
            //当前设备与要连接的设备model相同，暂存
            if (appShareVM.curDevice.value != null) {
                // When the current device has the same model as the target and that model is
                // supported, its real-time task is stopped and it is disconnected first.
                // `needAutoReconnect` is set so the timeout path passes it to `disconnect`.
                if (b.model == appShareVM.curModel &&
                    DeviceTools.APP_SUPPORT_DEVICE_MODEL.contains(appShareVM.curModel)
                ) {
                    needAutoReconnect = true
                    LogUtils.d("当前设备与要连接的设备model相同")
                    LpBleUtil.stopRtTask(intArrayOf(appShareVM.curModel))//关闭RTTask
                    LpBleUtil.disconnect(appShareVM.curModel, false)
                }
            }
            LpBleUtil.connect(context, b)

            //30秒无回调则主动断开连接并返回蓝牙列表
            delay(30_000)
            if (_deviceBleConnecting.value == true) {
                LogUtils.e("蓝牙连接超时...30秒")
                toDisconnectBle(
                    context,
                    b.model,
                    needAutoReconnect,
                    R.string.bluetooth_connect_timeout
                )
            }
        }
    }

    /**
     * Disconnects only when the model is connected. It then clears the target and flag, hides
     * loading and starts scanning again, which also restarts the 15 s timer. Finally it shows
     * `msg` as a string resource toast.
     */
    fun toDisconnectBle(
        context: FragmentActivity,
        model: Int,
        needAutoReconnect: Boolean,
        msg: Int
    ) {
        LogUtils.d(_deviceBleConnecting.value.toString())
        if (LpBleUtil.isBleConnected(model)) {
            LpBleUtil.disconnect(model, needAutoReconnect)
        }
        _deviceBleConnecting.value = false
        _toConnectBluetooth.value = null
        showLoadingView(false)
        startBleScanning(context)
        showToast(msg)
    }

    /**
     * Returns false when no target is set; otherwise it returns true only when the target's model
     * equals `eventModel`.
     */
    fun isCurrentDeviceEvent(eventModel: Int): Boolean {
        return toConnectBluetooth.value?.takeIf {
            it.model == eventModel
        } != null
    }

    /**
     * Answers through `canBind`, not by return value. For models that need login, a user who is
     * not logged in is sent to login with request code 10001 and gets `false`. Ventilators are
     * then checked against the server's bound list; every other model passes at once.
     */
    fun checkBindEnable(activity: Activity, model: Int, b: Bluetooth, canBind: (pass: Boolean, bindInfo: DeviceBindInfoRes?) -> Unit) {
        LogUtils.d("enter checkBindEnable, b: $b ")

        if (DeviceTools.settingMustLogin(model)) {
            if (!LoginHelper.hasLoginAndJump(
                    activity,
                    true,
                    activity.getString(R.string.you_need_sign_to_user_device),
                    10001
                )
            ) {
                canBind(false, null)
                return
            }
        }
        if (BleControl.isVentilator(model)) {
            launch({
                // Any `Response` subtype other than Success and Error ends without calling
                // `canBind`.
                when (val response = repository.getBoundDeviceList(LoginHelper.userId)) {
                    is Response.Success -> {
                        if (response.data == null) {
                            canBind(false, null)
                            return@launch
                        }
                        // Only the first bound entry whose `deviceType` is 103 is considered.
                        val boundVS = response.data!!.firstOrNull { it.deviceType == 103 }

                        if (boundVS == null) {
                            //未与VS绑定
                            canBind(true, null)
                            return@launch
                        }
                        // Matched by Bluetooth name. A different name gives `false` together with
                        // a `DeviceBindInfoRes` built from the model, the bound entry's user, id
                        // and Bluetooth name, and the scanned device.
                        if (boundVS.bluetooth == b.name) {
                            //已与当前VS绑定
                            canBind(true, null)
                        } else {
                            //与其他VS绑定
                            canBind(false, DeviceBindInfoRes(
                                model,
                                true,
                                boundVS.userId,
                                "",
                                boundVS.id,
                                boundVS.bluetooth,
                                b
                            ))
                        }
                    }
                    is Response.Error -> {
                        canBind(false, null)
                    }
                    else -> {}
                }
            }, {
                // A failure reported by `launch` also counts as not allowed.
                canBind(false, null)
            })
        } else {
            canBind(true, null)
        }
    }

    /**
     * Code 10001 matches the login jump in `checkBindEnable`. It restarts scanning and, if a
     * target was kept, runs the bind check again and connects when it passes. Code 10004 opens the
     * remote shared screen, and any other code does nothing.
     */
    fun onLoginResultCallback(activity: FragmentActivity, requestCode: Int, appShareViewModel: AppShareViewModel) {
        LogUtils.d("enter onLoginResultCallback, requestCode = $requestCode")
        when(requestCode){
            10001 -> {
                LogUtils.e("toConnectBluetooth = ${toConnectBluetooth.value}")
                startBleScanning(activity)
                toConnectBluetooth.value?.let { b ->
                    val model = b.model
                    checkBindEnable(activity, b.model, b) { pass, _ ->
                        if (pass) {
                            toConnectDevice(activity, model, b, appShareViewModel)
                        }
                    }
                }
            }
            10004 -> {
                AppNavigateUtil.enterBindRemoteSharedActivity(activity)
            }
        }
    }

    //非本人的设备的解绑操作
    fun detailUnBind(activity: FragmentActivity, bindInfo: DeviceBindInfoRes, doDeleteDevice: (bindInfo: DeviceBindInfoRes, popup: VentilatorBindPopup) -> Unit) {
        LogUtils.d("detailUnBind..." + "$bindInfo")
        // For a ventilator the popup opens only when both `serverId` and `deviceName` are
        // non-empty; otherwise nothing happens.
        if (BleControl.isVentilator(bindInfo.model)){
            if (bindInfo.serverId.isNotEmpty() && bindInfo.deviceName.isNotEmpty()){
                // The popup can't be closed by tapping outside. Its callback passes both
                // `bindInfo` and the popup itself to `doDeleteDevice`.
                val p = XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(VentilatorBindPopup(activity, bindInfo.deviceName) { popup ->
                        doDeleteDevice(bindInfo, popup)
                    }) as VentilatorBindPopup
                p.show()
            }
        }else{
            // Other models only get a toast, with the format string filled with `bindUserEmail`.
            val info = activity.getString(R.string.device_bind_by_other_people)
            showToast(String.format(info, bindInfo.bindUserEmail), true)
        }
    }

    fun saveAndEnterRemoteSharedDevice(activity: Activity, deviceInfo: DeviceInfo, appShareViewModel: AppShareViewModel) {
        // Only remote devices are saved here; any other `DeviceInfo` is ignored.
        if (!isRemoteDevice(deviceInfo)) {
            return
        }
        // The steps run in order in one coroutine: the row is inserted, then made current, then
        // the screen exits with that device.
        viewModelScope.launch {
            repository.insertDeviceInfo(deviceInfo)
            appShareViewModel.updateDBCurrentDevice(deviceInfo, true)
            onBindFinish(activity, deviceInfo = deviceInfo)
        }
    }

    fun saveAndEnterDevice(
        model: Int,
        activity: Activity,
        event: InterfaceEvent?,
        appShareViewModel: AppShareViewModel,
        isDownHistory: Boolean = true,
    ) {
        LogUtils.d("saveAndEnterDevice")

        // Does nothing when there is no target. A `model` that differs from the target's is logged
        // and also stops here.
        toConnectBluetooth.value?.let { b ->
            if (model != b.model) {
                LogUtils.e("检查SDK model错误。toConnectBluetooth = ${toConnectBluetooth.value}， model = $model")
                return
            }
            viewModelScope.launch {
                val userId = LoginHelper.userId
                when {
                    BleControl.isCheckmePro(model) -> {
                        saveDeviceInfoForCkpro(userId, model, b.name, b.macAddr, event, appShareViewModel, b, activity)
                    }
                    BleControl.isVentilator(model) -> {
                        saveDeviceInfoVentilator(userId, model, b.name, b.macAddr, event, appShareViewModel, b, activity, isDownHistory)
                    }
                    else -> {
                        // A Success with data goes on to upload and switch devices; a Success with
                        // null data, or an Error, calls `saveFail`.
                        saveDeviceInfo(userId, model, b.name, b.macAddr, event, isDownHistory).collect { response ->
                            when (response) {
                                is Response.Success -> {
                                    response.data?.let {
                                        uploadDeviceAndChangeDevice(appShareViewModel, it, b, activity)
                                    } ?: saveFail(b)
                                }
                                is Response.Error -> {
                                    saveFail(b)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Disconnects without auto-reconnect and clears the target, which also makes any later
     * `changeDevice` for this bind stop. It then clears the connecting flag and hides loading.
     */
    fun saveFail(b: Bluetooth) {
        LpBleUtil.disconnect(b.model, false)
        _toConnectBluetooth.value = null
        _deviceBleConnecting.value = false
        showLoadingView(false)
    }

    /**
     * When logged in, it binds the device on the server. A non-null id marks the record uploaded,
     * stores the id and saves the row again. A null id, an Error or a failed `launch` still goes
     * on to `changeDevice` with the local record, so the local bind does not depend on the server.
     */
    fun uploadDeviceAndChangeDevice(
        appShareViewModel: AppShareViewModel,
        deviceInfo: DeviceInfo,
        b: Bluetooth,
        activity: Activity
    ) {
        if (LoginHelper.hasLogin()) {
            launch({
                when (val response = repository.bindDeviceWithUser(deviceInfo)) {
                    is Response.Success -> {
                        if (response.data == null) {
                            changeDevice(appShareViewModel, deviceInfo, b, activity)
                        } else {
                            deviceInfo.isUploaded = true
                            deviceInfo.uploadDeviceId = response.data!!
                            repository.insertDeviceInfo(deviceInfo)
                            changeDevice(appShareViewModel, deviceInfo, b, activity)
                        }
                    }
                    is Response.Error -> {
                        showLoadingView(false)
                        changeDevice(appShareViewModel, deviceInfo, b, activity)
                    }
                    else -> {}
                }
            }, {
                changeDevice(appShareViewModel, deviceInfo, b, activity)
            })
        } else {
            viewModelScope.launch {
                changeDevice(appShareViewModel, deviceInfo, b, activity)
            }
        }
    }

    /**
     * A null target means the bind was ended, for example by the timeout in `toDisconnectBle` or
     * by `saveFail`, so the device is not made current.
     */
    private fun changeDevice(
        appShareViewModel: AppShareViewModel,
        deviceInfo: DeviceInfo,
        b: Bluetooth,
        activity: Activity
    ) {
        if (_toConnectBluetooth.value == null) {
            LogUtils.e("中断 保存设备")
            return
        }
        // Cleared before finishing, so a second call for the same bind stops at the check above.
        _toConnectBluetooth.value = null
        appShareViewModel.updateDBCurrentDevice(deviceInfo, true)
        onBindFinish(activity, deviceInfo = deviceInfo)
        showLoadingView(false)
    }

    fun saveDeviceInfo(userId: String, model: Int, deviceName: String, mac: String, event: InterfaceEvent?, isDownHistory: Boolean): Flow<Response<DeviceInfo>> {
        // A cold flow: the insert runs only when collected, and then emits one Success with the
        // new record.
        return flow {
            val deviceInfo = DeviceInfo(
                deviceName, DeviceTools.modelToDeviceType(model), mac = mac, userId = userId
            )
            repository.insertDeviceInfo(deviceInfo)
            emit(Response.Success(deviceInfo))
        }
    }

    suspend fun saveDeviceInfoForCkpro(userId: String, model: Int, deviceName: String, mac: String, event: InterfaceEvent?, appShareViewModel: AppShareViewModel, b: Bluetooth, activity: Activity) {
        LogUtils.d("enter saveDeviceInfo...model = $model, deviceName= $deviceName, mac= $mac")
        if (!BleControl.isCheckmePro(model)) return

        // With an event, the record is built from its CheckmeBleResponse.DeviceInfo payload;
        // without one, a plain record is made. If conversion returns null, nothing is saved.
        val bluetoothInfo = if (event != null) {
            convertToDeviceInfo(
                event.data as CheckmeBleResponse.DeviceInfo,
                DeviceTools.modelToDeviceType(model),
                deviceName, mac,
                userId
            )
        } else {
            DeviceInfo(
                deviceName, DeviceTools.modelToDeviceType(model),mac = mac, userId = userId
            )
        } ?: return

        // Looks for an existing row with the same user, name and MAC. No row means insert and
        // upload. A row but no event means it is reused unchanged. A row with an event means it is
        // replaced by the new record.
        val dbDevice = repository.getDeviceInfoList(userId ,deviceName, mac).firstOrNull()
        if (dbDevice == null) {
            LogUtils.d("插入新记录")
            //DB没有保存该条记录
            repository.insertDeviceInfo(bluetoothInfo)
            uploadDeviceAndChangeDevice(appShareViewModel, bluetoothInfo, b, activity)
            return
        }
        if (event == null) {
            //只是绑定CKPro，不更新数据库检查更新的记录
            uploadDeviceAndChangeDevice(appShareViewModel, dbDevice, b, activity)
            return
        } else {//更新DB记录
            // The new record keeps the old upload id and flag, so an uploaded device stays linked
            // to its server entry.
            bluetoothInfo.uploadDeviceId = dbDevice.uploadDeviceId
            bluetoothInfo.isUploaded = dbDevice.isUploaded
            if (dbDevice.isUploaded) {
                // If this `launch` fails, `saveFail` runs. If `launch` returns null, the old row
                // is used as it is.
                launch({
                    repository.deleteDevice(dbDevice)
                    repository.insertDeviceInfo(bluetoothInfo)
                    uploadDeviceAndChangeDevice(appShareViewModel, bluetoothInfo, b, activity)
                }, {
                    saveFail(b)
                }) ?: uploadDeviceAndChangeDevice(appShareViewModel, dbDevice, b, activity)
            } else {
                repository.deleteDevice(dbDevice)
                delay(200)
                repository.insertDeviceInfo(bluetoothInfo)
                uploadDeviceAndChangeDevice(appShareViewModel, bluetoothInfo, b, activity)
            }
            return
        }
    }

    suspend fun saveDeviceInfoVentilator(
        userId: String,
        model: Int,
        deviceName: String,
        mac: String,
        event: InterfaceEvent?,
        appShareViewModel: AppShareViewModel,
        b: Bluetooth,
        activity: Activity,
        isDownHistory: Boolean,
    ) {
        LogUtils.d("enter saveVentilator...model = $model, deviceName= $deviceName, mac= $mac")
        if (!BleControl.isVentilator(model)) return
        // A ventilator can't be saved without its device info event, so a missing event ends the
        // bind through `saveFail`.
        if (event == null) {
            saveFail(b)
            return
        }
        // The last argument is "" when `isDownHistory` is true; otherwise it is today's date
        // formatted with `YMD_DATE`.
        val bluetoothInfo = convertToDeviceInfo(
            event.data as LepuDevice,
            DeviceTools.modelToDeviceType(model),
            deviceName,
            mac,
            userId,
            if(isDownHistory) "" else TimeUtils.getDateStrYmd(System.currentTimeMillis(), TimeUtils.YMD_DATE)
        )

        // Unlike the other models, the server bind must succeed. A null id, an Error, a failed
        // `launch` or a null `launch` result all call `saveFail`.
        launch({
            when (val response = repository.bindDeviceWithUser(bluetoothInfo)) {
                is Response.Success -> {
                    if (response.data == null) {
                        saveFail(b)
                    } else {
                        bluetoothInfo.isUploaded = true
                        bluetoothInfo.uploadDeviceId = response.data!!
                        repository.insertDeviceInfo(bluetoothInfo)
                        // On success the record is saved and made current, then the screen opens
                        // Wi-Fi setup with request code 10002 after 500 ms. `onBindFinish` is not
                        // called and `_toConnectBluetooth` is not cleared.
                        _deviceBleConnecting.value = false

                        appShareViewModel.updateDBCurrentDevice(bluetoothInfo, true)
                        delay(500)
                        AppNavigateUtil.navigateBpWifiSetting(activity, 10002, model)

                    }
                }
                is Response.Error -> {
                    saveFail(b)
                }
                else -> {}
            }
        }, {
            saveFail(b)
        }) ?: saveFail(b)
    }
}

/** The same, with the version passed as the argument. */
@JvmName("getSWVersionOf")
fun getSWVersion(version: String): String = version.getSWVersion()
