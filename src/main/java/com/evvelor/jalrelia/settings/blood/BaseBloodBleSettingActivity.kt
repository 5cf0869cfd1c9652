/*
 * Abstract base for blood-device BLE settings screens. During initialize it gives the
 * HomeVMScope-annotated viewModel the shared current model, then registers that view model as the
 * BLE setting listener for every BLE model the shared view model reports.
 */
package com.evvelor.jalrelia.settings.blood

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.BleSettingListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

abstract class BaseBloodBleSettingActivity<B : ViewDataBinding>() :
    BaseBindActivity<B>() {

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel


    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun initialize(savedInstanceState: Bundle?) {
        viewModel.model = appShareVM.curModel
        val allDevices = appShareVM.allBleModels()
        // The concrete view model must implement BleSettingListener, or this cast throws
        // ClassCastException.
        BleControl.setBleSettingListener(allDevices, viewModel as BleSettingListener)
    }
}
