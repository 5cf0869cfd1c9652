/*
 * Shows and edits pulse-rate reminder settings for the current O2 device: low and high thresholds,
 * sound and vibration switches, and a dashboard reminder switch. initView picks which rows appear
 * from the view model's model code and wires the switch listeners, subUI loads the thresholds, and
 * initClick opens a picker to change them. For models 22 and 114 the thresholds live in a
 * per-device DataStore string; other models read them from the view model's o2Config LiveData and
 * send changes through O2BleSettingViewModel calls. defaultHrLow and defaultHrHigh are shared by
 * loading, saving and the picker, which starts on them.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityNewPulseRateRemindBinding
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.O2Config

class PulseRateRemindActivity :
    BaseO2ItemBleSettingActivity<ActivityNewPulseRateRemindBinding>() {

    /**
     * Rebuilt on every showPrThresholdDialog call, so it always holds the most recently opened
     * picker.
     */
    private lateinit var pvOptions: OptionsPickerView<String>
    /**
     * Last known thresholds in bpm. They start at 70 and 120 and are overwritten by subUI and by
     * each picker choice, so the next picker opens on the current value.
     */
    var defaultHrLow = 70
    var defaultHrHigh = 120

    override fun getLayoutId(): Int = R.layout.activity_new_pulse_rate_remind

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        initBindingToolbar(
            binding.toolbar, getString(
                com.evvelor.common.R.string.Pulse_Rate
            )
        )
    }

    /**
     * A null config returns before any listener is wired, so the switches stay inert until a
     * config arrives.
     */
    override fun initView(o2Config: O2Config?) {
        if (o2Config == null) return
        // Each branch hides rows or relabels the vibration row for the listed model codes. Models
        // not listed keep the full layout.
        when (viewModel.model) {
            4, 10, 63, 112, 124, 130, 144, 180, 203 -> {
                binding.rlRateSoundReminder.visibility = View.GONE
                binding.rateVibrationReminder.text =
                    getString(com.evvelor.common.R.string.reminder_in_device)
            }

            11, 113 -> {
                binding.rlRateVibrationReminder.visibility = View.GONE
                binding.rlRateSoundReminder.visibility = View.GONE
            }

            13, 22, 114 -> {
                binding.rlRateVibrationReminder.visibility = View.GONE
                binding.rlRateSoundReminder.visibility = View.GONE
            }

            20 -> {
                binding.rlRateSoundReminder.visibility = View.GONE
                binding.rlPrDasBoardReminder.visibility = View.GONE
            }

            29 -> {
                binding.rlRateSoundReminder.visibility = View.GONE
                binding.rateVibrationReminder.text =
                    getString(com.evvelor.common.R.string.pr_reminder_in_station)
            }

            64 -> {
                binding.rlRateSoundReminder.visibility = View.GONE
                binding.rateVibrationReminder.text =
                    getString(com.evvelor.common.R.string.reminder_in_device)
            }

            65, 199 -> {
                binding.rlRateSoundReminder.visibility = View.GONE
                binding.rateVibrationReminder.text =
                    getString(com.evvelor.common.R.string.reminder_in_station)
            }

            else -> {
            }

        }

        // Runs after the model branches, so for the sock setting it overrides whatever they left
        // visible.
        if (isBbsm2SleepSockOrPlusSetting) {
            binding.rlRateSoundReminder.visibility = View.GONE
            binding.rlRateVibrationReminder.visibility = View.GONE
            binding.tvReminderInDash.text = getString(com.evvelor.common.R.string.pr_reminder)
        }

        // The switch listeners are set here, after initView has laid out the rows, and the
        // dashboard switch is handled last.
        setSwitchChangedListener()
        dashBoardReminder(o2Config)
    }

    /**
     * Dashboard switch setup for the sock setting. Unlike the plain path, the switch state also
     * reflects the device config and changes are sent to the device.
     */
    private fun initBbms2SleepSock(config: O2Config) {
        val deviceInfo = appShareVM.curDevice.value
        val isCheckedFromDs = if (deviceInfo != null) {
            dataStoreUtils.getData(
                PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                PR_REMINDER_DSKey_SWITCH.defaultValue
            )
        } else {
            PR_REMINDER_DSKey_SWITCH.defaultValue
        }
        // The switch is on if either the stored DataStore flag is true or the device's
        // heartRateSwitch is anything other than "0", for example "1" or an empty string.
        binding.dasPrBoardSwitch.isChecked = isCheckedFromDs || config.heartRateSwitch != "0"
        // The click action returns switchActionByBle()'s result, so that check is applied before a
        // user toggle.
        binding.dasPrBoardSwitch.setClickAction {
            return@setClickAction switchActionByBle()
        }
        // The listener is registered after isChecked is set, so the initial assignment above does
        // not trigger a send.
        binding.dasPrBoardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel).changeBbsm2SleepSockSetting(
                this,
                false,
                if (isChecked) 1 else 0,
                buttonView.isPressed,
            )
            // Only a real user press is saved to DataStore. Programmatic state changes still reach
            // the view model, with isPressed passed along as false.
            if (buttonView.isPressed) {
                appShareVM.curDevice.value?.let {
                    dataStoreUtils.putData(
                        PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                        isChecked
                    )
                }
            }
        }
    }

    /**
     * Maps the device's heartRateSwitch value onto both the vibration and sound switches through
     * O2DeviceSettingTool.
     */
    override fun resetConfigUi(o2Config: O2Config?) {
        if (o2Config != null) {
            O2DeviceSettingTool.initSwitchData(
                o2Config.heartRateSwitch,
                binding.stVibrationSwitch,
                binding.stSoundSwitch
            )
        }
    }

    override fun subUI() {
        super.subUI()

        // Models 22 and 114 keep their thresholds in the local "ck_pod_reminder_key" string rather
        // than in o2Config.
        if (appShareVM.curModel == 22 || appShareVM.curModel == 114) {
            val deviceInfo = appShareVM.curDevice.value
            if (deviceInfo != null) {
                val itemConfig = getCkPodData(deviceInfo)
                binding.tvHrLowThresholdVal.text = "${itemConfig.first} bpm"
                binding.tvHrUpThresholdVal.text = "${itemConfig.second} bpm"
                defaultHrLow = itemConfig.first
                defaultHrHigh = itemConfig.second
            }

        } else {
            // The observer refreshes the labels and the picker defaults each time the config
            // LiveData emits.
            val o2Config = (viewModel as O2BleSettingViewModel).o2Config

            o2Config.observe(this) {
                if (it != null) {
                    binding.tvHrLowThresholdVal.text = "${it.heartRateLowThr} bpm"
                    binding.tvHrUpThresholdVal.text = "${it.heartRateHighThr} bpm"

                    // An empty threshold string is skipped so toInt() is not called on it, and the
                    // previous default is kept.
                    if (it.heartRateLowThr.isNotEmpty()) defaultHrLow = it.heartRateLowThr.toInt()
                    if (it.heartRateHighThr.isNotEmpty()) defaultHrHigh =
                        it.heartRateHighThr.toInt()
                }
            }
        }

    }

    /**
     * Without the sock setting, the switch is just a local preference: it is loaded from and saved
     * to DataStore, and only a hint dialog is shown, with no device call.
     */
    private fun dashBoardReminder(config: O2Config) {
        if (isBbsm2SleepSockOrPlusSetting) {
            initBbms2SleepSock(config)
        } else {
            val deviceInfo = appShareVM.curDevice.value
            val isCheckedFromDs = if (deviceInfo != null) {
                dataStoreUtils.getData(
                    PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(deviceInfo),
                    PR_REMINDER_DSKey_SWITCH.defaultValue
                )
            } else {
                PR_REMINDER_DSKey_SWITCH.defaultValue
            }
            binding.dasPrBoardSwitch.isChecked = isCheckedFromDs
            binding.dasPrBoardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                O2DeviceSettingTool.settingHintDialog(
                    this,
                    isChecked,
                    PR_REMINDER_DSKey_SWITCH,
                )
                appShareVM.curDevice.value?.let {
                    dataStoreUtils.putData(
                        PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                        isChecked
                    )
                }
            }
        }
    }

    override fun initClick(o2Config: O2Config?) {
        binding.rlPrLowThreshold.setOnClickListener {
            // Local models save straight to DataStore and update the label here. Other models are
            // gated by switchActionByBle() and write through the view model, which does not set
            // the label in this method.
            if (appShareVM.curModel == 22 || appShareVM.curModel == 114) {
                showPrThresholdDialog(1) {
                    val deviceInfo = appShareVM.curDevice.value
                    if (deviceInfo != null) {
                        // Passes null for the upper value so saveCkPodData keeps the stored upper
                        // threshold.
                        saveCkPodData(deviceInfo, it, null)
                        binding.tvHrLowThresholdVal.text = "$it bpm"
                        defaultHrLow = it.toInt()
                    }
                }
            } else {
                if (switchActionByBle()) {
                    showPrThresholdDialog(1) {
                        (viewModel as O2BleSettingViewModel).o2SetHRLowThr(
                            this@PulseRateRemindActivity,
                            it.toInt(),
                        )
                        defaultHrLow = it.toInt();
                    }
                }
            }
        }
        binding.rlPrUpThreshold.setOnClickListener {
            if (appShareVM.curModel == 22 || appShareVM.curModel == 114) {
                showPrThresholdDialog(2) {
                    val deviceInfo = appShareVM.curDevice.value
                    if (deviceInfo != null) {
                        // Passes null for the lower value so saveCkPodData keeps the stored lower
                        // threshold.
                        saveCkPodData(deviceInfo, null, it)
                        binding.tvHrUpThresholdVal.text = "$it bpm"
                        defaultHrHigh = it.toInt()
                    }
                }
            } else {
                if (switchActionByBle()) {
                    showPrThresholdDialog(2) {
                        (viewModel as O2BleSettingViewModel).o2SetHRHighThr(
                            this@PulseRateRemindActivity,
                            it.toInt(),
                        )
                        defaultHrHigh = it.toInt();
                    }
                }
            }
        }
    }

    private fun setSwitchChangedListener() {

        // Both switches only toggle from a click when switchActionByBle() returns true.
        binding.stSoundSwitch.setClickAction {
            return@setClickAction switchActionByBle()
        }
        binding.stVibrationSwitch.setClickAction {
            return@setClickAction switchActionByBle()
        }

        // The sound switch always uses sendVibrationVolume, which receives both switches and the
        // toggled view's id.
        binding.stSoundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            (viewModel as O2BleSettingViewModel
                    ).sendVibrationVolume(
                this,
                false,
                buttonView.id,
                binding.stVibrationSwitch,
                binding.stSoundSwitch,
                buttonView.isPressed,
            )
        }

        // Models 65, 64 and 199 send the vibration switch as a single on/off value (1 or 0)
        // through o2SetHRSwitch. Every other model sends the combined sound and vibration state.
        binding.stVibrationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (viewModel.model == 65 || viewModel.model == 64 || viewModel.model == 199) {
                (viewModel as O2BleSettingViewModel
                        ).o2SetHRSwitch(
                    this, if (isChecked) 1 else 0,
                    buttonView.isPressed,

                    )
            } else {
                (viewModel as O2BleSettingViewModel
                        ).sendVibrationVolume(
                    this,
                    false,
                    buttonView.id,
                    binding.stVibrationSwitch,
                    binding.stSoundSwitch,
                    buttonView.isPressed,
                )
            }
        }
    }

    /**
     * type 1 picks the low threshold and any other value picks the high one. The listener receives
     * the chosen list entry as a string.
     */
    private fun showPrThresholdDialog(type: Int, listener: (data: String) -> Unit) {

        LogUtils.d("type = $type ${defaultHrHigh}")
        val timeList: List<String> =
            if (type == 1) O2SettingValueConfig.prLowThresholdList(viewModel.model) else O2SettingValueConfig.prHighThresholdList(
                viewModel.model
            )
        val title: String =
            getString(if (type == 1) com.evvelor.common.R.string.low_pr_threshold else com.evvelor.common.R.string.High_Pr_Threshold)
        val options3Items_01 = listOf<String>()
        val options4Items_01 = listOf("bpm")

        // Finds the current default in the list, for example "70" for type 1 with defaultHrLow 70.
        // indexOf returns -1 when the value is not an entry.
        val position =
            timeList.indexOf((if (type == 1) defaultHrLow else defaultHrHigh).toString())
        // The chosen value is read from option2 because timeList is set as the middle column
        // below, between an empty first column and the "bpm" unit column.
        pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            listener.invoke(timeList[option2])
        }.setCancelText(
            getString(com.evvelor.common.R.string.cancel)
        ).setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(
                getColor(com.evvelor.baselib.R.color.color_999999)
            )
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af))
            .setTitleText(title)
            .setSubCalSize(16)
            .setLineSpacingMultiplier(2f)
            .setTitleSize(18)
            .setContentTextSize(22).setLineSpacingMultiplier(2f).setSelectOptions(0, position, 0)
            .build()
        // The column order set here must match the option2 index used in the submit callback
        // above.
        pvOptions.setNPicker(options3Items_01, timeList, options4Items_01)
        pvOptions.show()
    }

    /**
     * Parses the stored "first_lower_upper" string. With nothing stored, "94_0_0" yields Pair(0,
     * 0), and a non-numeric part also leaves both values at 0.
     */
    private fun getCkPodData(deviceInfo: DeviceInfo): Pair<Int, Int> {
        val ckPodData = dataStoreUtils.getData(
            buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key"),
            "94_0_0"
        ) as String
        val defaultSetting = ckPodData.split("_")
        var hrLower = 0
        var hrUpper = 0
        try {
            hrLower = defaultSetting[1].toInt()
            hrUpper = defaultSetting[2].toInt()
        } catch (_: NumberFormatException) {
        }
        return Pair(hrLower, hrUpper)
    }

    /**
     * index 1 : hr_down
     * index 2 :hr_up
     */
    fun saveCkPodData(deviceInfo: DeviceInfo, hrLower: String?, hrUpper: String?) {
        val ckPodData = dataStoreUtils.getData(
            buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key"),
            "94_0_0"
        ) as String
        val defaultSetting = ckPodData.split("_").toMutableList()
        if (hrLower != null) defaultSetting[1] = hrLower
        if (hrUpper != null) defaultSetting[2] = hrUpper

        val key = buildKeyWithDeviceInfo(deviceInfo, "ck_pod_reminder_key")
        dataStoreUtils.putData(
            key,
            defaultSetting[0] + "_" + defaultSetting[1] + "_" + defaultSetting[2],
        )
    }


    /**
     * Returns true for every model, whatever the argument.
     */
    override fun setDestroyNeedRt(model: Int): Boolean = true


}
