/*
 * Shows and edits a baby clip's breathing-rate reminder settings. The view model's config LiveData
 * fills three switches and two threshold labels, and user touches are turned into view model
 * calls. Each switch gets switchActionByBle as its click action. Its change listener acts only on
 * pressed changes, so values set by the observer are not sent back. The threshold rows open a
 * three-column picker whose middle column lists the allowed values. A choice that differs from the
 * current value goes to setRrLow or setRrHigh.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityAbdominalMovementBinding
import com.evvelor.jalrelia.settings.viewmodel.BabySleepClipSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.evvelor.baselib.R as BaseLibR
import com.evvelor.common.R as CommonR

class AbdominalMovementSettingActivity :
    BaseBabyClipItemBleSettingActivity<ActivityAbdominalMovementBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_abdominal_movement
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The view model gets the shared current model before any observer or listener is
        // registered.
        viewModel.model = appShareVM.curModel
        binding.toolbar.ivBack.singleClick { finish() }
        binding.toolbar.tvTitle.text = getString(CommonR.string.breathing_reminder)

        (viewModel as BabySleepClipSettingViewModel).config.observe(this) {
            // A null config leaves every view showing its previous state.
            if (it != null) {
                binding.monitoringSwitch.isChecked = it.rrMonitoring
                binding.reminderInDeviceSwitch.isChecked = it.lightSwitchRR
                binding.reminderInDashboardSwitch.isChecked = it.rrDashReminder
                // For example, rrLow 20 shows as "20/" followed by the time_min string.
                binding.tvLowThreshold.text = it.rrLow.toString() + "/" + getString(CommonR.string.time_min)
                binding.tvHighThreshold.text = it.rrHigh.toString() + "/" + getString(CommonR.string.time_min)
            }
        }

        binding.monitoringSwitch.setClickAction { switchActionByBle() }
        binding.monitoringSwitch.setOnCheckedChangeListener { button, b ->
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            (appShareVM.curDevice.value as? DeviceInfo?)?.let {
                (viewModel as BabySleepClipSettingViewModel).toggleRrMonitoring(it, b)
            }
        }

        binding.reminderInDeviceSwitch.setClickAction { switchActionByBle() }
        binding.reminderInDeviceSwitch.setOnCheckedChangeListener { button, b ->
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            (viewModel as BabySleepClipSettingViewModel).toggleRrDeviceLight(b)
        }

        binding.reminderInDashboardSwitch.setClickAction {
            // Unlike the other two switches, this click action returns false for an unpressed view
            // without calling switchActionByBle.
            if (!it.isPressed) {
                return@setClickAction false
            }
            switchActionByBle()
        }
        binding.reminderInDashboardSwitch.setOnCheckedChangeListener { button, b ->
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            // The hint dialog is requested before the dashboard toggle is sent to the view model.
            O2DeviceSettingTool.settingHintDialog(
                this, b, AppSettingReminderDSKey.BB_MONITOR_DASH_REMINDER
            )
            (viewModel as BabySleepClipSettingViewModel).toggleRrDashReminder(b)
        }

        binding.rlLowThreshold.singleClick {
            (viewModel as BabySleepClipSettingViewModel).config.value?.let {
                // If config is still null, nothing opens. If switchActionByBle returns false, the
                // picker is skipped.
                if (!switchActionByBle()) {
                    return@singleClick
                }
                // Type 0 selects the low range and title. Any other type, as with 1 below, selects
                // the high ones.
                showThr(0, it.rrLow)
            }
        }

        binding.rlHighThreshold.singleClick {
            (viewModel as BabySleepClipSettingViewModel).config.value?.let {
                if (!switchActionByBle()) {
                    return@singleClick
                }
                showThr(1, it.rrHigh)
            }
        }
    }

    /**
     * Holds the most recently built picker, and each showThr call replaces it.
     */
    private var lowOptions: OptionsPickerView<String>? = null
    private fun showThr(type: Int, curValue: Int) {
        val r = if (type == 0) {
            SettingDataUtils.getBbClipRrLowRange()
        } else {
            SettingDataUtils.getBbClipRrHighRange()
        }
        val title = if (type == 0) getString(CommonR.string.low_threshold) else getString(CommonR.string.high_threshold)
        val l1: MutableList<String> = mutableListOf()
        val l3: MutableList<String> = mutableListOf()
        l3.add(getString(CommonR.string.unit_min))
        // The current value is looked up as a string in the range list. If it is missing, the
        // picker starts at the first entry.
        var indexOf = r.indexOf(curValue.toString())
        if (indexOf == -1) indexOf = 0
        lowOptions =
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                if (r[options2] != curValue.toString()) {
                    if (type == 0) {
                        (viewModel as BabySleepClipSettingViewModel).setRrLow(r[options2].toInt())
                    } else {
                        (viewModel as BabySleepClipSettingViewModel).setRrHigh(r[options2].toInt())
                    }
                }
            }.setCancelText(getString(CommonR.string.cancel)).setSubmitText(getString(CommonR.string.sure))
                .setTitleBgColor(getColor(BaseLibR.color.color_f3f4f6))
                .setSubmitColor(getColor(BaseLibR.color.color_3784fb))
                .setCancelColor(getColor(BaseLibR.color.color_3784fb))
                .setTextColorCenter(getColor(BaseLibR.color.color_black))
                .setTextColorOut(getColor(BaseLibR.color.color_999999))
                .setTextColorCenter(getColor(BaseLibR.color.color_black))
                .setTextColorOut(getColor(BaseLibR.color.color_9ca3af)).setTitleText(title)
                .setSubCalSize(16).setLineSpacingMultiplier(2.0f).setTitleSize(18)
                .setContentTextSize(22).setLineSpacingMultiplier(2.0f)
                .setSelectOptions(0, indexOf, 0).build()
        // The first column is empty and the third has the single unit label, which matches
        // setSelectOptions(0, indexOf, 0).
        lowOptions?.setNPicker(l1, r, l3)
        lowOptions?.show()
    }
}
