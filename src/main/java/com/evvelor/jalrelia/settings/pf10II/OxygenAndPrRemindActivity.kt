/*
 * This screen shows and edits the SpO2 and pulse-rate reminder settings. initView reads two
 * per-device dashboard switches from the data store, and resetConfigUi fills the device-side
 * switch and threshold labels from an O2Config. initClick wires the controls. Device-side changes
 * go through Pf10IIDeviceSettingViewModel.updatePf10IIConfig, and each threshold row first needs
 * switchActionByBle to return true. Thresholds are chosen in a three-column OptionsPickerView: an
 * optional label column, the values in the middle and a unit column, so the chosen value is always
 * read from the middle index.
 */
package com.evvelor.jalrelia.settings.pf10II

import android.app.Activity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evvelor.common.util.kt.singleClick
import com.evvelor.device.config.O2DeviceSettingTool
import com.evvelor.device.pf10II.Pf10IIDeviceSettingTool
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityOxygenAndPrRemindBinding
import com.evvelor.jalrelia.settings.viewmodel.Pf10IIDeviceSettingViewModel
import com.jalrelia.db.room.config.O2Config

class OxygenAndPrRemindActivity : BasePf10IIItemBleSettingActivity<ActivityOxygenAndPrRemindBinding>(){
    override fun initView(oxygenParams: O2Config?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.oxygen_pr_reminder))
        // The dashboard switches are loaded only when a current device is known. Otherwise they
        // keep their layout state.
        appShareVM.curDevice.value?.let {
            // The key is built from the device info, so each device keeps its own switch. The
            // key's defaultValue is used when nothing has been stored yet.
            val dashboardOxySwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                defaultValue = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            )
            val dashboardPrSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(it),
                defaultValue = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
            )
            binding.swOxyDashboard.isChecked = dashboardOxySwitch
            binding.swPrDashboard.isChecked = dashboardPrSwitch
        }
    }

    override fun resetConfigUi(oxygenParams: O2Config?) {
        oxygenParams?.let { config->
            binding.swReminderInDevice.isChecked = config.oxySwitch != "0"
            // The device value gets a percent sign, for example "90" becomes "90%". Pulse-rate
            // labels are shown without a unit.
            binding.tvO2Threshold.text = "${config.oxyThr}%"
            binding.tvHighPrThreshold.text = config.heartRateHighThr
            binding.tvLowPrThreshold.text = config.heartRateLowThr
        }


    }

    override fun initClick(oxygenParams: O2Config?) {
        binding.swReminderInDevice.apply {
            // Tapping the switch runs switchActionByBle through setClickAction before the change
            // is handled.
            setClickAction { switchActionByBle() }
            // This listener does not check isPressed, so any change to the checked state sends it
            // as 1 or 0.
            setOnCheckedChangeListener { button, isChecked ->
                (viewModel as Pf10IIDeviceSettingViewModel).updatePf10IIConfig(4, if (button.isChecked) 1 else 0)
            }
        }
        binding.swOxyDashboard.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            // The hint dialog gets the new state and the reminder key, and then the new state is
            // stored for the current device.
            O2DeviceSettingTool.settingHintDialog(this@OxygenAndPrRemindActivity,isChecked, AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH)
            appShareVM.curDevice.value?.let {
                dataStoreUtils.putData(
                    AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                        it
                    ), isChecked
                )
            }
        }

        binding.swPrDashboard.setOnCheckedChangeListener { button, isChecked ->
            if (!button.isPressed) return@setOnCheckedChangeListener
            O2DeviceSettingTool.settingHintDialog(this@OxygenAndPrRemindActivity,isChecked, AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH)
            appShareVM.curDevice.value?.let {
                dataStoreUtils.putData(
                    AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                        it
                    ), isChecked
                )
            }
        }

        //氧气阈值
        binding.rlO2Threshold.singleClick {
            // When switchActionByBle returns false, no picker opens.
            if(!switchActionByBle()){
                return@singleClick
            }
            // A null config gives "", which is not in the threshold list, so the picker falls back
            // to its default of "95".
            val curOxyThr = oxygenParams?.oxyThr?:""
            showSpo2ThresholdDialog(this,viewModel.model,curOxyThr){
                (viewModel as Pf10IIDeviceSettingViewModel).updatePf10IIConfig(1, Integer.parseInt(it))
                // The label is updated right away with the chosen string. It does not wait for the
                // device to confirm.
                binding.tvO2Threshold.text = "$it%"

            }
        }

        // pr最大阈值
        binding.rlHighPrThreshold.singleClick {
            if(!switchActionByBle()){
                return@singleClick
            }
            // The current high pulse-rate threshold, or "" without a config, decides which row the
            // picker starts on.
            val curHighThr = oxygenParams?.heartRateHighThr?:""
            showPrThresholdDialog(this,1,viewModel.model,curHighThr){
                (viewModel as Pf10IIDeviceSettingViewModel).updatePf10IIConfig(2, Integer.parseInt(it))
                binding.tvHighPrThreshold.text = "$it"

            }
        }

        // pr最小阈值
        binding.rlLowPrThreshold.singleClick {
            if(!switchActionByBle()){
                return@singleClick
            }
            val curLowThr = oxygenParams?.heartRateLowThr?:""
            // Type 0 selects the low pulse-rate list, its title and its default.
            showPrThresholdDialog(this,0,viewModel.model,curLowThr){
                (viewModel as Pf10IIDeviceSettingViewModel).updatePf10IIConfig(3, Integer.parseInt(it))
                binding.tvLowPrThreshold.text = "$it"

            }

        }
    }


    override fun getLayoutId(): Int =R.layout.activity_oxygen_and_pr_remind

    /**
     * 弹出血氧阈值选择
     */
    private fun showSpo2ThresholdDialog(
        context: Activity,
        model:Int,
        curValue:String,
        listener: (String) -> Unit
    ) {
        val defaultValue = "95"

        val txtCroup = listOf("Below")
        val txtIsChecked = listOf("%")

        // The choices depend on the device model. They are strings, and the chosen one is passed
        // to the listener unchanged.
        val cur = Pf10IIDeviceSettingTool.oxiThresholdList(model)
        // A current value missing from the list, such as "" or an unsupported threshold, is
        // replaced by "95" before the start row is found.
        val dynamicCurValue = if (!cur.contains(curValue)){
            defaultValue
        }else{
            curValue
        }
        val index = cur.indexOf(dynamicCurValue)
        // Because setNPicker puts the thresholds in the second column, options2 is the index into
        // cur. options1 and options3 point into the label and unit columns.
        val optionPickerView = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, options2, options3, v ->
                listener(
                    cur[options2]
                )
            }).apply {
            setCancelText(context.getString(com.evvelor.common.R.string.cancel))
            setSubmitText(context.getString(com.evvelor.common.R.string.sure))
            setTitleText(context.getString(com.evvelor.common.R.string.Oxygen_Threshold))

            setTitleBgColor(context.getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            setSubmitColor(context.getColor(com.evvelor.baselib.R.color.color_3784fb))
            setCancelColor(context.getColor(com.evvelor.baselib.R.color.color_3784fb))
            setTextColorCenter(context.getColor(com.evvelor.baselib.R.color.color_black))
            setTextColorOut(context.getColor(com.evvelor.baselib.R.color.color_999999))

            setTextColorCenter(context.getColor(com.evvelor.baselib.R.color.color_black))
            setTextColorOut(context.getColor(com.evvelor.baselib.R.color.color_9ca3af))
            setSubCalSize(16)
            setLineSpacingMultiplier(2.0f)
            setTitleSize(18)
            setContentTextSize(22)
            setLineSpacingMultiplier(2.0f)
            // Only the middle column starts on the current value. The label and unit columns each
            // have a single entry and start at 0.
            setSelectOptions(0,index,0) //默认选中项
        }.build<Any?>()
        // The three columns are set independently, with no linked sub-lists, in the order label,
        // values, unit.
        optionPickerView.setNPicker(
            txtCroup as MutableList<Any?>?,
            cur as MutableList<Any?>?,
            txtIsChecked as MutableList<Any?>?
        )
        optionPickerView.show()
    }

    /**
     * 弹出脉率阈值选择
     */
    private fun showPrThresholdDialog(
        context: Activity,
        type:Int,
        model:Int,
        curValue:String,
        listener: (String) -> Unit
    ) {
        // When the current value is not in the list, type 0 (low) starts on "60" and any other
        // type starts on "150".
        val defaultValue = if(type == 0) "60" else "150"

        // The list is chosen by type, using the same model as the SpO2 picker, so it matches the
        // device's supported range.
        val oxyPrThr = Pf10IIDeviceSettingTool.run {
            if(type == 0){
                prLowThresholdList(model)
            }else prHighThresholdList(model)
        }

        val pr_title = if(type == 0){
            com.evvelor.common.R.string.low_pr_threshold
        }else {
            com.evvelor.common.R.string.High_Pr_Threshold
        }

        // The first column is empty here. The picker shows only the threshold values and the "bpm"
        // unit.
        val txtCroup = listOf<List<String>>()
        val txtIsChecked = listOf("bpm")
        val dynamicCurValue = if (!oxyPrThr.contains(curValue)){
            defaultValue
        }else{
            curValue
        }
        val index = oxyPrThr.indexOf(dynamicCurValue)

        val optionPickerView = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                listener(
                    oxyPrThr[options2]
                )
            }).apply {
            setCancelText(getString(com.evvelor.common.R.string.cancel))
            setSubmitText(getString(com.evvelor.common.R.string.sure))

            setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))

            setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            setTextColorOut(getColor(com.evvelor.baselib.R.color.color_9ca3af))
            setTitleText(getString(pr_title))
            setSubCalSize(16)
            setLineSpacingMultiplier(2.0f)
            setTitleSize(18)
            setContentTextSize(22)
            setLineSpacingMultiplier(2.0f)
            setSelectOptions(0,index,0) //默认选中项
        }.build<Any?>()
        optionPickerView.setNPicker(
            txtCroup as MutableList<Any?>?,
            oxyPrThr as MutableList<Any?>?,
            txtIsChecked as MutableList<Any?>?
        )
        optionPickerView.show()
    }

    /**
     * Returns true for every model.
     */
    override fun setDestroyNeedRt(model: Int): Boolean = true
}
