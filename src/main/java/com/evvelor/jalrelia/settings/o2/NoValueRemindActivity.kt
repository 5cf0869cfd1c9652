/*
 * Shows and edits the no-value reminder for the current O2 device. It combines a per-device
 * app-side "dashboard" flag kept in the data store with a device-side switch and a delay time
 * taken from the O2 config. initView reads the stored flag, using the key's default when no
 * DeviceInfo is current, then attaches the listeners. resetConfigUi copies the config's
 * noValueSwitch and noValueThr into the device switch and the delay label. On sleep sock models
 * one switch both sends the BLE command and stores the flag.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityNewNoValueReminderBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config
import com.evvelor.common.R as CommonR

class NoValueRemindActivity : BaseO2ItemBleSettingActivity<ActivityNewNoValueReminderBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_new_no_value_reminder
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(CommonR.string.No_Value_Reminder))


    }

    override fun initView(o2Config: O2Config?) {
        // With no config, nothing is initialised, not even the listeners, so the switches do
        // nothing.
        o2Config ?: return
        var dashboardSwitch = false
        (appShareVM.curDevice.value as? DeviceInfo)?.let {
            dashboardSwitch =
                dataStoreUtils.getData(
                    AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                        it
                    ),
                    AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
                )
        } ?: run {
            dashboardSwitch = AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
        }

        if (isBbsm2SleepSockOrPlusSetting) {
            // Sleep sock models show a single switch that also reflects the device setting
            binding.rlNoValueReminder.visibility = View.GONE
            binding.tvNoValueDashboard.text = getString(CommonR.string.No_Value_Reminder)
            // The switch is on if either source says on: a stored false with a noValueSwitch of
            // "1" still shows checked.
            binding.noValueDashboardSwitch.isChecked = dashboardSwitch || o2Config.noValueSwitch != "0"
        } else {
            binding.noValueDashboardSwitch.isChecked =
                dashboardSwitch
        }
        // Listeners are attached only after isChecked has been set above, so showing the initial
        // state sends no command and writes nothing.
        setSwitchChangedListener()
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        o2Config ?: return
        // Any value other than "0" counts as on. noValueThr must hold integer text, since toInt
        // throws otherwise.
        binding.noValueDeviceSwitch.isChecked = o2Config.noValueSwitch != "0"
        binding.tvDelayTimeVal.text =
            O2SettingValueConfig.getInvalidReminderDelayStr(o2Config.noValueThr.toInt())
    }

    override fun initClick(o2Config: O2Config?) {
        binding.rlDelayTime.setOnClickListener {
            // The delay screen opens only when switchActionByBle returns true.
            if (switchActionByBle()) {
                navigate(ReminderDelayTimeActivity::class.java)
            }
        }
    }

    private fun setSwitchChangedListener() {
        binding.noValueDeviceSwitch.setClickAction {
            switchActionByBle()
        }
        // isPressed is passed so that a real touch can be told apart from isChecked being set in
        // code, as resetConfigUi does.
        binding.noValueDeviceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetIvSW(this, if (isChecked) 1 else 0, buttonView.isPressed)
        }

        if (isBbsm2SleepSockOrPlusSetting) {
            initBbms2SleepSock()
        } else {
            // This listener writes the per-device flag on every change, including ones made in
            // code, and does nothing when there is no current DeviceInfo.
            binding.noValueDashboardSwitch.setOnCheckedChangeListener { _, isChecked ->
                (appShareVM.curDevice.value as? DeviceInfo)?.let {
                    dataStoreUtils.putData(
                        AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                            it
                        ), isChecked
                    )
                    ToastUtils.showShort(CommonR.string.settings_succeed)
                }
            }
        }
    }

    private fun initBbms2SleepSock() {
        binding.noValueDashboardSwitch.setClickAction {
            switchActionByBle()
        }
        binding.noValueDashboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetIvSW(this, if (isChecked) 1 else 0, buttonView.isPressed)
            // The flag is stored only for touches, so state pushed from the device config does not
            // overwrite the user's saved choice.
            if (buttonView.isPressed) {
                (appShareVM.curDevice.value as? DeviceInfo)?.let {
                    dataStoreUtils.putData(
                        AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                            it
                        ), isChecked
                    )
                }
            }
        }

    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

}
