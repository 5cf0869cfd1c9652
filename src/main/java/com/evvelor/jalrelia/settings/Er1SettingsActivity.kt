/*
 * Device settings screen that shows the deviceEr1 part of the shared settings layout and keeps its
 * heart-rate vibration labels in step with the device. On each resume it asks for the device
 * config over BLE, but only when switchActionByBle() returns true. The reply comes back on a
 * LiveEventBus key, and its observer rewrites the target-HR, status and low-HR texts. Each row
 * opens its own sub-screen, behind the same switchActionByBle() check.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.device.RequireInoutController
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.ecg.Er1EcgMarkActivity
import com.evvelor.jalrelia.settings.ecg.Er1LowHrVibrationActivity
import com.evvelor.jalrelia.settings.ecg.HrTargetVibrationActivity
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Er1SettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    /**
     * Injects Er1BleSettingsViewModel under "tag_setting_view_model", the same key the other
     * device setting screens use for their own view models.
     */
    override fun injectDeviceSettingVM() {
        injectShareViewModel(Er1BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceEr1.root
    }

    override fun childInitView() {
        super.childInitView()
        // ECG mark entry is only shown for models 148 and 147
        binding.deviceEr1.rlEcgMark.visibility =
            if (viewModel.model == 148 || viewModel.model == 147) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The low-HR row depends on model, branch code and software version together; with no
        // current device, the row keeps its layout default visibility.
        appShareVM.curDevice.value?.let {
            binding.deviceEr1.rlEcgLowHr.visibility = if (RequireInoutController.isSupportEr1WHrAlarm(
                    viewModel.model,
                    it.branchCode,
                    it.softwareVer
                )
            ) View.VISIBLE
            else View.GONE
        }

        // The observer is tied to this activity's lifecycle, and the cast below expects every
        // event on this key to carry an Er1Config.
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.vibrate.config")
            .observe(this) {
                val config = it.data as Er1Config
                LogUtils.d("EventEr1GetConfig $config")
                binding.deviceEr1.apply {
                    // Both high thresholds share one label, e.g. hrHigh1 = 100 and hrHigh2 = 120
                    // gives "100/120bpm".
                    setHrTargetReminder.text =
                        "${config.hrHigh1}/${config.hrHigh2}bpm"

                    tvStatus.text =
                        if (config.eventSwitch) getString(R.string.on)
                        else getString(R.string.off)

                    // The low-HR value shows only while its switch is on, e.g. hrLowSwitch with
                    // hrLow = 50 gives "50bpm"; otherwise the Off string shows.
                    tvLowHr.text = if (config.hrLowSwitch) "${config.hrLow}bpm" else getString(R.string.off)
                }
            }

        binding.deviceEr1.rlHrTargetReminder.singleClick {
            if(switchActionByBle()) navigate(HrTargetVibrationActivity::class.java)
        }

        binding.deviceEr1.rlEcgMark.singleClick {
            if(switchActionByBle()) navigate(Er1EcgMarkActivity::class.java)
        }

        binding.deviceEr1.rlEcgLowHr.singleClick {
            if(switchActionByBle()) {
                navigate(Er1LowHrVibrationActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asking again on every resume re-reads the config after returning from a sub-screen; the
        // reply reaches the LiveEventBus observer set up in childInitView.
        if(switchActionByBle()) {
            LpBleUtil.getConfig(viewModel.model)
        }
    }
}
