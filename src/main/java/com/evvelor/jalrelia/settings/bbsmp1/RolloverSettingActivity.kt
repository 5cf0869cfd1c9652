/*
 * Shows and edits the rollover reminder settings: a device-light switch, a dashboard-reminder
 * switch and a sensitivity picker. The view model's observed config fills the widgets, and user
 * actions go back through the view model's setters. Both switch listeners skip changes the user
 * did not press, so filling the switches from the config does not send the config back. The picker
 * pairs each displayed label with its sensitivity value by list index.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.jalrelia.databinding.ActivityRolloverReminderBinding
import com.evvelor.jalrelia.settings.viewmodel.BabySleepClipSettingViewModel

class RolloverSettingActivity :
    BaseBabyClipItemBleSettingActivity<ActivityRolloverReminderBinding>() {
    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_rollover_reminder
    }

    override fun initialize(savedInstanceState: Bundle?) {

        binding.toolbar.ivBack.singleClick {
            finish()
        }
        binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.rollover_reminder)

        // Assumes the base class supplies a BabySleepClipSettingViewModel; any other type throws
        // ClassCastException here.
        val viewModel = viewModel as BabySleepClipSettingViewModel

        viewModel.config.observe(this) { config ->
            config ?: return@observe
            LogUtils.d("config = $config")
            binding.reminderInDeviceSwitch.isChecked = config.lightSwitchLieDown
            binding.reminderInDashboardSwitch.isChecked = config.lieDownDashReminder

            // indexOf gives -1 for a value outside the range, and getOrNull(-1) is null, so the
            // label keeps its previous text.
            val index = SettingDataUtils.getBbClipLieDownWarningSensitiveRange().indexOf(
                config.lieDownWarningSensitive
            )
            SettingDataUtils.getBbClipLieDownWarningSensitiveRangeStr().getOrNull(index)?.let {
                binding.tvSensitivity.text = getString(it)
            }
        }

        binding.reminderInDashboardSwitch.setClickAction { switchActionByBle() }
        binding.reminderInDashboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            O2DeviceSettingTool.settingHintDialog(
                this,
                isChecked,
                AppSettingReminderDSKey.BB_MONITOR_DASH_REMINDER
            )
            // The hint dialog is opened first, then the toggle is sent without waiting for it.
            viewModel.toggleLieDownDashReminder(isChecked)
        }

        binding.reminderInDeviceSwitch.setClickAction { switchActionByBle() }
        binding.reminderInDeviceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.toggleLieDownDeviceLight(isChecked)
        }

        binding.rlStandardSensitivity.singleClick {
            // With no config loaded yet, the picker does not open.
            val config = viewModel.config.value ?: return@singleClick
            // The picker opens only when switchActionByBle returns true.
            if (!switchActionByBle()) return@singleClick
            showSen(config.lieDownWarningSensitive)
        }
    }

    /**
     * Replaced by a newly built picker on each showSen call.
     */
    private var pvOptions: OptionsPickerView<String>? = null

    private fun showSen(curValue: Int) {
        LogUtils.d(curValue.toString())
        // vMin holds the values and vMinStr their labels, paired by the same index.
        val vMin = SettingDataUtils.getBbClipLieDownWarningSensitiveRange()
        val vMinStr = SettingDataUtils.getBbClipLieDownWarningSensitiveRangeStr().map { getString(it) }
        val p = vMinStr
        val des = getString(com.evvelor.common.R.string.Sensitivity_Setting)
        val other = listOf<String>()
        val otherUint = listOf<String>()
        val curIndex = vMin.indexOf(curValue)
        // The labels sit in the middle column (see setNPicker below), so the choice arrives as
        // options2. A value is sent only if the index changed: with curIndex 1, picking 2 sends
        // vMin[2] and picking 1 sends nothing. If curIndex is -1, every pick differs and is sent.
        pvOptions = OptionsPickerBuilder(this) { options1, options2, option3, v ->
            if (options2 != curIndex) {
                (viewModel as BabySleepClipSettingViewModel).setLieDownWarningSensitive(
                    vMin[options2]
                )
            }
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af))
            .setTitleText(des)
            .setSubCalSize(16)
            .setLineSpacingMultiplier(2f)
            .setTitleSize(18)
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(0, if (curIndex == -1) 0 else curIndex, 0) //设置默认选中项
            .build()
        // The empty first and third lists leave only the middle column with entries.
        pvOptions!!.setNPicker(other, p, otherUint)
        pvOptions!!.show()
    }
}
