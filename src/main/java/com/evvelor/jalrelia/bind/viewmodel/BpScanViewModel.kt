/*
 * Drives binding of a blood-pressure device found by scanning. addBpwDevice calls
 * repository.bindDeviceWithUser, stores the device info and config locally and makes the device
 * current. It then either calls back or opens the Wi-Fi settings screen. Later device events feed
 * the other methods: one checks the Wi-Fi and server state, and others read the device's user list
 * file and compare its CRC with one built from the server users. finishBind is the shared exit
 * when binding fails: it hides loading, disconnects model and restarts scanning.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToDbBpwConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.net.work.UploadCrcWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.utils.AppNavigateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BpScanViewModel : ParingBindViewModel() {

    /**
     * Holds the aid of the last entry in the device's user list. It stays -1 until a non-empty
     * list is read, and onReceiveUserListCrc compares it as text with LoginHelper.userId.
     */
    @JvmField var deviceUserId = -1
    fun getDeviceUserId() = deviceUserId
    fun setDeviceUserId(id: Int) {
        deviceUserId = id
    }

    @JvmField var infoEvent: InterfaceEvent? = null
    fun getInfoEvent() = infoEvent
    fun setInfoEvent(event: InterfaceEvent?) {
        infoEvent = event
    }

    /**
     * Bind bpw device
     *
     * @param appShareViewModel
     * @param deviceName
     * @param mac
     */
    fun addBpwDevice(
        activity: Activity,
        appShareViewModel: AppShareViewModel,
        deviceName: String,
        mac: String,
        event: InterfaceEvent,
        onBindSuccess: () -> Unit,
    ) {
        LogUtils.d("addBpwDevice")
        // The cast throws ClassCastException if the event carries anything other than a
        // LepuDevice.
        val deviceInfo = event.data as LepuDevice
        val bpConfigEvent = configEvent
        // Without the config event there is no Bp2Config to store, so the connection is torn down
        // before the exception reaches the caller.
        if (bpConfigEvent == null) {
            finishBind()
            throw Exception("error: bpw config event is null!!")
        }

        val info = deviceInfo.convertToDeviceInfo(
            DeviceTools.modelToDeviceType(model),
            deviceName,
            mac,
            LoginHelper.userId
        )
        val config = (bpConfigEvent.data as Bp2Config).convertToDbBpwConfig(
            deviceName,
            mac,
            deviceInfo
        )

        launch({
            val device = repository.bindDeviceWithUser(info)
            when (device) {
                is Response.Success -> {
                    // If the call succeeds but returns no id, the bind stops before anything is
                    // written locally. Otherwise info is marked as uploaded with that id.
                    device.data?.apply {
                        info.isUploaded = true
                        info.uploadDeviceId = this
                    } ?: run {
                        finishBind()
                        return@launch
                    }
                    // Info and config are saved only after the remote bind has returned an id.
                    // After that, the device is made the current one.
                    repository.insertDeviceInfo(info)
                    repository.insertBpConfig(config)
                    if (BleControl.isBp3(model)) {
                        LpBleUtil.bp3SetBoundStatus(model, 1)
                    }
                    appShareViewModel.updateDBCurrentDevice(info, true)
                    // Model 195 finishes through onBindSuccess. Every other model waits 500 ms and
                    // then opens the Wi-Fi setting screen with request code 10002.
                    if (195 == model) {
                        onBindSuccess()
                    } else {
                        delay(500)
                        AppNavigateUtil.navigateBpWifiSetting(
                            activity, 10002, model
                        )
                    }
                }

                is Response.Error -> {
                    device.exception
                    finishBind()
                }
                else -> {}
            }
        }, { finishBind() })
    }

    private fun finishBind() {
        showLoadingView(false)
        // Disconnects model and scans again for all sdkModels, so that another device can be
        // picked.
        LpBleUtil.disconnect(model, false)
        LpBleUtil.startScan(LpBleUtil.sdkModels)
    }

    /**
     * Check if the setting is good
     *
     * @param event
     */
    fun parseBpWifiSetting(
        activity: Activity,
        event: InterfaceEvent,
        success: (isConfiged: Boolean) -> Unit,
    ) {
        val bpWifiConfig = event.data as Bp2WifiConfig
        val server = bpWifiConfig.server
        val wifi = bpWifiConfig.wifi
        // The result is true only when both Wi-Fi and server report state 2. Any other pair, such
        // as Wi-Fi 2 with server 1, passes false.
        if (wifi.state == 2
            && server.state == 2
        ) {
            success(true)
        } else {
            success(false)
        }
    }

    /**
     * Sync user to device
     *
     * @param data
     */
    fun onReceiveBp2BleUser(data: Bp2BleFile, context: Context) {
        LogUtils.d("onReceiveBp2BleUser ${data.type}")
        // Only file type 6 is read as a user list; files of any other type are ignored here.
        if (data.type == 6 || data.type.toInt() == 6) {

            val deviceUser = LeBp2wUserList(data.content)
            LogUtils.d("deviceUser ${deviceUser.userList.joinToString()}")
            // If the device has no users, the server users are written to it. Otherwise the last
            // user's aid is kept and the file list CRC for this type is requested.
            if (deviceUser.userList.isEmpty()) {
                viewModelScope.launch {
                    writeUser(context)
                }
            } else {
                deviceUserId = deviceUser.userList.last().aid
                LpBleUtil.getFileListCRC(model, data.type)
            }
        }
    }

    /**
     * update device user
     */
    fun writeUser(context: Context) {
        LogUtils.d("writeUser")
        viewModelScope.launch(Dispatchers.IO) {
            // Sends the converted server user list to the device and then runs UploadCrcWorker,
            // both on the IO dispatcher.
            LpBleUtil.bp2WriteUserList(model, BleControlHelper.getMax10ServerUser()
                .convertToBp2wUserList(context))
            UploadCrcWorker.run(context)
        }
    }

    /**
     * Check if data is synced
     *
     * @param model
     * @param fileType
     * @param crc
     */
    fun onReceiveUserListCrc(
        model: Int,
        fileType: Int,
        crc: FileListCrc,
        context: Context,
        completed: (type: Int) -> Unit,
    ) {
        viewModelScope.launch {
            // Builds a CRC from the same converted server user list that writeUser sends, so equal
            // values mean the device and server lists match.
            val localUserListCrc = LpBleUtil.getFileListCRC(fileType, BleControlHelper.getMax10ServerUser().convertToBp2wUserList(context))
            // Passes 0 when the CRCs match. It passes 1 when they differ and deviceUserId as text
            // differs from LoginHelper.userId, and 2 when they differ but the ids match. For
            // example, a deviceUserId of -1 gives 1 unless userId is "-1".
            if (crc.crc == localUserListCrc.crc) {
                completed(0)
            } else if (deviceUserId.toString() != LoginHelper.userId) {
                completed(1)
            } else {
                completed(2)
            }
        }
    }
}
