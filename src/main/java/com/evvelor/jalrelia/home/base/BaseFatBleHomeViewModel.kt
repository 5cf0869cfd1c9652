/*
 * Base view model for body-fat scale home screens that starts the bound scale when the dashboard
 * tab is shown or an automatic reconnect is requested, unless the Bluetooth state is 2. Two kinds
 * of scale are handled: models for which BleControl.isWlBodyFat is true are added to
 * LescaleBleUtils by MAC, and model 24 is started through VtBleUtils. Any other model does
 * nothing. onBleStateChanged only records the connection map into inherited state.
 */
package com.evvelor.jalrelia.home.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.ble.vtble.VtBleUtils
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

abstract class BaseFatBleHomeViewModel : BaseNewHomeViewModel() {
    /**
     * Starts at 0, and both start paths below skip their work only while the value is 2.
     */
    val _bluetoothState = MutableLiveData<Int>(0)
    val bluetoothState: LiveData<Int>
        get() = _bluetoothState


    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {
    }

    override fun onFragmentTabChanged(
        activity: FragmentActivity,
        curFragmentIndex: Int,
        curFragmentName: FragmentName
    ) {
        when (curFragmentName) {
            FragmentName.DASHBOARD -> {
                val state = _bluetoothState.value
                // A null state counts as not 2, so an unset state still starts the device.
                if (state == null || state != 2) {
                    if (BleControl.isWlBodyFat(model)) {
                        // With no bound device, nothing is added for the Lescale family.
                        device?.let {
                            LescaleBleUtils.addDevice(it.mac)
                        }
                    } else if (
                        24 == model
                    ){
                        // On this tab path, the LpBleUtil interfaces are reset with null before VT
                        // measurement starts; the reconnect path below starts measuring without
                        // the reset.
                        LpBleUtil.resetInterfacesForSdk(null)
                        VtBleUtils.startMeasure()
                    }
                }

            }

            else -> {
            }
        }
    }

    override fun autoScanForReconnect(
        activity: FragmentActivity,
        device: DeviceInfo,
        subModels: List<Int>,
        subDevices: Map<Int, SubDeviceInfo>?,
        needAutoReconnect: Boolean,
        clickReconnect: Boolean,
        doWith: () -> Unit
    ) {
        // When needAutoReconnect is false, nothing runs and doWith is not called.
        if (needAutoReconnect) {
            val b = _bluetoothState.value
            if (b == null || b != 2) {
                // The callback gets whether the permission and adapter checks passed; doWith runs
                // only when they did, after the device start, and it still runs for models that
                // match neither branch.
                checkBlePermissionAndAdapter(activity, false) {
                    if (it) {
                        if (BleControl.isWlBodyFat(model)){
                            LescaleBleUtils.addDevice(device.mac)
                        }else if (24 == model
                        ){
                            VtBleUtils.startMeasure()
                        }
                        doWith()
                    }
                }
            }
        }
    }


    fun onBleStateChanged(
        fragNames: ArrayList<FragmentName>,
        isConnected: Boolean,
        connectMap: Map<Int, Boolean>
    ) {
        LogUtils.d("onBleStateChanged: $isConnected")
        // This stores the per-model connection map into the inherited bleConnected, and
        // isConnected is only logged.
        bleConnected = connectMap
    }
}
