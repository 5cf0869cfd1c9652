/*
 * Turns the scale SDK's device-manager callbacks into view-model state for a body-fat scale home
 * screen. Most callbacks only log. Battery readings feed a LiveData and the inherited battery
 * handler, and upgrade progress is posted on the event bus. Device info from the scale is compared
 * with the stored DeviceInfo record. When the firmware or hardware version differs, the record is
 * saved locally, re-read by upload id, sent to the server and broadcast, and then the upgrade
 * check runs; otherwise the upgrade check runs at once. That check queries the repository for
 * firmware info and passes valid results to the inherited _fwUpgradeInfo.
 */
package com.evvelor.jalrelia.home.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.icomon.icdevicemanager.ICDeviceManagerDelegate
import cn.icomon.icdevicemanager.model.data.ICCoordData
import cn.icomon.icdevicemanager.model.data.ICKitchenScaleData
import cn.icomon.icdevicemanager.model.data.ICRulerData
import cn.icomon.icdevicemanager.model.data.ICSkipData
import cn.icomon.icdevicemanager.model.data.ICWeightCenterData
import cn.icomon.icdevicemanager.model.device.ICDevice
import cn.icomon.icdevicemanager.model.device.ICDeviceInfo
import cn.icomon.icdevicemanager.model.device.ICUserInfo
import cn.icomon.icdevicemanager.model.other.ICConstant.ICConfigWifiState
import cn.icomon.icdevicemanager.model.other.ICConstant.ICDeviceConnectState
import cn.icomon.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerMeasureMode
import cn.icomon.icdevicemanager.model.other.ICConstant.ICRulerUnit
import cn.icomon.icdevicemanager.model.other.ICConstant.ICUpgradeStatus
import cn.icomon.icdevicemanager.model.other.ICConstant.ICWeightUnit

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.launch

/**
 * Screens get BLE home behaviour from BaseFatBleHomeViewModel and receive SDK events through this
 * class acting as ICDeviceManagerDelegate.
 */
abstract class BaseWlFatHomeViewModel : BaseFatBleHomeViewModel(), ICDeviceManagerDelegate {

    /**
     * Holds the last upgrade status seen, so onReceiveUpgradePercent posts a status to the bus
     * once per change rather than on every progress tick.
     */
    private val _upgradeState = MutableLiveData<ICUpgradeStatus>()
    private val upgradeState: LiveData<ICUpgradeStatus> = _upgradeState

    /**
     * Holds the raw battery value from the scale, exposed read-only as mBattery.
     */
    private val _battery = MutableLiveData<Int>()
    val mBattery: LiveData<Int>
        get() = _battery

    /**
     * Leaves the parent's event-based check empty; for these scales the version comparison happens
     * when onReceiveDeviceInfo fires.
     */
    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {
        // do nothing
    }

    override fun onNodeConnectionChanged(
        device: ICDevice?,
        nodeId: Int,
        state: ICDeviceConnectState?
    ) {
        LogUtils.d("LescaleBle onNodeConnectionChanged")
    }

    override fun onReceiveKitchenScaleData(device: ICDevice?, data: ICKitchenScaleData?) {
        LogUtils.d("LescaleBle onReceiveKitchenScaleData")
    }

    override fun onReceiveKitchenScaleUnitChanged(
        device: ICDevice?,
        unit: ICKitchenScaleUnit?
    ) {
        LogUtils.d("LescaleBle onReceiveKitchenScaleUnitChanged")
    }

    override fun onReceiveCoordData(device: ICDevice?, data: ICCoordData?) {
        LogUtils.d("LescaleBle onReceiveCoordData")
    }

    override fun onReceiveRulerData(device: ICDevice?, data: ICRulerData?) {
        LogUtils.d("LescaleBle onReceiveRulerData")
    }

    override fun onReceiveRulerHistoryData(device: ICDevice?, data: ICRulerData?) {
        LogUtils.d("LescaleBle onReceiveRulerHistoryData")
    }

