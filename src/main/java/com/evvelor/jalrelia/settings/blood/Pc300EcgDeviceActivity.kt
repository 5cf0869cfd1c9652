/*
 * Lets the user pick which ECG sub-device the PC300 blood device uses, type 0 for H600 or type 1
 * for M5. The bloodDeviceConfig emissions from PC300BleSettingViewModel set the two radio buttons
 * and bind the row click handlers. The shared current device is copied into the view model as it
 * changes. A row click asks the view model to change the ECG type while a loading view is shown.
 */
package com.evvelor.jalrelia.settings.blood

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.baselib.device.Device
import com.evvelor.jalrelia.databinding.ActivityPc300EcgSettingLayoutBinding
import com.evvelor.jalrelia.settings.viewmodel.PC300BleSettingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Pc300EcgDeviceActivity : BaseBloodBleSettingActivity<ActivityPc300EcgSettingLayoutBinding>() {

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(PC300BleSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.activity_pc300_ecg_setting_layout

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.titleBar, com.evvelor.common.R.string.ecg_device, true)

        binding.tvH600.text = Device.PC300_H600.productName
        // In a Chinese locale the H600 row shows the literal label instead of the product name.
        if(TimeUtils.getLocale().language == "zh"){
            binding.tvH600.text = "H600"
        }
        binding.tvM5.text = Device.PC300_M5.productName

        // 初始化逻辑
        (viewModel as PC300BleSettingViewModel).bloodDeviceConfig.observe(this){
            it?.let {  selectCurTypeUI(it.ecgType)}
            initClick()
        }
        appShareVM.curDevice.observe(this){
            (viewModel as PC300BleSettingViewModel).device = it
        }
    }

    // ECG type 0 is the H600, 1 is the M5
    private fun selectCurTypeUI(type: Int){
       // Any type other than 0 or 1 leaves both buttons unchecked.
       binding.rbH600.isChecked = type == 0
       binding.rbM5.isChecked = type == 1
    }

    private fun initClick(){
        binding.clH600.singleClick {
            // Tapping the type that is already selected does nothing, so no loading view or device
            // change starts.
            if((viewModel as PC300BleSettingViewModel).bloodDeviceConfig.value?.ecgType == 0){
                return@singleClick
            }
            showLoadingView(true)
            // Choosing H600 clears the sub-device info before the change, while choosing M5
            // rebuilds the sub-device list for the current device after it.
            appShareVM.clearSubDeviceInfo()
            (viewModel as PC300BleSettingViewModel).changeEcgType(0){
                showLoadingView(false)
            }
        }
        binding.clM5.singleClick {
            if((viewModel as PC300BleSettingViewModel).bloodDeviceConfig.value?.ecgType == 1){
                return@singleClick
            }
            showLoadingView(true)
            (viewModel as PC300BleSettingViewModel).changeEcgType(1){
                lifecycleScope.launch {
                    // With no current device, the coroutine returns before hiding the loading
                    // view.
                    val device = appShareVM.curDevice.value?:return@launch
                    appShareVM.resetSubDeviceList(device)
                    // The loading view stays up for two seconds after the list reset.
                    delay(2000)
                    showLoadingView(false)
                }
            }
        }
    }

    fun switchActionByBle(model: Int = viewModel.model): Boolean{
        // Returns false and shows a not-connected toast when BLE is down for the given model,
        // which defaults to the view model's model.
        if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            return false
        }
        return true
    }

}
