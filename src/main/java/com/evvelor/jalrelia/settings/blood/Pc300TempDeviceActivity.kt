/*
 * Lets the user pick one of four PC300 temperature measuring targets and sends the choice to the
 * device over BLE. The starting mode arrives in the launch extras, and setRb checks the radio
 * button that matches it. A click first checks the BLE connection, then shows the loading view,
 * records the new mode and sends it. When the shared view model's mSetTempMode fires, the observer
 * hides the loading view and re-syncs the buttons from mTempMode.
 */
package com.evvelor.jalrelia.settings.blood

import android.os.Bundle
import androidx.lifecycle.Observer
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityPc300TempSettingLayoutBinding
import com.evvelor.jalrelia.settings.viewmodel.PC300BleSettingViewModel

class Pc300TempDeviceActivity : BaseBloodBleSettingActivity<ActivityPc300TempSettingLayoutBinding>() {

    /**
     * Mode code that is currently selected, either from the launch extras or from the last click.
     * setRb maps each pair of codes back to one button.
     */
    private var mTempMode = 0

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(PC300BleSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pc300_temp_setting_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.titleBar, com.evvelor.common.R.string.temperature_mode, true)
        // Bundle.getInt returns 0 when "mTempMode" is missing, and 0 matches no pair, so every
        // button is left unchecked.
        intent.extras?.let {
            mTempMode = it.getInt("mTempMode")
            setRb()
        }
        // The unit is read once here and captured by all four click handlers, so a unit change
        // made while this screen is open does not change which code is sent.
        var tempUnit = UnitUtils.tempUnit

        // each target has two mode codes; the first one is used when tempUnit == 0
        binding.rbEar.singleClick{
            if (switchActionByBle()) {
                showLoadingView(true)
                // For example, with tempUnit 1 a click on the ear button stores and sends 18, and
                // setRb later checks rbEar because 18 is in its pair.
                mTempMode = if (tempUnit == 0) 17 else 18
                LpBleUtil.pc300SetTempMode(viewModel.model, mTempMode)
            }
        }
        binding.rbAdult.singleClick{
            if (switchActionByBle()) {
                showLoadingView(true)
                mTempMode = if (tempUnit == 0) 33 else 34
                LpBleUtil.pc300SetTempMode(viewModel.model, mTempMode)
            }
        }
        binding.rbChildren.singleClick{
            if (switchActionByBle()) {
                showLoadingView(true)
                mTempMode = if (tempUnit == 0) 49 else 50
                LpBleUtil.pc300SetTempMode(viewModel.model, mTempMode)
            }
        }
        binding.rbObject.singleClick{
            if (switchActionByBle()) {
                showLoadingView(true)
                mTempMode = if (tempUnit == 0) 65 else 66
                LpBleUtil.pc300SetTempMode(viewModel.model, mTempMode)
            }
        }

        if (viewModel is PC300BleSettingViewModel){
            (viewModel as PC300BleSettingViewModel).mSetTempMode.observe(this, Observer {
                showLoadingView(false)
                setRb()
            })
        }
    }

    private fun setRb(){
        binding.rbEar.isChecked = mTempMode == 17 || mTempMode == 18
        binding.rbAdult.isChecked = mTempMode == 33 || mTempMode == 34
        binding.rbChildren.isChecked = mTempMode == 49 || mTempMode == 50
        binding.rbObject.isChecked = mTempMode == 65 || mTempMode == 66
    }

    /**
     * Returns false after a toast when the model's BLE link is down, so callers skip both the
     * loading view and the send.
     */
    fun switchActionByBle(model: Int = viewModel.model) = if (!appShareVM.isBleConnected(model)) {
        showToast(com.evvelor.common.R.string.ble_not_connected)
        false
    } else {
        true
    }
}