    override fun onReceiveWeightCenterData(
        device: ICDevice?,
        data: ICWeightCenterData?
    ) {
        LogUtils.d("LescaleBle onReceiveWeightCenterData")
    }

    override fun onReceiveWeightUnitChanged(device: ICDevice?, unit: ICWeightUnit?) {
        LogUtils.d("LescaleBle onReceiveWeightUnitChanged")
    }

    override fun onReceiveRulerUnitChanged(device: ICDevice?, unit: ICRulerUnit?) {
        LogUtils.d("LescaleBle onReceiveRulerUnitChanged")
    }

    override fun onReceiveRulerMeasureModeChanged(
        device: ICDevice?,
        mode: ICRulerMeasureMode?
    ) {
        LogUtils.d("LescaleBle onReceiveRulerMeasureModeChanged")
    }

    override fun onReceiveSkipData(device: ICDevice?, data: ICSkipData?) {
        LogUtils.d("LescaleBle onReceiveSkipData")
    }

    override fun onReceiveHistorySkipData(device: ICDevice?, data: ICSkipData?) {
        LogUtils.d("LescaleBle onReceiveHistorySkipData")
    }

    override fun onReceiveBattery(device: ICDevice?, battery: Int, ext: Any?) {
        LogUtils.d("LescaleBle onReceiveBattery battery=$battery, ext= $ext")
        _battery.value = battery
        // The second BatteryInfo argument is 3 only when the reading is 0, otherwise 0: battery 0
        // gives BatteryInfo(0, 3), and battery 57 gives BatteryInfo(57, 0). Setting value means
        // this callback must arrive on the main thread.
        batteryInfoChanged(
            BatteryInfo(
                battery, if (battery == 0) 3 else 0
            )
        )
    }

    override fun onReceiveUpgradePercent(
        device: ICDevice?,
        status: ICUpgradeStatus,
        percent: Int
    ) {
        LogUtils.d("LescaleBle onReceiveUpgradePercent...per = $percent, status= $status")
        // The value starts as null, so the first status is always posted. A sequence Upgrading,
        // Upgrading, Success posts "upgrade_wl_state" twice, once for Upgrading and once for
        // Success.
        if (upgradeState.value != status) {
            _upgradeState.value = status
            LiveEventBus.get<ICUpgradeStatus>("upgrade_wl_state").post(status)
        }
        // Percent is only published while upgrading, so "upgrade_percent" listeners see no values
        // tied to other statuses.
        if (status == ICUpgradeStatus.ICUpgradeStatusUpgrading) {
            LiveEventBus.get<Int>("upgrade_percent").post(percent)
        }
    }

    override fun onReceiveDeviceInfo(device: ICDevice?, deviceInfo: ICDeviceInfo?) {
        LogUtils.d("LescaleBle onReceiveDeviceInfo, deviceInfo = ${deviceInfo?.toString()}")
        // Nothing happens when the SDK passes null info or when no stored device is set. The
        // stored record is the one that gets updated.
        deviceInfo?.let {
            this.device?.let { preDeviceInfo ->
               doUpdateDeviceInfoAndCheckVersion(preDeviceInfo, deviceInfo)
            }
        }
    }

