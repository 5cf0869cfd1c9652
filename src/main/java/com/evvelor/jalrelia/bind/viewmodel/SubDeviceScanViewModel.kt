/*
 * Runs a pairing flow for BLE sub-devices. It scans for devices, connects to the one the user
 * picked with a 15-second timeout, and saves the device info carried by an InterfaceEvent as a
 * SubDeviceInfo under a main device. Each piece of state is a mutable LiveData with a read-only
 * view beside it. The connecting flag blocks repeated connects and decides whether the timeout
 * cleanup runs. configEvent must be set before addSubDevice for an Er3 config row to be stored,
 * and clearData resets all shared state.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.data.Er3Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToSubDeviceInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubDeviceScanViewModel : BaseViewModel() {
    val _bluetoothList = MutableLiveData<MutableList<Bluetooth>?>()

    /** BLE扫描设备列表 */
    var bluetoothList: LiveData<MutableList<Bluetooth>?> = _bluetoothList

    init {
        // Observers first get an empty list, but clearData later sets null, so they must handle
        // null.
        _bluetoothList.value = ArrayList<Bluetooth>()
    }

    fun startBleScanning(
        activity: FragmentActivity, models: IntArray
    ) {
        // The second argument says whether any requested model is an iBeacon model, and scanning
        // starts only when the callback receives true.
        checkBlePermissionAndAdapter(
            activity,
            LpBleUtil.containsIBeaconModel(models)
        ) {
            if (it) {
                LpBleUtil.startScan(models)
            }
        }
    }

    val _toConnectBluetooth = MutableLiveData<Bluetooth?>()
    var toConnectBluetooth: LiveData<Bluetooth?> = _toConnectBluetooth

    /** 记录是否正在连接 防止快速点击重复连接 */
    val _deviceBleConnecting = MutableLiveData<Boolean?>()
    var deviceBleBinding: LiveData<Boolean?> = _deviceBleConnecting
    fun toConnectDevice(
        context: Application, b: Bluetooth, scanModels: IntArray
    ) {

        // The flag stays true until the timeout branch or clearData sets it false, so every tap in
        // between is dropped.
        if (_deviceBleConnecting.value == true) {
            LogUtils.d("已经在连接，此处拦截")
            return
        }

        _deviceBleConnecting.value = true

        LogUtils.d("toConnectDevice b = $b")
        viewModelScope.launch {
            showLoadingView(true)
            // The connect call is not awaited for a result here, and the coroutine just waits out
            // the full 15000 ms.
            LpBleUtil.connect(context, b)
            delay(15000)
            LogUtils.d("15s b= ${b}, ${LpBleUtil.isBleConnected(b.model)}, binding = ${_deviceBleConnecting.value}")
            // Cleanup runs only if the flag is still true after the wait. If something cleared it
            // first, the coroutine ends without disconnecting, toasting or rescanning.
            if (_deviceBleConnecting.value == true) {
                if (LpBleUtil.isBleConnected(b.model)) {
                    LpBleUtil.disconnect(b.model, false)
                }
                _deviceBleConnecting.value = false
                _toConnectBluetooth.value = null
                showLoadingView(false)

                // Scanning restarts with the same models the caller passed in, so the list can
                // refill after the timeout.
                LpBleUtil.startScan(scanModels)

                showToast("Ble connect timeout")
            }

        }
    }

    var configEvent: InterfaceEvent? = null

    /**
     * Returns true only when a pending target exists and its model equals eventModel, for example
     * target model 5 and event 5.
     */
    fun isCurrentDeviceEvent(eventModel: Int): Boolean {
        val b = toConnectBluetooth.value
        return b != null && b.model == eventModel
    }

    /** 添加子设备 */
    fun addSubDevice(
        mainDevice: DeviceInfo, subModel: Int, infoEvent: InterfaceEvent
    ) {
        val b = toConnectBluetooth.value
        if (b != null) {
            // Events for any model other than the pending target's are ignored.
            if (subModel != b.model) return
            viewModelScope.launch {
                // Only M5 and G427B sub-models are handled, and any other model launches a
                // coroutine that does nothing.
                if (BleControl.isSubDeviceM5(subModel)) {
                    addM5ForPc300(b, mainDevice, subModel, infoEvent, configEvent)
                } else if (BleControl.isSubDeviceG427B(subModel)) {
                    addGlu427BForPc300(b, mainDevice, subModel, infoEvent)
                }
            }
        }else{
            LogUtils.e("toConnectBluetooth.value == null")
        }
    }

    /** 添加M5 */
    private suspend fun addM5ForPc300(
        b: Bluetooth, mainDevice: DeviceInfo, subModel: Int, event: InterfaceEvent,
        configEvent: InterfaceEvent?
    ) {
        LogUtils.d("addM5ForPc300")
        // 主设备类型不符则不添加
        if (mainDevice.deviceType != 68) return

        // The cast throws if the event data is not a LepuDevice.
        val device = event.data as LepuDevice
        val subDevice = device.convertToSubDeviceInfo(
            LoginHelper.userId,
            mainDevice.deviceName,
            mainDevice.deviceSn,
            mainDevice.mac,
            mainDevice.deviceType,
            b.name,
            DeviceTools.modelToDeviceType(subModel),
            b.macAddr
        )
        // The Er3 config row is written before the sub-device, keyed by the sub-device name and
        // MAC with a fixed 0.
        if(configEvent != null){
            val config = configEvent.data as Er3Config
            repository.insertEr3Config(
                com.jalrelia.db.room.config.Er3Config(b.name, b.macAddr, 0,config.isEuroStandard,config.logo)
            )
        }

        repository.insertSubDevice(subDevice)

        // This is set only after the insert returns, so observers see the device once it is
        // stored.
        _onAddDeviceSuccess.value = subDevice
    }

    /** 427b */
    private suspend fun addGlu427BForPc300(
        b: Bluetooth, mainDevice: DeviceInfo, subModel: Int, event: InterfaceEvent
    ) {
        LogUtils.d("addGlu427BForPc300")


        // 主设备类型不符则不添加
        if (mainDevice.deviceType != 68) return

        val device = event.data as BiolandBgmBleResponse.DeviceInfo
        val subDevice = device.convertToSubDeviceInfo(
            LoginHelper.userId,
            mainDevice.deviceName,
            mainDevice.deviceSn,
            mainDevice.mac,
            mainDevice.deviceType,
            b.name,
            DeviceTools.modelToDeviceType(subModel, ""),
            b.macAddr
        )

        repository.insertSubDevice(subDevice)
        _onAddDeviceSuccess.value = subDevice
    }

    val _onAddDeviceSuccess = MutableLiveData<SubDeviceInfo?>()
    var onAddDeviceSuccess: LiveData<SubDeviceInfo?> = _onAddDeviceSuccess

    /**
     * Clears the target, the stored config event, the scan list, the connecting flag and the last
     * added device.
     */
    fun clearData() {
        _toConnectBluetooth.value = null
        configEvent = null
        _bluetoothList.value = null
        _deviceBleConnecting.value = false
        _onAddDeviceSuccess.value = null
    }
}
