/*
 * Edits the low and high temperature thresholds of the current T31 device. Values are stored in
 * Celsius through dataStoreUtils, under keys built from the device. getCurValue reads them back,
 * falling back to CommonConstant defaults. Tapping a row opens a picker that lists values in the
 * display unit. A changed choice is converted to Celsius, saved, and then only that label is
 * redrawn. Without a current device, nothing is shown or saved.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.R as BaseR
import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.baselib.utils.cel2FahTempFormat1
import com.evvelor.baselib.utils.fah2CelTempFormat1
import com.evvelor.common.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.T31SettingViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class T31SettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    /**
     * Replaced by a new picker on each showThr call.
     */
    private var tempOptions: OptionsPickerView<String>? = null

    override fun injectDeviceSettingVM() {
        injectShareViewModel(T31SettingViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View {
        return binding.deviceT31.root
    }

    override fun childInitView() {
        super.childInitView()
        // Null when no device is selected, so both labels keep their layout text.
        getCurValue()?.let {
            val isCelsius = appShareVM.isCelsius()
            refreshSettingView(it.first, it.second, isCelsius)
        }
    }

    /**
     * Both inputs are in Celsius. A null argument leaves its label untouched, which lets callers
     * redraw one side only. In Fahrenheit mode the value is converted only for display.
     */
    fun refreshSettingView(lowC: Float?, highC: Float?, isCelsius: Boolean){
        LogUtils.d("refreshSettingView $lowC, $highC")
        val unit = if (isCelsius) "℃" else "℉"
        lowC?.let {
            binding.deviceT31.tvLow.text = if(isCelsius){
                "$it$unit"
            }else{
                "${TempUtils.getCelsiusToFahrenheit(it)}$unit"
            }
        }
        highC?.let {

            binding.deviceT31.tvHigh.text = if(isCelsius){
                "$it$unit"
            }else{
                "${TempUtils.getCelsiusToFahrenheit(it)}$unit"
            }
        }
    }

    override fun initClick() {
        super.initClick()
        binding.deviceT31.rlHighSetting.singleClick {
            getCurValue()?.let {
                // v is in the unit in use when the picker opened, and c reports that unit. A
                // Fahrenheit pick is converted back to Celsius before it is saved, so the stored
                // value stays in Celsius.
                showThr("t31_th_high_value", it.second, appShareVM.isCelsius()) { v, c ,t ->
                    val valueC = if (c) v else fah2CelTempFormat1(v)
                    LogUtils.d("保存高温 摄氏度:" + valueC  + "， 显示单位 isC = $c " + v)
                    updateSettingData(valueC , "t31_th_high_value")
                    // Passing null for low redraws only the high label.
                    refreshSettingView(null, valueC , c)
                }
            }

        }

        binding.deviceT31.rlLowSetting.singleClick {
            getCurValue()?.let {
                showThr("t31_th_low_value", it.first, appShareVM.isCelsius()) { v, c ,t->
                    val valueC = if (c) v else fah2CelTempFormat1(v)
                    LogUtils.d("保存低温 摄氏度:" + valueC  + "， 显示单位 isC = $c " + v)
                    updateSettingData(valueC , "t31_th_low_value")
                    // Passing null for high redraws only the low label.
                    refreshSettingView(valueC , null, c)
                }
            }

        }
    }

    /**
     * Any type other than the low key writes the high key. With no current device, nothing is
     * written.
     */
    fun updateSettingData(valueC: Float, type: String){
        appShareVM.curDevice.value?.let {
            if(type == "t31_th_low_value"){
                dataStoreUtils.putData(buildKeyWithDeviceInfo("t31_th_low_value", it), valueC)
            }else{
                dataStoreUtils.putData(buildKeyWithDeviceInfo("t31_th_high_value", it), valueC)
            }
        }
    }

    /**
     * Returns (low, high) in Celsius, or null without a device. The casts assume the stored values
     * are Floats.
     */
    fun getCurValue(): Pair<Float /** Low **/, Float /** High **/>? {
        appShareVM.curDevice.value?.let {
            val value = Pair(dataStoreUtils.getData(buildKeyWithDeviceInfo("t31_th_low_value", it), CommonConstant.T31_TH_LOW_DEFAULT) as Float,
                dataStoreUtils.getData(buildKeyWithDeviceInfo("t31_th_high_value", it), CommonConstant.T31_TH_HIGH_DEFAULT) as Float )
            return value
        }
        return null
    }

    /**
     * Builds a three-column picker: an empty left column, the value list in the middle, and a
     * single unit label on the right. Only the middle column's index is used.
     */
    private fun showThr(type: String, curValueC: Float, isCelsius: Boolean, onSelect: (Float, Boolean, String)->Unit ) {
        var optionsValue: List<String>
        if (type == "t31_th_low_value") {
            optionsValue = SettingDataUtils.getT31TempLowRange(isCelsius)
        } else {
            optionsValue = SettingDataUtils.getT31TempHighRange(isCelsius)
        }

        val title = if (type == "t31_th_low_value") getString(R.string.low_threshold) else getString(
            R.string.high_threshold
        )

        val negative = listOf<String>()
        val positive = arrayListOf<String>(if (isCelsius) getString(R.string.temp_unit_C) else getString(R.string.temp_unit_F))

        // Matching is done on exact strings. For example, a stored 37.0 becomes "37.0" and must
        // appear in that exact form in the range list. A miss gives -1, and the wheel then starts
        // at the first entry.
        val index = optionsValue.indexOf( (if (isCelsius) curValueC else cel2FahTempFormat1(curValueC)).toString())

        // Runs when the user confirms. Choosing the same entry the picker opened on saves nothing.
        // When index is -1, any choice is saved.
        tempOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            if(options2 != index){
                onSelect(optionsValue[options2].toFloat(), isCelsius, type)
            }
        }
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.sure))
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
            .setSelectOptions(0,(if(index == -1)0 else index) ,0)
            .build<String>()
        // The three lists are independent columns, not linked ones.
        tempOptions!!.setNPicker(negative, optionsValue, positive)
        tempOptions!!.show()
    }
}
