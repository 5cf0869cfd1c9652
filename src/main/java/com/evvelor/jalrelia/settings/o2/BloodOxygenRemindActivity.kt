/*
 * Shows and edits the blood-oxygen reminder settings for the current device, using both values
 * stored locally for each device and the O2Config read from the device. The base class passes the
 * config to initView, resetConfigUi and initClick. initView wires the dashboard switch and hides
 * rows by model code, resetConfigUi fills in the vibration, volume and threshold values, and
 * initClick opens the threshold picker. Threshold changes go to the device through
 * O2BleSettingViewModel, except for models 22 and 114, which keep the threshold in a local
 * underscore-joined string. Local values use keys built with buildKeyWithDeviceInfo, so each
 * device keeps its own.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.databinding.ActivityNewBloodOxygenRemindBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

/**
 * Uses inherited members (viewModel, appShareVM, dataStoreUtils, binding,
 * isBbsm2SleepSockOrPlusSetting) and casts viewModel to O2BleSettingViewModel wherever a device
 * write is needed.
 */
class BloodOxygenRemindActivity :
    BaseO2ItemBleSettingActivity<ActivityNewBloodOxygenRemindBinding>() {
    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_new_blood_oxygen_remind
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.oxygen_level_reminder))
    }

    override fun initView(o2Config: O2Config?) {
        LogUtils.d("initView: o2Config $o2Config")
        // With a null config nothing is wired: no switch listeners are attached, including the
        // vibration and volume ones from setSwitchChangedListener.
        if (o2Config == null) return

        if (isBbsm2SleepSockOrPlusSetting) {
            initBbms2SleepSock(o2Config)
        } else {
            // Reads the switch stored for this device; with no current device it falls back to the
            // key's default value.
            val lastSpo = appShareVM.curDevice.value?.let { device ->
                dataStoreUtils.getData(
                    key = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(device),
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
                )
            } ?: AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            // The state is set before the listener is attached, so loading it does not show the
            // hint dialog or save anything.
            binding.dasSpo2BoardSwitch.isChecked = lastSpo
            LogUtils.d("app spo switch:" + lastSpo)

            binding.dasSpo2BoardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    O2DeviceSettingTool.settingHintDialog(
                        this, isChecked, AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH
                    )
                    // With no current device, a tap still shows the hint but nothing is stored.
                    appShareVM.curDevice.value?.let { device ->
                        dataStoreUtils.putData(
                            key = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(device),
                            value = isChecked
                        )
                    }
                }
            }
        }

        // Runs after the switch setup and only changes labels and visibility by model code; models
        // not listed keep the layout's defaults.
        when (viewModel.model) {

            4, 6, 10, 11, 13, 64, 69, 112, 113, 124, 130, 144, 180, 203 ->
            {
                binding.rlSoundReminder.visibility = View.GONE
                binding.spo2VibrationReminder.text =
                    getString(com.evvelor.common.R.string.reminder_in_device)
            }

            29, 65, 199 -> {
                binding.run { rlSoundReminder.visibility = View.GONE }
                binding.spo2VibrationReminder.text =
                    getString(com.evvelor.common.R.string.oxygen_reminder_in_station)
                binding.oxgenDashboardReminder.text =
                    getString(com.evvelor.common.R.string.oxygen_reminder_in_dashboard)
                binding.tvThreshold.text = getString(com.evvelor.common.R.string.Oxygen_Threshold)

            }

            22, 114 ->
            {
                binding.run {
                    clVibration.visibility = View.GONE
                    rlSoundReminder.visibility = View.GONE
                    rlSpo2Vibration.visibility = View.GONE
                }
                // For these models the threshold comes from local storage. A stored 0, which
                // includes an unreadable value (see getCkPodData), leaves the layout's text
                // unchanged.
                appShareVM.curDevice.value?.let { deviceInfo ->
                    val threshold = getCkPodData(deviceInfo)
                    if (threshold != 0) {
                        binding.tvThresholdVal.text = "$threshold%"
                    }
                }
            }

            20 -> {
                binding.run {
                    rlSoundReminder.visibility = View.GONE
                    rlSpo2DasBoardReminder.visibility = View.GONE
                    rlSpo2Vibration.visibility = View.GONE
                }
            }

            else -> {}
        }
        // Runs after the model switch, so its labels replace any that a model branch above set.
        if (isBbsm2SleepSockOrPlusSetting) {
            binding.rlSoundReminder.visibility = View.GONE
            binding.clVibration.visibility = View.GONE
            binding.rlSpo2Vibration.visibility = View.GONE
            binding.tvThreshold.text = getString(com.evvelor.common.R.string.Oxygen_Threshold)
            binding.oxgenDashboardReminder.text = getString(com.evvelor.common.R.string.Oxygen_Reminder)
        }
        setSwitchChangedListener()
    }

    /**
     * The switch shows on if the local flag is true or the device's oxySwitch is anything other
     * than "0". For example, local false with oxySwitch "1" shows on.
     */
    private fun initBbms2SleepSock(o2Config: O2Config) {

        val lastSpo = appShareVM.curDevice.value?.let { device ->
            dataStoreUtils.getData(
                key = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(device),
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            )
        } ?: AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        LogUtils.d("app spo switch:" + lastSpo + ", " + o2Config.oxySwitch)
        binding.dasSpo2BoardSwitch.isChecked = lastSpo || o2Config.oxySwitch != "0"
        binding.dasSpo2BoardSwitch.setClickAction { switchActionByBle() }
        // Every change, pressed or not, goes to changeBbsm2SleepSockSetting as 1 or 0 together
        // with the pressed flag; only a pressed change is also stored locally.
        binding.dasSpo2BoardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).changeBbsm2SleepSockSetting(
                this, true, if (isChecked) 1 else 0, buttonView.isPressed
            )
            if (buttonView.isPressed) {
                appShareVM.curDevice.value?.let { device ->
                    dataStoreUtils.putData(
                        key = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(device),
                        value = isChecked
                    )
                }
            }
        }
    }

    /**
     * Both switches make the same call with the id of the switch that changed and both switch
     * views, so the view model gets the pair together.
     */
    private fun setSwitchChangedListener() {
        binding.vibrationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).sendVibrationVolume(
                this,
                true,
                buttonView.id,
                binding.vibrationSwitch,
                binding.volumeSwitch,
                buttonView.isPressed
            )
        }
        binding.vibrationSwitch.setClickAction { switchActionByBle() }

        binding.volumeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).sendVibrationVolume(
                this,
                true,
                buttonView.id,
                binding.vibrationSwitch,
                binding.volumeSwitch,
                buttonView.isPressed
            )
        }
        binding.volumeSwitch.setClickAction { switchActionByBle() }
    }

    /**
     * Models 6 and 69 show the vibration row through initSleepU. Every other model hides that row
     * and sets the switches from the config.
     */
    override fun resetConfigUi(o2Config: O2Config?) {
        if (o2Config == null) return
        when (viewModel.model) {
            6, 69 -> {
                initSleepU()
            }

            else -> {
                binding.rlSpo2Vibration.visibility = View.GONE
                if (viewModel.model == 10) {
                    binding.vibrationSwitch.isChecked = o2Config.motor.toInt() != 0
                } else {
                    // An OxyII model with a non-empty spo2Switch uses that field; otherwise
                    // oxySwitch is used, and initSwitchData sets both switches from the chosen
                    // string.
                    val switch = if (BleControl.isOxyII(viewModel.model) &&o2Config.spo2Switch.isNotEmpty()
                    ) {
                        o2Config.spo2Switch
                    } else {
                        o2Config.oxySwitch
                    }
                    O2DeviceSettingTool.initSwitchData(
                        switch, binding.vibrationSwitch, binding.volumeSwitch
                    )
                }
            }
        }
        // Always taken from the config: for example, oxyThr 90 shows "90%".
        binding.tvThresholdVal.text = "${o2Config.oxyThr}%"
    }

    override fun initClick(o2Config: O2Config?) {
        binding.rlThreshold.singleClick {
            // Checks appShareVM.curModel, not viewModel.model as elsewhere. For these two models
            // there is no switchActionByBle check and nothing is sent to the device.
            if (appShareVM.curModel == 22 || appShareVM.curModel == 114) {
                // threshold is kept locally for these devices
                showSpo2ThresholdDialog { value ->
                    LogUtils.d("value = $value")
                    // With no current device the pick is dropped, and neither the label nor
                    // storage changes.
                    val curDevice = appShareVM.curDevice.value ?: return@showSpo2ThresholdDialog

                    // The notice does not block: the chosen value is still shown and stored after
                    // the dialog opens.
                    if ((value < "85")) {
                        DialogUtils.showCustomizeConfirmVerticalDialog(this,
                            title2 = getString(com.evvelor.common.R.string.notice),
                            message = getString(com.evvelor.common.R.string.threshold_tip),
                            hasCancelButton = true,
                            leftAction = {})
                    }
                    binding.tvThresholdVal.text = "${value}%"
                    saveCkPodData(curDevice, value)
                }
            } else {
                // The picker opens only when switchActionByBle returns true. The picked value is
                // then sent to the device as an Int and shown.
                if (switchActionByBle()) {
                    showSpo2ThresholdDialog { value ->
                        LogUtils.d("value = $value")

                        if ((value < "85")) {
                            DialogUtils.showCustomizeConfirmVerticalDialog(this,
                                title2 = getString(com.evvelor.common.R.string.notice),
                                message = getString(com.evvelor.common.R.string.threshold_tip),
                                hasCancelButton = true,
                                leftAction = {})
                        }
                        (viewModel as O2BleSettingViewModel).o2SetOxiThr(this, value.toInt())
                        binding.tvThresholdVal.text = "${value}%"
                    }
                }

            }

        }
    }

    /**
     * The stored value has the form "threshold_x_y" with default "94_0_0", and only the first part
     * is parsed. So the default gives 94, and a non-numeric first part gives 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getCkPodData(deviceInfo: DeviceInfo): Int {
        val str = dataStoreUtils.getData(
            key = buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key"),
            "94_0_0"
        ) as String
        val split = str.split("_")
        var int = 0
        try {
            int = split[0].toInt()
        } catch (e: NumberFormatException) {
            // unreadable value, fall back to 0
        }
        return int
    }


    /**
     * Replaces only the first part and writes all three parts back. For example, "94_0_0" with
     * value "90" becomes "90_0_0".
     */
    private fun saveCkPodData(deviceInfo: DeviceInfo, value: String) {
        val str = dataStoreUtils.getData(
            key = buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key"), "94_0_0"
        ) as String
        val split = str.split("_").toMutableList()
        split[0] = value
        dataStoreUtils.putData(
            key = buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key"),
            value = "${split[0]}_${split[1]}_${split[2]}"
        )
    }

    /**
     * Reads the view model's current config, not a passed one. A motor of 0 turns the switch off,
     * disables the row and greys its label; any other motor value turns the switch on and enables
     * the row.
     */
    private fun initSleepU() {
        val it = (viewModel as O2BleSettingViewModel).o2Config.value
        if (it == null) return
        binding.rlSpo2Vibration.visibility = View.VISIBLE
        val boolean = it.motor.toInt() != 0
        binding.vibrationSwitch.isChecked = boolean
        binding.setSpo2VibrationVal.text = getString(
            O2SettingValueConfig.vibrationVoiceStrId(
                viewModel.model, (viewModel as O2BleSettingViewModel).getCurDisplayMotor(), 0
            )
        )
        binding.rlSpo2Vibration.isEnabled = boolean
        val color =
            if (boolean) com.evvelor.baselib.R.color.color_black else com.evvelor.baselib.R.color.checked_false
        binding.setSpo2Vibration.setTextColor(getColor(color))
        // Tapping the row opens SoundVibrationsActivity for the detailed vibration setting.
        binding.rlSpo2Vibration.setOnClickListener {
            navigate(
                SoundVibrationsActivity::class.java, false
            )
        }
        LogUtils.e(this, "boolean：" + boolean)
    }

    /**
     * Holds the most recently built picker; each call to showSpo2ThresholdDialog replaces it.
     */
    private var pvOptions: OptionsPickerView<String>? = null

    /**
     * The thresholds are the middle of three columns, between "Below" and "%". That is why the
     * selection callback indexes options1Items with option2, the middle column's index.
     */
    private fun showSpo2ThresholdDialog(onOptionsSelected: (value: String) -> Unit) {
        val options1Items = O2SettingValueConfig.oxiThresholdList(viewModel.model)
        val options2Items = listOf("Below")
        val options3Items = listOf("%")
        pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            onOptionsSelected(options1Items[option2])
        }.setCancelText(getString(com.evvelor.common.R.string.cancel)).setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleText(
                getString(com.evvelor.common.R.string.Oxygen_Threshold)
            ).setTitleBgColor(
                getColor(
                    com.evvelor.baselib.R.color.color_f3f4f6
                )
            ).setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af)).setSubCalSize(16)
            .setLineSpacingMultiplier(2.0f)

            .setTitleSize(18).setContentTextSize(22).setLineSpacingMultiplier(2.0f)

            .setSelectOptions(0, 10, 0)  //default selected item
            .build()

        // setNPicker sets the three lists as separate, unlinked columns. The setSelectOptions(0,
        // 10, 0) call above preselects index 10 of the middle threshold column.
        pvOptions?.setNPicker(options2Items, options1Items, options3Items)
        pvOptions?.show()
    }

    /**
     * Returns true for every model.
     */
    override fun setDestroyNeedRt(model: Int): Boolean {
        return true
    }

}
