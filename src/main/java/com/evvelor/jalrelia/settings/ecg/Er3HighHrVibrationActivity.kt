/*
 * Lets the user set a high heart-rate vibration alert: an on/off switch and a threshold in bpm,
 * shown from the Er3Config observed on the shared settings view model and saved through
 * updateHighHrSetting. Both view models are injected under scope names in initShareViewModel, and
 * the settings one is cast to Er3SettingViewModel wherever the config is read or written. Each
 * config emission redraws the switch and label first and only then reattaches the listeners, so
 * filling in stored values is not sent back as a user edit.
 */
package com.evvelor.jalrelia.settings.ecg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.jalrelia.databinding.ActivityHrHighVibrationBinding
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er3SettingViewModel
import com.jalrelia.db.room.config.Er3Config

class Er3HighHrVibrationActivity : BaseBindActivity<ActivityHrHighVibrationBinding>() {

    /**
     * These scope names must match the tags passed to injectShareViewModel in initShareViewModel
     * for the fields to be filled.
     */
    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    override fun initShareViewModel(mSavedInstanceState: Bundle?) {
        super.initShareViewModel(mSavedInstanceState)
        injectShareViewModel(Er3SettingViewModel::class.java, "tag_setting_view_model")
        injectShareViewModel(Er3MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_hr_high_vibration
    }

    override fun setIsHomeActivity(): Boolean = false

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.high_hr_threshold))
        // The settings view model gets the current model from appShareVM before the config is
        // observed.
        viewModel.model = appShareVM.curModel
        (viewModel as Er3SettingViewModel).er3Config.observe(this) { configInfo: Er3Config ->
            LogUtils.d("configInfo=$configInfo")
            // This order matters: updateSwitcherState removes the checked listener and initClick
            // puts it back, on every emission.
            updateSwitcherState(configInfo.highHr, configInfo.highHrSwitch)
            initClick()
        }
    }

    override fun setStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    private fun initClick() {
        binding.btnSwitchVibration.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onVbSwitcherClick(true)
            } else {
                onVbSwitcherClick(false)
            }
        }
        // The 500 ms debounce keeps rapid taps from opening several pickers, and nothing opens
        // until a config value exists.
        binding.rlHr.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                (viewModel as Er3SettingViewModel).er3Config.value?.let {
                    showHrThresholdDialog(it.highHr) { selectedHr ->
                        (viewModel as Er3SettingViewModel).updateHighHrSetting(null, selectedHr.toInt())
                    }
                }
            }
        })
    }

    private fun updateSwitcherState(hr: Int, hrSwitch: Boolean) {
        // Without detaching the listener, setting isChecked would call onVbSwitcherClick and send
        // an update for a value that came from the device.
        binding.btnSwitchVibration.setOnCheckedChangeListener(null)
        binding.btnSwitchVibration.isChecked = hrSwitch
        binding.btnSwitchVibration.isClickable = true
        binding.btnSwitchVibration.isEnabled = true
        var hrTag = ""
        // A stored 0 shows as 135, while for example 150 shows as "150".
        if (hr == 0) {
            hrTag = "135"
        } else {
            hrTag = hr.toString()
        }
        binding.tvHrValue.text = hrTag
    }

    private fun onVbSwitcherClick(isChecked: Boolean) {
        // The threshold is read back from the label, so it is whatever updateSwitcherState or the
        // last pick left there, with 135 if the label is empty.
        val hr = binding.tvHrValue.text
        (viewModel as Er3SettingViewModel).updateHighHrSetting(isChecked, if (hr.isEmpty()) 135 else hr.toString().toInt())
    }

    private fun showHrThresholdDialog(curHr: Int, listener: (selectedHr: String) -> Unit) {
        val hrList = SettingDataUtils.setHighHrTargetVibrationDataByLePro().map { it.toString() }
        val defualtHr = (viewModel as Er3SettingViewModel).HR_HIGH_DEFAULT
        val options1Items = emptyList<String>()
        val options2Items = hrList
        val options3Items = listOf<String>("bpm")
        // A current value missing from the list, such as 0, preselects HR_HIGH_DEFAULT instead.
        val curHrValue = if (hrList.contains(curHr.toString())) {
            curHr.toString()
        } else {
            defualtHr.toString()
        }
        val targetIndex = hrList.indexOf(curHrValue)

        // Values live in the middle column, so option2 indexes hrList; the first column is empty
        // and the third holds only the "bpm" label.
        pvOptions = OptionsPickerBuilder(this@Er3HighHrVibrationActivity) { options1: Int, option2: Int, options3: Int, v: View? ->
            val curHr: String = hrList[option2].toString()
            listener(curHr)
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2.0f)
            .setSelectOptions(0, targetIndex, 0)
            .build<String>()

        // The columns are supplied after build, and setSelectOptions above puts the middle column
        // at targetIndex.
        pvOptions?.setNPicker(options1Items, options2Items, options3Items)
        pvOptions?.show()
    }

    /**
     * This is replaced by a new picker each time the threshold dialog opens.
     */
    private var pvOptions: OptionsPickerView<String>? = null
}