    private fun doUpdateDeviceInfoAndCheckVersion(preDeviceInfo: DeviceInfo, deviceInfo: ICDeviceInfo) {
        LogUtils.d("parseICDeviceInfo...deviceInfo= $deviceInfo")
        // The stored softwareVer is matched against the scale's firmwareVer, together with the
        // hardware version. When both are equal, no writes happen.
        if (preDeviceInfo.softwareVer == deviceInfo.firmwareVer
            && preDeviceInfo.hardwareVer == deviceInfo.hardwareVer) {
            LogUtils.d("信息没有改变不必更新，直接检查固件")
            checkUpgradeInfo(preDeviceInfo, deviceInfo)
        } else {
            // The stored record is changed in place before the coroutine starts, so the in-memory
            // device shows the new versions before the database write finishes.
            preDeviceInfo.softwareVer = deviceInfo.firmwareVer
            preDeviceInfo.hardwareVer = deviceInfo.hardwareVer
            viewModelScope.launch {
                repository.updateDeviceInfo(preDeviceInfo)
                // Re-reads the saved row by the current user and upload id. If no row comes back,
                // the server update and the broadcast are skipped, but the upgrade check still
                // runs afterwards.
                repository.getDeviceInfoByUploadId(
                    LoginHelper.userId,
                    preDeviceInfo.uploadDeviceId
                )?.let {
                    // Only records with a non-empty upload id go to the server, through the base
                    // launch helper with an empty second block. Only a Success response is logged.
                    if (preDeviceInfo.uploadDeviceId.isNotEmpty()) {
                        launch({
                            repository.updateBoundDeviceInfo(it).let { web ->
                                if (web is Response.Success) {
                                    LogUtils.d("云上设备更新成功")
                                }
                            }
                        }, {})
                    }
                    // Broadcasts the re-read row on the event bus whether or not the server update
                    // was attempted.
                    LiveEventBus.get<DeviceInfo>("notify_set_app_share_vm_device_param").post(it)
                }
                // Runs in the same coroutine after the local update, so the check sees the record
                // with its versions already changed.
                checkUpgradeInfo(preDeviceInfo, deviceInfo)
            }
        }
    }

    private fun checkUpgradeInfo(device: DeviceInfo, deviceInfo: ICDeviceInfo) {
        LogUtils.d("checkUpgradeInfo, ${deviceInfo.softwareVer}")
        // A per-device data-store flag, defaulting to true, controls the upgrade prompt. When the
        // flag is false, no server query is made.
        if (!dataStoreUtils.getData(buildKeyWithDeviceInfo(device, "key_fw_upgrade_dialog_show"), true)) {
            return
        }
        launch({
            // The firmware version comes from the scale's report, and every other parameter comes
            // from the stored record.
            repository.getFirmwareUpgrade(
                device.deviceType, device.bootloaderVer, deviceInfo.firmwareVer, device.branchCode, device.deviceSn, device.deviceName
            ).let { response ->
                if (response is Response.Success) {
                    response.data?.let { info ->
                        if (info.firmwareUpgradeFlag && info.firmwareUrl.isEmpty() || info.bootLoaderUpgradeFlag && info.bootLoaderUrl.isEmpty()) {
                            LogUtils.d("接口配置信息错误")
                            showToast(com.evvelor.common.R.string.error)
                        } else {
                            // Name and serial are copied from the stored record onto the response
                            // before it is published, whatever the server returned for them.
                            info.deviceName = device.deviceName
                            info.deviceSn = device.deviceSn
                            _fwUpgradeInfo.value = info
                        }
                    }
                }
            }
        }, {})
    }

    override fun onReceiveDebugData(device: ICDevice?, type: Int, obj: Any?) {
        LogUtils.d("LescaleBle onReceiveDebugData")
    }

    override fun onReceiveConfigWifiResult(
        device: ICDevice?,
        state: ICConfigWifiState?
    ) {
        LogUtils.d("LescaleBle onReceiveConfigWifiResult")
    }

    override fun onReceiveHR(device: ICDevice?, hr: Int) {
        LogUtils.d("LescaleBle onReceiveHR = $hr")
    }

    override fun onReceiveUserInfo(device: ICDevice?, userInfo: ICUserInfo?) {
        LogUtils.d("LescaleBle onReceiveUserInfo = $userInfo")
    }

    override fun onReceiveRSSI(device: ICDevice?, rssi: Int) {
        LogUtils.d("LescaleBle onReceiveRSSI = $rssi")
    }

    override fun onBleAdapterDisable(address: String?) {
        // When the adapter is disabled, the reported address is removed from LescaleBleUtils; a
        // null address is ignored.
        address?.let { LescaleBleUtils.removeDevice(it) }
    }
}
