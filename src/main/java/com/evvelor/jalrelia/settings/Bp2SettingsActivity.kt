/*
 * Settings screen for the BP2 device that shows a heart sound switch. Config emitted by
 * Bp2MainViewModel.bp2Config is handed to initConfigState. The configState observer hides loading,
 * sets the switch, and only then attaches listeners. Toggles are sent to the device through
 * LpBleUtil.bp2SetConfig.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.home.viewmodel.Bp2MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Bp2BleSettingsViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Bp2SettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        injectShareViewModel(this, Bp2BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        observer()
    }

    private fun observer() {
        (viewModel as Bp2BleSettingsViewModel).configState.observe(this) { data ->
            LogUtils.d("获取配置信息成功 data = $data")
            // Loading is hidden even when data is null.
            showLoadingView(false)
            data?.let {
                binding.deviceBp2.sbHeat.isChecked = data.heartSoundSwitch
            }
            // The listener is attached after the switch is set, so applying loaded state sends
            // nothing to the device. Each emission replaces the previous listener.
            setSwitchChangedListener()
        }

        // 获取配置信息
        if (homeVM is Bp2MainViewModel) {
            // Config is fed only when homeVM is a Bp2MainViewModel.
            val mainVM = homeVM as Bp2MainViewModel
            // 配置信息
            mainVM.bp2Config.observe(this) { data ->
                LogUtils.d("config = $data")
                data?.let {
                    (viewModel as Bp2BleSettingsViewModel).initConfigState(it)
                }
            }
        }

    }

    private fun setSwitchChangedListener() {
        binding.deviceBp2.sbHeat.setOnCheckedChangeListener { _, isChecked ->
            LogUtils.d("isChecked = $isChecked")
            (viewModel as Bp2BleSettingsViewModel).curBleBp2Config.value?.beepSwitch = isChecked
            // Updates the cached config's beepSwitch, then sends the new value for
            // viewModel.model.
            LpBleUtil.bp2SetConfig(viewModel.model, isChecked)
        }

        // Clicks on the switch are handed to switchActionByBle.
        binding.deviceBp2.sbHeat.setClickAction(clickAction = {
            switchActionByBle()
        })
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceBp2.root
    }
}
