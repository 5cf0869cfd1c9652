/*
 * Serves as an abstract base for clip item setting screens that share one
 * BabySleepClipSettingViewModel. During initShareViewModel it is injected under a fixed tag into
 * the annotated viewModel field. switchActionByBle then gates actions on a Bluetooth connection.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.BabySleepClipSettingViewModel

abstract class BaseBabyClipItemBleSettingActivity<B : ViewDataBinding> : BaseBindActivity<B>() {

    /**
     * This scope name must match the tag used in initShareViewModel for the field to receive that
     * instance.
     */
    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(this, BabySleepClipSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    /**
     * The default argument reads viewModel, so this throws if the lateinit field is not yet set.
     * It returns false and shows a toast when BLE is not connected.
     */
    fun switchActionByBle(model: Int = viewModel.model): Boolean {
        return if (!appShareVM.isBleConnected(model)) {
            showToast(R.string.ble_not_connected)
            return false
        } else {
            true
        }
    }


}
