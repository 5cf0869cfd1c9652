/*
 * Lets the user choose which glucometer type a PC300 device uses. It registers a shared
 * PC300BleSettingViewModel and fills four rows with product names. Once the view model's
 * bloodDeviceConfig emits, it checks the radio button for the stored type and wires the row
 * clicks. Each click needs a BLE connection and ignores the type already set. Type 0x09 goes
 * through onSetGluTypeSuccess and a sub-device list reset. Other types are sent with
 * BleControl.setPc300GlucometerType and clear the sub-device info.
 */
package com.evvelor.jalrelia.settings.blood

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.evvelor.baselib.device.Device
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityBloodSugarSettingLayoutBinding
import com.evvelor.jalrelia.settings.viewmodel.PC300BleSettingViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设置-血糖设备管理
 */
class Pc300GluDeviceActivity :
    BaseBloodBleSettingActivity<ActivityBloodSugarSettingLayoutBinding>() {


    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // The casts of viewModel later in this class expect it to be this PC300BleSettingViewModel
        // type.
        injectShareViewModel(PC300BleSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_sugar_setting_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.titleBar!!, com.evvelor.common.R.string.blood_glucose_device, true)
        binding.tvBj.text = Device.PC300_BKM13.productName
        binding.tvCe.text = Device.PC300_Poctor_800.productName
        binding.tvAi.text = Device.PC300_777G.productName
        binding.tv427b.text = Device.PC300_G427B.productName
        (viewModel as PC300BleSettingViewModel).bloodDeviceConfig.observe(this) {
            // A null config leaves the radio buttons unchanged, but the clicks are still wired
            // below.
            if (it != null) {
                selectCurTypeUI(it.glucometerType)
            }
            // This runs on every emission, so the listeners are set again each time the config
            // changes.
            initClick()
        }
        // Keeps the view model's device in step with the shared current device.
        appShareVM.curDevice.observe(this) {
            (viewModel as PC300BleSettingViewModel).device = it
        }
    }

    /**
     * Only the button matching type is checked: type 0x04 checks rbCe and unchecks the other
     * three, and any other code unchecks all four.
     */
    private fun selectCurTypeUI(type: Int) {

        binding.rbBj.isChecked = type == 0x02
        binding.rbAi.isChecked = type == 0x01
        binding.rbCe.isChecked = type == 0x04
        binding.rb427b.isChecked = type == 0x09
    }

    private fun initClick() {
        // Each row maps to a fixed type code: Bj is 0x02, Ai is 0x01, Ce is 0x04 and 427b is 0x09.
        binding.clBj.singleClick {
            if (switchActionByBle()) {
                toChangeGlucometerType(0x02)
            }
        }
        binding.clAi.singleClick {
            if (switchActionByBle()) {
                toChangeGlucometerType(0x01)
            }
        }
        binding.clCe.singleClick {
            if (switchActionByBle()) {
                toChangeGlucometerType(0x04)
            }
        }
        binding.cl427b.singleClick {
            if (switchActionByBle()) {
                toChangeGlucometerType(0x09)
            }
        }
    }

    private fun toChangeGlucometerType(selectType: Int) {
        (viewModel as PC300BleSettingViewModel).bloodDeviceConfig.value?.let { config ->
            if (config.glucometerType == selectType) {
                return
            }
            (viewModel as PC300BleSettingViewModel).selectType = selectType
            // Type 0x09 shows the loading view, and the view model's callback resets the current
            // device's sub-device list.
            if (selectType == 0x09) {
                showLoadingView(true)
                (viewModel as PC300BleSettingViewModel).onSetGluTypeSuccess(selectType) {
                    lifecycleScope.launch {
                        val device = appShareVM.curDevice.value ?: return@launch
                        appShareVM.resetSubDeviceList(device)
                        // The loading view stays up for 2000 ms after the sub-device list is
                        // reset.
                        delay(2000)
                        showLoadingView(false)
                    }
                }
            } else {
                // The other types are written over BLE with the view model's model, and then the
                // cached sub-device info is cleared.
                BleControl.setPc300GlucometerType(
                    (viewModel as PC300BleSettingViewModel).model,
                    selectType
                )
                appShareVM.clearSubDeviceInfo()
            }
        }
    }

    /**
     * Returns true when the device is connected over BLE, otherwise shows a toast.
     */
    fun switchActionByBle(model: Int = viewModel.model): Boolean {
        // model defaults to the view model's model. When it is not connected, a toast is shown and
        // the click handlers do nothing.
        if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            return false
        }
        return true
    }

}
