/*
 * Shows and edits an oxygen-reminder setting made of three parts: a dashboard switch stored per
 * device in the app's data store, a device switch sent over BLE, and a choice between two
 * sensitivities. initView fills the screen from an O2Config and takes a separate path in
 * sleep-sock mode, where the device row is hidden and the dashboard switch drives the device.
 * resetConfigUi re-syncs the device switch and sensitivity, and initClick wires the two
 * sensitivity rows. Taps go through switchActionByBle first, and device writes go through
 * O2BleSettingViewModel.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.databinding.ActivityNewUnconfortableReminderBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config

class UncomfortableReminderActivity : BaseO2ItemBleSettingActivity<ActivityNewUnconfortableReminderBinding>() {
    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_new_unconfortable_reminder
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.Uncomfortable_Reminder))
    }

    override fun initView(config: O2Config?) {
        // With a null config the screen keeps its layout defaults and no listeners are attached.
        if (config == null) return
        if (isBbsm2SleepSockOrPlusSetting) {
            initBbms2SleepSock(config)
            binding.tvDashReminder.text = getString(com.evvelor.common.R.string.Uncomfortable_Reminder)
            binding.RlReminderInDevice.visibility = View.GONE
        } else {
            // set switch status from apk
            var switchStatus = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            appShareVM.curDevice.value?.let {
                switchStatus = dataStoreUtils.getData(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it), switchStatus)
            }
            binding.reminderInDashboardSwitch.setChecked(switchStatus)

            appShareVM.curDevice.value?.let { device ->
                if (device.deviceType == 58 || device.deviceType == 104) {
                    binding.tvReminder.text = getString(com.evvelor.common.R.string.reminder_in_station)
                }
            }
            // set switch status from device
            val switchOn = config.oxySwitch != "0"
            binding.reminderInDeviceSwitch.setChecked(switchOn)
            // Listeners are attached only after both switches have been given their starting state
            // above.
            setSwitchChangedListener()
        }
        // Runs for both paths, so sensitivity marks are set even in sleep-sock mode.
        setSensitivityUi(isHighSensitivity(config))
    }

    private fun initBbms2SleepSock(config: O2Config) {
        var switchStatus = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        appShareVM.curDevice.value?.let {
            switchStatus = dataStoreUtils.getData(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it), switchStatus)
        }
        LogUtils.d("app spo switch:$switchStatus, ${config.oxySwitch}")
        // Shows on when either side reports on, e.g. stored false with oxySwitch "1" shows
        // checked.
        binding.reminderInDashboardSwitch.setChecked(switchStatus || config.oxySwitch != "0")
        binding.reminderInDashboardSwitch.setClickAction { switchActionByBle() }
        // Every change goes to the view model with the isPressed flag, but only a pressed change
        // is written to the local store.
        binding.reminderInDashboardSwitch.setOnCheckedChangeListener { btn, isChecked ->
            (viewModel as O2BleSettingViewModel).changeBbsm2SleepSockSetting(this, true, if (isChecked) 1 else 0, btn.isPressed)
            if (btn.isPressed) {
                appShareVM.curDevice.value?.let {
                    dataStoreUtils.putData(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it), isChecked)
                }
            }
        }
    }

    override fun resetConfigUi(config: O2Config?) {
        // With a null config, config?.oxySwitch is null, which is not "0", so the switch shows
        // checked.
        binding.reminderInDeviceSwitch.setChecked(config?.oxySwitch != "0")
        config?.apply {
            setSensitivityUi(isHighSensitivity(this))
        }
    }

    override fun initClick(config: O2Config?) {
        binding.rlStandardSensitivity.setOnClickListener {
            // The sensitivity command is sent only when switchActionByBle returns true.
            if (switchActionByBle()) {
                cmdSetSensitivity(false)
            }
        }
        binding.rlHighSensitivity.setOnClickListener {
            if (switchActionByBle()) {
                cmdSetSensitivity(true)
            }
        }
    }

    private fun isHighSensitivity(config: O2Config): Boolean {
        // Only the exact string "94" counts as high; "90" or any other value shows standard.
        return config.oxyThr == "94"
    }

    private fun setSwitchChangedListener() {
        binding.reminderInDeviceSwitch.setClickAction {
            switchActionByBle()
        }

        binding.reminderInDeviceSwitch.setOnCheckedChangeListener { reminderDev, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetOxiSwitch(this, if (isChecked) 1 else 0, reminderDev.isPressed)
        }

        // Only writes the per-device store and shows a toast, with no BLE command; the toast
        // appears even when there is no current device and nothing is stored.
        binding.reminderInDashboardSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Not send cmd to device, just set local switch on App
            appShareVM.curDevice.value?.let {
                dataStoreUtils.putData(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it), isChecked)
            }
            ToastUtils.showShort(com.evvelor.common.R.string.settings_succeed)
        }
    }

    private fun cmdSetSensitivity(high: Boolean) {
        (viewModel as O2BleSettingViewModel).o2SetOxiThr(this, if (high) 94 else 90)
    }

    private fun setSensitivityUi(isHigh: Boolean) {
        if (isHigh) {
            // Resource 0 clears the image, so exactly one of the two rows carries the selected
            // mark.
            binding.standardSensitivityImage.setImageResource(0)
            binding.highSensitivityImage.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
        } else {
            binding.standardSensitivityImage.setImageResource(com.evvelor.baselib.R.drawable.measure_interval_selected)
            binding.highSensitivityImage.setImageResource(0)
        }
    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        // Returns true for every model.
        return true
    }

}
