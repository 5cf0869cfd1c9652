/*
 * Shows two motion reminder switches. movingDeviceSwitch sends the setting to the device through
 * the shared view model. movingDashboardSwitch is a local per-device flag kept in the data store.
 * initView reads the stored flag for the current device, or the key's default when there is none,
 * sets the dashboard switch and then attaches listeners. resetConfigUi sets the device switch from
 * o2Config.motionSwitch. For the sleep-sock setting, the device switch row is hidden and the
 * dashboard switch does both jobs.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityNewMotionReminderBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.config.O2Config

class MotionReminderActivity : BaseO2ItemBleSettingActivity<ActivityNewMotionReminderBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_new_motion_reminder

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.Motion_Reminder))
    }

    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

    override fun initView(o2Config: O2Config?) {
        // Without a config, nothing is drawn and no listeners are attached.
        o2Config ?: return
        val curDevice = appShareVM.curDevice.value
        val isMotionOpen = if (curDevice != null) {
            dataStoreUtils.getData(
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    curDevice
                ),
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
            )
        }else {
            AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
        }

        if (isBbsm2SleepSockOrPlusSetting) {
            binding.clMovingDeviceSwitch.visibility = View.GONE
            binding.tvMovingDashboard.text = getString(com.evvelor.common.R.string.Moving_Reminder)
            // The switch is on when either side is on. For example, a local flag of false with
            // motionSwitch "1" shows the switch on.
            binding.movingDashboardSwitch.isChecked = isMotionOpen || (o2Config.motionSwitch !="0")
        }else {
            binding.movingDashboardSwitch.isChecked = isMotionOpen
        }

        // The isChecked assignments above run before any listener exists, so they send and store
        // nothing.
        setSwitchChangedListener()
    }

    override fun resetConfigUi(o2Config: O2Config?) {
        // A null config shows the switch off, and any motionSwitch other than "0" shows it on.
        binding.movingDeviceSwitch.isChecked = if (o2Config == null) false else o2Config.motionSwitch != "0"
    }

    private fun setSwitchChangedListener() {
        // isPressView passes buttonView.isPressed, letting the view model tell a touch apart from
        // a change made in code.
        binding.movingDeviceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetMtSW(
                this,
                if (isChecked) 1 else 0, isPressView = buttonView.isPressed
            )
        }

        binding.movingDeviceSwitch.setClickAction {
            switchActionByBle()
        }

        if (isBbsm2SleepSockOrPlusSetting) {
            initBbms2SleepSock()
        }else {
            binding.movingDashboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                LogUtils.d("dddd movingDashboardSwitch $isChecked")
                val curDevice = appShareVM.curDevice.value
                // With no current device the toggle is not stored, so the next load shows the
                // stored or default value again.
                if (curDevice != null) {
                    dataStoreUtils.putData(
                        AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            curDevice
                        ),
                        isChecked
                    )
                }
            }
        }
    }

    private fun initBbms2SleepSock() {
        binding.movingDashboardSwitch.setClickAction {
            switchActionByBle()
        }

        // Every change is sent to the device, but only a pressed change is also stored locally.
        binding.movingDashboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).o2SetMtSW(
                this,
                if (isChecked) 1 else 0, isPressView = buttonView.isPressed
            )

            // Only persist the local reminder switch when the user toggled it
            if (buttonView.isPressed) {
                val curDevice = appShareVM.curDevice.value
                if (curDevice != null) {
                    dataStoreUtils.putData(
                        AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                            curDevice
                        ),
                        isChecked
                    )
                }
            }
        }
    }

    override fun initClick(o2Config: O2Config?) {
    }
}
