/*
 * Adapts a shared general-settings layout for this pod device by hiding the rows it does not use
 * and wiring an offline switch and two reminder rows. initialize runs the base setup first, then
 * initViews sets visibility and loads the stored switch state, and only then are the listener and
 * click handlers attached. The switch state is kept per device in a data store under a key built
 * from the current device, and it is neither read nor written when no current device is set.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.o2.BloodOxygenRemindActivity
import com.evvelor.jalrelia.settings.o2.PulseRateRemindActivity
import com.evvelor.jalrelia.settings.viewmodel.CkPodSettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class CkPodDeviceSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {
    override fun injectDeviceSettingVM() {
        injectShareViewModel(
                this,
                CkPodSettingViewModel::class.java,
                "tag_setting_view_model"
        )
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceO2.root
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initViews()
        setSwitchChangedListener()
        initClickListener()
    }

    private fun initClickListener() {
        binding.deviceO2.rlSetThresholdReminder.singleClick {
            navigate(BloodOxygenRemindActivity::class.java)
        }

        binding.deviceO2.rlPrReminder.singleClick {
            navigate(PulseRateRemindActivity::class.java)
        }
    }

    private fun setSwitchChangedListener() {
        binding.deviceO2.setOfflineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user
            if (buttonView.isPressed) {
                // A user toggle shows the hint dialog and saves the new value under the current
                // device's key; with no current device, only the dialog appears.
                O2DeviceSettingTool.settingHintDialog(this, isChecked, AppSettingReminderDSKey._OFFLINE_SWITCHDSKey)
                appShareVM.curDevice.value?.let {
                    dataStoreUtils.putData(
                            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                                    it
                            ),
                            isChecked
                    )
                }
            }
        }
    }

    private fun initViews() {
        // The result is null when no device is current, and the == true checks below then hide
        // both reminder rows, just as a false result does.
        val isWellueCheckmePod = (appShareVM.curDevice.value)?.let {
            BranchCodeUtil.isWellueCheckmePod(it.branchCode)
        }
        binding.deviceO2.rlSetThresholdReminder
                .isVisible = isWellueCheckmePod == true
        binding.deviceO2.rlPrReminder
                .isVisible = isWellueCheckmePod == true
        binding.deviceO2.rlFigureReminder.isVisible = false
        binding.deviceO2.rlScreenBrightness.isVisible = false
        binding.deviceO2.rlVolumeReminder.isVisible = false
        binding.deviceO2.rlNoValueReminder.isVisible = false
        binding.deviceO2.movingReminder.isVisible = false
        binding.deviceO2.closeAllReminders.isVisible = false
        binding.deviceO2.setSpo2Reminder.text =
                getString(com.evvelor.common.R.string.Oxygen_Reminder)
        binding.deviceO2.rlNoValueReminder.isVisible = false
        binding.deviceO2.movingReminder.isVisible = false
        binding.deviceO2.closeAllReminders.isVisible = false
        // All four flags are false, so the vibration, volume, screen-mode and llSetO2 blocks are
        // hidden; because the first three are all off, llSettingDevices is hidden too.
        setVisibility(
                booleanVibration = false,
                booleanSize = false,
                booleanMode = false,
                booleanO2 = false
        )
        // Falls back to the key's defaultValue when nothing has been stored for this device yet.
        appShareVM.curDevice.value?.let {
            binding.deviceO2.setOfflineSwitch.isChecked =
                    dataStoreUtils.getData(
                            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                                    it
                            ),
                            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
                    )
        }
    }

    /**
     * Hides the factory-reset row and view1 for this device.
     */
    override fun childInitView() {
        binding.restoreFactorySettings.visibility = View.GONE
        binding.view1.visibility = View.GONE
    }


    /**
     * Each flag maps to VISIBLE or GONE for one row; llSettingDevices is only ever hidden here,
     * never shown, and only when vibration, size and mode are all off, since booleanO2 does not
     * count.
     */
    private fun setVisibility(
            booleanVibration: Boolean,
            booleanSize: Boolean,
            booleanMode: Boolean,
            booleanO2: Boolean
    ) {
        val visibilityVibration = if (booleanVibration) View.VISIBLE else View.GONE
        val visibilitySize = if (booleanSize) View.VISIBLE else View.GONE
        val visibilityMode = if (booleanMode) View.VISIBLE else View.GONE
        val visibilityBloodOxygen = if (booleanO2) View.VISIBLE else View.GONE

        binding.deviceO2.rlIntensityVibration.visibility = visibilityVibration
        binding.deviceO2.rlVolumeReminder.visibility = visibilitySize
        binding.deviceO2.rlScreenMode.visibility = visibilityMode
        binding.deviceO2.llSetO2.visibility = visibilityBloodOxygen

        if (!booleanVibration && !booleanSize && !booleanMode) {
            binding.deviceO2.llSettingDevices.visibility = View.GONE
        }
    }
}
