/*
 * Lets the user view and edit a baby clip's temperature reminder settings: a dashboard reminder
 * switch, low and high thresholds, and a second switch tied to lightSwitchKickOff. The view
 * model's config LiveData drives every view, and user changes go back through
 * BabySleepClipSettingViewModel setters. Both switches and both threshold rows first go through
 * switchActionByBle. Each threshold row opens a three-column picker whose middle column holds the
 * values. The unit comes from appShareVM.tempUnit, where 0 means Celsius.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.os.Bundle
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityFeelingTemperatureBinding
import com.evvelor.jalrelia.settings.viewmodel.BabySleepClipSettingViewModel
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

class FeelingTempSettingActivity : BaseBabyClipItemBleSettingActivity<ActivityFeelingTemperatureBinding>() {

    /**
     * Rebuilt and replaced on every showThr call; only the latest picker is kept.
     */
    private var tempOptions: OptionsPickerView<String>? = null
    override fun getLayoutId(): Int = R.layout.activity_feeling_temperature

    /**
     * Updated by the tempUnit observer below: a null or non-zero unit makes it false. The click
     * handlers pass this field to showThr as the unit flag.
     */
    private var isCelsius = true
    override fun initialize(savedInstanceState: Bundle?) {
        // The model must be set before the config observer and the click handlers run, since they
        // read viewModel.
        viewModel.model = appShareVM.curModel

        binding.toolbar.ivBack.singleClick {
            finish()
        }

        binding.toolbar.tvTitle.text = getString(CommonR.string.temperature_reminder)

        // a temperature unit value of 0 means Celsius
        appShareVM.tempUnit.observe(this) {
            isCelsius = it != null && it == 0
        }

        (viewModel as BabySleepClipSettingViewModel).config.observe(this) {
            it?.apply {
                binding.reminderInDashboardSwitch.isChecked = tempDashReminder

                // Config thresholds are treated as Celsius and converted only for display, so a
                // config change repaints both labels in the current unit.
                binding.tvLowThreshold.text = getTempDisplayString(tempLow)
                binding.tvHighThreshold.text = getTempDisplayString(tempHigh)
                binding.temDropSwitch.isChecked = lightSwitchKickOff
            }
        }

        // Same gate as the threshold rows, whose picker opens only when switchActionByBle returns
        // true.
        binding.reminderInDashboardSwitch.setClickAction {
            switchActionByBle()
        }

        // The isPressed check skips isChecked changes made by the config observer, so repainting
        // from config does not send the value back through the view model.
        binding.reminderInDashboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                O2DeviceSettingTool.settingHintDialog(this, isChecked, AppSettingReminderDSKey.BB_MONITOR_DASH_REMINDER)
                (viewModel as BabySleepClipSettingViewModel).toggleTempDashReminder(isChecked)
            }
        }

        binding.temDropSwitch.setClickAction {
            switchActionByBle()
        }
        binding.temDropSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                O2DeviceSettingTool.settingHintDialog(this, isChecked, AppSettingReminderDSKey.BB_MONITOR_DASH_REMINDER)
                (viewModel as BabySleepClipSettingViewModel).toggleDeviceLightKickOff(isChecked)
            }
        }

        binding.rlLowThreshold.singleClick {
            // This local shadows the field. A null unit gives false here, so the value is
            // converted to Fahrenheit, e.g. tempLow 36.5 with unit 1 is converted before being
            // passed as the current value.
            val isCelsius = appShareVM.tempUnit.value == 0
            val config = (viewModel as BabySleepClipSettingViewModel).config.value
            config?.let {
                LogUtils.d("-----" + it)
                if (switchActionByBle()) {
                    showThr(0, if (isCelsius) it.tempLow else TempUtils.getCelsiusToFahrenheit(it.tempLow).toFloat(), this.isCelsius)
                }
            }

        }
        binding.rlHighThreshold.singleClick {
            val isCelsius = appShareVM.tempUnit.value == 0
            val config = (viewModel as BabySleepClipSettingViewModel).config.value
            config?.let {
                if (switchActionByBle()) {
                    showThr(1, if (isCelsius) it.tempHigh else TempUtils.getCelsiusToFahrenheit(it.tempHigh).toFloat(), this.isCelsius)
                }
            }

        }

    }

    /**
     * Unit 0 shows the raw value via Float.toString; any other unit, null included, shows the
     * converted string.
     */
    private fun getTempDisplayString(value: Float): String {
        return when (appShareVM.tempUnit.value) {
            0 -> value.toString()
            else -> TempUtils.getCelsiusToFahrenheit(value)
        }
    }

    /**
     * type 0 selects the low-threshold range and title; any other type selects the high ones.
     */
    private fun showThr(type: Int, curValue: Float, isCelsius: Boolean) {
        val dataList = if (type == 0) SettingDataUtils.getBbClipTempLowRange(isCelsius) else SettingDataUtils.getBbClipTempHighRange(isCelsius)
        val title = if (type == 0) getString(CommonR.string.low_threshold) else getString(CommonR.string.high_threshold)
        val options2Items: List<String> = emptyList()
        val options3Items: List<String> = arrayListOf(if (isCelsius) getString(CommonR.string.temp_unit_C) else getString(CommonR.string.temp_unit_F))

        // Matches by exact string, e.g. 36.5f becomes "36.5". If no entry matches, curIndex is -1
        // and the picker starts at the first entry.
        val curIndex = dataList.indexOf("${curValue}")
        // option2 is the middle-column index into dataList. Picking the current entry returns
        // without a call; with curIndex -1, every pick is sent with the unit flag.
        tempOptions = OptionsPickerBuilder(this@FeelingTempSettingActivity) { options1, option2, options3, v ->

            if (option2 == curIndex) return@OptionsPickerBuilder
            if (type == 0) {
                (viewModel as BabySleepClipSettingViewModel).setTempLow(dataList[option2].toFloat(), isCelsius)
            } else {
                (viewModel as BabySleepClipSettingViewModel).setTempHigh(dataList[option2].toFloat(), isCelsius)

            }
        }
            .setCancelText(getString(CommonR.string.cancel))
            .setSubmitText(getString(CommonR.string.sure))
            .setTitleBgColor(getColor(BaseR.color.color_f3f4f6))
            .setSubmitColor(getColor(BaseR.color.color_3784fb))
            .setCancelColor(getColor(BaseR.color.color_3784fb))
            .setTextColorCenter(getColor(BaseR.color.color_black))
            .setTextColorOut(getColor(BaseR.color.color_999999))
            .setTextColorCenter(getColor(BaseR.color.color_black))
            .setTextColorOut(getColor(BaseR.color.color_9ca3af))
            .setTitleText(title)
            .setSubCalSize(16)
            .setLineSpacingMultiplier(2f)
            .setTitleSize(18)
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(0, if (curIndex == -1) 0 else curIndex, 0).build<String>()

        // the values sit in the middle column, the unit in the last one
        tempOptions?.setNPicker(options2Items, dataList, options3Items)
        // Shown after setNPicker, so the columns are filled when the picker opens.
        tempOptions?.show()
    }
}
