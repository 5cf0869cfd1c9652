/*
 * Matches Bluetooth scan results against an expected model and name during pairing, then saves the
 * paired device's info and model-specific configuration through the repository. The two halves
 * share state: model filters scan results, while configEvent supplies the configuration that
 * saveDeviceInfo stores. saveDeviceInfo picks a branch by model family, converts the info event's
 * data and configEvent's data, writes both records, and returns a flow that emits one Response.
 * configEvent must be assigned before saveDeviceInfo is called.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.bluetooth.le.ScanRecord
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.SwitcherConfig
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mapper.ble2db.convertToDbConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mapper.ble2db.convertToDuoekConfig
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.PairDevice
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.HashMap

open class ParingBindViewModel : BaseViewModel() {

    /**
     * Only onReceivePairScanRecord reads this field; saveDeviceInfo uses its own model parameter,
     * which hides it.
     */
    var model: Int = 0
    /**
     * The data it holds must match the model's branch in saveDeviceInfo: Er1Config, Er2Config,
     * Bp2Config or OxyIIConfig.
     */
    var configEvent: InterfaceEvent? = null

    /**
     * Scan results whose device entry is absent or null are ignored without calling success.
     */
    fun onReceivePairScanRecord(deviceName: String, scanRes: HashMap<String, Any?>, success: (Bluetooth) -> Unit) {
        val bluetooth = scanRes.get("com.welsanex.ble.device.found.device") as Bluetooth?
        val scanRecord = scanRes.get("com.welsanex.ble.device.found.scanResult") as ScanRecord
        if (bluetooth == null) {
            return
        }
        // The callback runs only when the model and name both match and PairDevice.pair accepts
        // the scan record; otherwise nothing happens.
        if (bluetooth.model == model && bluetooth.name == deviceName) {
            if (PairDevice.pair(scanRecord)) {
                success(bluetooth)
            }
        }
    }

    suspend fun saveDeviceInfo(
        context: Context,
        model: Int,
        deviceName: String,
        mac: String,
        infoEvent: InterfaceEvent,
        userId: String
    ): Flow<Response<DeviceInfo>> {
        LogUtils.d("enter saveDeviceInfo...")
        // Returns an error flow without touching the repository when no config event was captured.
        if (configEvent == null) {
            return flow {
                emit(Response.Error(Exception("检查configEvent")))
            }
        }
        if (BleControl.isEr1(model)) {
            // Each branch expects infoEvent.data to hold that branch's info type; a null value
            // throws at the !! instead of giving an error Response.
            val deviceInfo = infoEvent.data as LepuDevice?
            val device = convertToDeviceInfo(
                deviceInfo!!,
                DeviceTools.modelToDeviceType(model), deviceName, mac, userId
            )
            val config = convertToDuoekConfig(
                (configEvent!!.data as Er1Config?)!!,
                deviceName, mac, deviceInfo
            )

            // The inserts run as soon as this suspend function executes, before any collector
            // subscribes; the returned flow only reports the saved device.
            repository.insertDeviceInfo(device)
            repository.insertDuoEKConfig(config)
            return flow {
                emit(Response.Success(device))
            }
        } else if (BleControl.isEr2(model)) {
            val deviceInfo = infoEvent.data as Er2DeviceInfo?
            val device = convertToDeviceInfo(
                deviceInfo!!, DeviceTools.modelToDeviceType(model), deviceName, mac, userId
            )
            // An Er2Config is first copied field by field into a SwitcherConfig, which is what
            // convertToDuoekConfig receives in this branch.
            val switcherConfig = SwitcherConfig()
            switcherConfig.switcher = (configEvent!!.data as Er2Config?)!!.hrSwitch
            switcherConfig.vector = (configEvent!!.data as Er2Config?)!!.vector
            switcherConfig.motionCount = (configEvent!!.data as Er2Config?)!!.motion_count
            switcherConfig.motionWindows = (configEvent!!.data as Er2Config?)!!.motion_windows
            val config = convertToDuoekConfig(switcherConfig, deviceName, mac, deviceInfo)

            repository.insertDeviceInfo(device)
            repository.insertDuoEKConfig(config)

            return flow {
                emit(Response.Success(device))
            }
        } else if (BleControl.isBp2(model) && !BleControl.isBP2Wifi(model)) {
            val deviceInfo = infoEvent.data as Bp2DeviceInfo?
            val device = convertToDeviceInfo(
                deviceInfo!!, DeviceTools.modelToDeviceType(model), deviceName, mac, userId
            )
            val config = convertToDbConfig(
                (configEvent!!.data as Bp2Config?)!!,
                deviceName, mac, deviceInfo
            )

            repository.insertDeviceInfo(device)
            repository.insertBpConfig(config)
            return flow {
                emit(Response.Success(device))
            }
        } else if (BleControl.isOxyII(model)) {
            val deviceInfo = infoEvent.data as LepuDevice?
            val device = convertToDeviceInfo(
                deviceInfo!!, DeviceTools.modelToDeviceType(model), deviceName, mac, userId
            )
            val config = convertToDeviceConfig(
                (configEvent!!.data as OxyIIConfig?)!!,
                deviceName,
                mac
            )

            // Carry over the switch states of a stored config; off when none exists
            val o2Config = repository.getO2Config(deviceName, mac)
            // For example, a stored config with offlineSwitch true and figureSwitch false yields
            // true and false here.
            config.offlineSwitch = (o2Config != null) && o2Config.offlineSwitch
            config.figureSwitch = (o2Config != null) && o2Config.figureSwitch
            config.appSpo2Switch = (o2Config != null) && o2Config.appSpo2Switch
            config.appPrSwitch = (o2Config != null) && o2Config.appPrSwitch

            // The stored config was read above, before this insert, so the carried-over switches
            // come from the previous record.
            repository.insertDeviceInfo(device)
            repository.insertO2Config(config)

            return flow {
                emit(Response.Success(device))
            }
        } else {
            // Any model not matched by the branches above yields an error Response, and nothing is
            // written.
            return flow {
                emit(Response.Error(Exception("检查model")))
            }
        }
    }
}
