/*
 * Runs the screen that sets a low heart rate vibration alert, with a switch to turn it on or off
 * and a row that opens a wheel picker for the threshold. Each emission of the shared Er3Config
 * redraws the switch and value, then reattaches the listeners. The switch and the picker both
 * write back through updateLowHrSetting. The casts to Er3SettingViewModel rely on that type having
 * been injected under the same scope name the annotated field uses.
 */
package com.evvelor.jalrelia.settings.ecg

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
import com.evvelor.jalrelia.databinding.ActivityHrLowVibrationBinding
import com.evvelor.jalrelia.home.viewmodel.Er3MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er3SettingViewModel
import com.jalrelia.db.room.config.Er3Config

class Er3LowHrVibrationActivity : BaseBindActivity<ActivityHrLowVibrationBinding>() {

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    private var pvOptions: OptionsPickerView<String>? = null


    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // The scope names here match the HomeVMScope annotations on the two fields, which is how
        // those fields get these instances.
        injectShareViewModel<Er3SettingViewModel>(Er3SettingViewModel::class.java, "tag_setting_view_model")
        injectShareViewModel<Er3MainViewModel>(Er3MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_hr_low_vibration
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.low_hr_threshold))

        // The current model is copied in before observing, so the setting view model acts on the
        // device model that is shared at this moment.
        viewModel.model = appShareVM.curModel;
        (viewModel as Er3SettingViewModel).er3Config.observe(this) { it: Er3Config ->
            LogUtils.d("configInfo=$it")
            updateSwitcherState(it.lowHr, it.lowHrSwitch)
            // Listeners are set only once a config has arrived, and they are set again on each
            // emission because updateSwitcherState clears the switch listener.
            initClick()
        }

    }


    private fun initClick() {
        binding.btnSwitchVibration.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                onVbSwitcherClick(true)
            } else {
                onVbSwitcherClick(false)
            }
        }

        binding.rlMinHr.setOnClickListener(object : DebouncedOnClickListener(500L) {
            override fun onDebouncedClick(v: View?) {
                // If no config has been emitted yet, the value is null and the click does nothing.
                val value = (viewModel as Er3SettingViewModel).er3Config.value
                value?.let { er3Config ->
                    showHrThresholdDialog(er3Config.lowHr) {
                        (viewModel as Er3SettingViewModel).updateLowHrSetting(null, it.toInt())
                    }
                }

            }
        })

    }

    private fun updateSwitcherState(lowHr: Int, hrSwitch: Boolean) {
        // Detaching the listener first keeps the programmatic isChecked change from calling
        // onVbSwitcherClick and writing the same value back.
        binding.btnSwitchVibration.setOnCheckedChangeListener(null)
        binding.btnSwitchVibration.isChecked = hrSwitch
        binding.btnSwitchVibration.isClickable = true
        binding.btnSwitchVibration.isEnabled = true
        // A stored threshold of 0 is shown as 50; for example, lowHr 45 shows "45".
        binding.tvLowHrValue.text = if (lowHr == 0) "50" else lowHr.toString()


    }


    private fun onVbSwitcherClick(switchState: Boolean) {
        // The threshold is read from the displayed text rather than the config, so it is whatever
        // updateSwitcherState last showed, and empty text falls back to 50.
        val curHr = binding.tvLowHrValue.text.toString().run {
            if (isEmpty()) {
                50
            } else {
                binding.tvLowHrValue.text.toString().toInt()
            }
        }
        (viewModel as Er3SettingViewModel).updateLowHrSetting(switchState, curHr)
    }

    private fun showHrThresholdDialog(curHr: Int, listener: (String) -> Unit) {
        val hrList: List<Int> = SettingDataUtils.setLowHrTargetVibrationDataByLePro()
        val hrStrList = hrList.map { it.toString() }


        val default = (viewModel as Er3SettingViewModel).HR_LOW_DEFAULT


        val label1 = arrayListOf<String>()
        val label2 = arrayListOf<String>()
        label2.add("bpm")
        // Gives the row to preselect in the middle column; for example, with a list of 40, 45, 50
        // and curHr 45, the index is 1, and a value not in the list uses the index of the default
        // instead.
        val last = if (hrList.contains(curHr)) {
            hrStrList.indexOf(curHr.toString())
        } else {
            hrStrList.indexOf(default.toString())
        }

        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            listener(hrStrList[options2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22).setLineSpacingMultiplier(2.0f)
            .setSelectOptions(0, last, 0).build()
        // setNPicker fills the columns independently, so the heart rate column does not depend on
        // the other two.
        pvOptions?.setNPicker(label1, hrStrList, label2)
        pvOptions?.show()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
