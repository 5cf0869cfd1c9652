/*
 * Device settings screen that wires up its device section only for models where
 * BleControl.isLepodPro is true. Config flows in two stages. The home view model's er3Config is
 * handed to the setting view model through initConfig, and the setting view model's own er3Config
 * then drives the high- and low-HR labels.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.ecg.Er3HighHrVibrationActivity
import com.evvelor.jalrelia.settings.ecg.Er3LowHrVibrationActivity
import com.evvelor.jalrelia.settings.viewmodel.Er3SettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Er3SettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        injectShareViewModel(Er3SettingViewModel::class.java, "tag_setting_view_model")
    }

    /**
     * For models that are not LepodPro this returns null, so no device-specific section is
     * provided.
     */
    override fun getDeviceSelfLayout(): View? {
        return if(BleControl.isLepodPro(viewModel.model)) {
            binding.deviceEr3.root
        } else null
    }

    override fun childInitView() {
        super.childInitView()
        if(BleControl.isLepodPro(viewModel.model)) {
            initLepodPro()
        }
    }

    /**
     * The casts of homeVM and viewModel only hold when an Er3MainViewModel and an
     * Er3SettingViewModel were injected.
     */
    private fun initLepodPro() {
        (homeVM as Er3MainViewModel).er3Config.observe(this) {
            (viewModel as Er3SettingViewModel).initConfig(it)
        }

        (viewModel as Er3SettingViewModel).er3Config.observe(this) {
            LogUtils.d("configInfo = $it")
            binding.deviceEr3.apply {
                // A label shows a value only while its switch is on, e.g. highHrSwitch with highHr
                // = 120 gives "120bpm"; otherwise it shows Off.
                tvHighHr.text = if (it.highHrSwitch) "${it.highHr}bpm" else getString(R.string.off)
                tvLowHr.text =
                    if (it.lowHrSwitch) "${it.lowHr}bpm" else getString(R.string.off)
            }
        }


        // These rows navigate straight away, with no switchActionByBle() check first.
        binding.deviceEr3.rlHighHrReminder.singleClick {
            navigate(Er3HighHrVibrationActivity::class.java)
        }

        binding.deviceEr3.rlEcgLowHr.singleClick {
            navigate(Er3LowHrVibrationActivity::class.java)
        }
    }

}
