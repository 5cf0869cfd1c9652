/*
 * Settings screen for the baby patch device, built on BaseDeviceSettingActivity with
 * BabyPatchSettingViewModel injected under the shared settings tag. Its own section of the layout
 * links to the rollover, abdominal movement and temperature sub-screens. It also keeps the
 * indicator light switch in step with the view model's config LiveData. initData asks for the
 * config again on every non-null current device, and the home view model's bbsmP1Config is copied
 * into the settings view model as it changes.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.content.Intent
import android.view.View
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.home.viewmodel.BabyPatchMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.BabyPatchSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class BabyPatchSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>(){
    override fun injectDeviceSettingVM() {
        injectShareViewModel(
            this,
            BabyPatchSettingViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    override fun getDeviceSelfLayout(): View {
        // Returns the baby patch section of the shared settings layout for the base class to use
        // as this device's own view.
        return binding.deviceBabyPatcher.root
    }

    override fun childInitView() {
        super.childInitView()

        binding.deviceBabyPatcher.rollover.singleClick {
            startActivity(Intent(this, RolloverSettingActivity::class.java))
        }

        binding.deviceBabyPatcher.abdominalMovement.singleClick {
            startActivity(Intent(this, AbdominalMovementSettingActivity::class.java))
        }

        binding.deviceBabyPatcher.feelingTemperature.singleClick {
            startActivity(Intent(this, FeelingTempSettingActivity::class.java))
        }

        (viewModel as BabyPatchSettingViewModel).config.observe(this){
            // A null config leaves the switch and its listener untouched.
            if(it != null) {
                // The switch shows "on" when lampWorkTime is 0. The listener is detached before
                // the programmatic update so that syncing from config does not call
                // toggleIndicatorLight; that update only runs when the state actually differs.
                // The listener is attached afterwards in either case.
                if (binding.deviceBabyPatcher.indicatorLight.isChecked != (it.lampWorkTime == 0)) {
                    binding.deviceBabyPatcher.indicatorLight.setOnCheckedChangeListener(null)
                    binding.deviceBabyPatcher.indicatorLight.isChecked = it.lampWorkTime == 0
                }
                binding.deviceBabyPatcher.indicatorLight.setOnCheckedChangeListener { _, isChecked ->
                    (viewModel as BabyPatchSettingViewModel).toggleIndicatorLight(
                        isChecked
                    )
                }
            }
        }
        // Each click on the switch passes through switchActionByBle(), and its result is handed
        // back to setClickAction.
        binding.deviceBabyPatcher.indicatorLight.setClickAction {
            switchActionByBle()
        }

        (homeVM as BabyPatchMainViewModel).bbsmP1Config.observe(this){
            (viewModel as BabyPatchSettingViewModel).bbsmp1Config = it
        }
    }

    override fun initData() {
        super.initData()
        // Runs on every emission of curDevice, so changing devices fetches that device's config.
        // Null emissions are skipped.
        appShareVM.curDevice.observe(this){
            it?.let {info->
                (viewModel as BabyPatchSettingViewModel).getConfig(info)
            }
        }
    }
}
