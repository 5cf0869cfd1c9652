/*
 * Shows the settings screen for the baby sleep clip and keeps its switches in line with the device
 * config held by a shared view model. The layout comes from the clip section of the general
 * settings binding. Config updates from the view model set the offline and indicator switches, and
 * only switch changes made by the user go back to the view model. The row clicks open other
 * setting screens. Config loading starts in initData from the app's current device.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.BabySleepClipSettingViewModel
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class BabySleepClipSettingActivity: BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        // The casts to BabySleepClipSettingViewModel below only hold if this is the type injected
        // under this tag.
        injectShareViewModel(this, BabySleepClipSettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceBabySleepClip.root
    }

    override fun childInitView() {
        super.childInitView()

        (viewModel as BabySleepClipSettingViewModel).config.observe(this) {
            LogUtils.d("config.observe BabySleepClipConfig " + it)
            if (it != null) {
                binding.deviceBabySleepClip.vsOffline.setChecked(it.offlineReminder)

                // The indicator switch is checked only when lampWorkTime is exactly 0, so 0 shows
                // checked and 5 shows unchecked.
                binding.deviceBabySleepClip.vsIndicatorLight.setChecked(it.lampWorkTime == 0)
            }
        }

        binding.deviceBabySleepClip.rlRespiration.singleClick {
            AppNavigateUtil.navigateAbdominalMovementSettingActivity(this)
        }

        binding.deviceBabySleepClip.rlProneSleeping.singleClick {
            startActivity(Intent(this, RolloverSettingActivity::class.java))
        }

        binding.deviceBabySleepClip.rlTemperature.singleClick {
            AppNavigateUtil.navigateFeelingTempSettingActivity(this)
        }

        //离线提醒
        binding.deviceBabySleepClip.vsOffline.setOnCheckedChangeListener { viewSwitch, b ->
            if (!viewSwitch.isPressed) {
                // Calls to setChecked from the observer are not pressed, so they stop here;
                // without this check, each config update would be sent back to the view model as a
                // user toggle.
                return@setOnCheckedChangeListener
            }
            (viewModel as BabySleepClipSettingViewModel).toggleOfflineReminder(b)
        }
        //指示灯
        binding.deviceBabySleepClip.vsIndicatorLight.setClickAction {
            // Checks the BLE connection for the view model's model. If it is not connected, this
            // shows a toast and returns false.
            switchActionByBle()
        }
        binding.deviceBabySleepClip.vsIndicatorLight.setOnCheckedChangeListener { viewSwitch, b ->
            if (!viewSwitch.isPressed) {
                return@setOnCheckedChangeListener
            }
            (viewModel as BabySleepClipSettingViewModel).toggleLampWork(b)
        }
    }

    override fun initData() {
        super.initData()

        // With no current device, no config is loaded and the switches keep their default state.
        appShareVM.curDevice.value?.let {
            (viewModel as BabySleepClipSettingViewModel).initBbClipConfig(it)
        }
    }


}
