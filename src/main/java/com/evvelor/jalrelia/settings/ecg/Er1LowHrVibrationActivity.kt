/*
 * Manages an ER1-type device's low heart-rate alert: it shows the current threshold and switch,
 * lets the user change them, sends the change to the device over BLE, and stores it locally once
 * the device confirms. The home view model's duoEkConfig is passed to the settings view model.
 * That view model's duoekConfig then fills the UI and the cached Er1Config. User edits change that
 * cached config and push it through LpBleUtil. When configState turns true, the activity shows a
 * toast and writes setHr and setHrSwitch to the repository.
 */
package com.evvelor.jalrelia.settings.ecg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.data.Er1Config
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mapper.ble2db.convertToEr1Config
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHrLowVibrationBinding
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import kotlinx.coroutines.launch

class Er1LowHrVibrationActivity : BaseBindActivity<ActivityHrLowVibrationBinding>() {

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    /**
     * Registers the concrete view models under the same tags the annotated fields use. The fields
     * are later cast to Er1BleSettingsViewModel and Er1MainViewModel, so the classes here must
     * match those casts.
     */
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(this, Er1BleSettingsViewModel::class.java, "tag_setting_view_model")
        injectShareViewModel(this, Er1MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId() = R.layout.activity_hr_low_vibration

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.low_hr_threshold))

        // Sets the model first, because switchActionByBle uses viewModel.model as its default
        // argument.
        viewModel.model = appShareVM.curModel

        BleControl.setBleSettingListener(appShareVM.allBleModels(), viewModel)

        initClick()
        observer()
    }

    /**
     * These pending values are sent to the device and, after the device confirms, saved to the
     * database.
     */
    private var setHrSwitch: Boolean = false  // 提醒总开关
    private var setHr = 50      // 低心率阈值

    private fun observer() {
        (homeVM as Er1MainViewModel).duoEkConfig.observe(this) { config ->
            LogUtils.d( "duoEkConfig = $config")
            (viewModel as Er1BleSettingsViewModel).initConfig(config)
        }

        (viewModel as Er1BleSettingsViewModel).duoekConfig.observe(this) { configInfo ->
            LogUtils.d("configInfo=$configInfo")

            // er1Config stays null until the first emission, so onVbSwitcherClick does nothing
            // before then.
            er1Config = configInfo.convertToEr1Config()

            // The UI state is applied before the listener is attached, so the first programmatic
            // setChecked does not send the config back to the device.
            updateSwitcherState(configInfo.lowHr, configInfo.hrLowSwitch)
            
            setSwitchChangedListener()
        }

        (viewModel as Er1BleSettingsViewModel).configState.observe(this) { state ->
            if (state) {
                LogUtils.d("configState")
                ToastUtils.showShort(com.evvelor.common.R.string.settings_succeed)

                val curDevice = appShareVM.curDevice.value
                if (curDevice != null) {
                    // Persist the applied threshold and switch state for the current device
                    lifecycleScope.launch {
                        // Assumes a stored config exists for this device name and MAC; the !!
                        // throws if none does.
                        val mDuoEkConfig = viewModel.repository.getDuoEkConfig(curDevice.deviceName, curDevice.mac)!!
                        mDuoEkConfig.lowHr = setHr
                        mDuoEkConfig.hrLowSwitch = setHrSwitch
                        viewModel.repository.updateDuoEkConfig(mDuoEkConfig)
                    }
                }
            }
        }
    }

    private fun setSwitchChangedListener()
    {
        // Both branches record the new switch state first, so onVbSwitcherClick and the later
        // database write use it.
        binding.btnSwitchVibration.setOnCheckedChangeListener {  _, b->
            if (b){
                setHrSwitch = true
                onVbSwitcherClick(true)
            }
            else{
                setHrSwitch = false
                onVbSwitcherClick(false)
            }
        }
        binding.btnSwitchVibration.setClickAction{
            switchActionByBle()
        }
    }

    /**
     * Returns false and shows a toast when the given model is not connected, and true otherwise.
     */
    private fun switchActionByBle(model : Int = viewModel.model): Boolean {
        return if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            false
        } else {
            true
        }
    }

    private fun initClick() {
        // Clicks closer together than 500 ms are ignored, so the picker cannot open twice.
        binding.rlMinHr.setOnClickListener(object : DebouncedOnClickListener(500) {
            override fun onDebouncedClick(v: View?) {
                showHrThresholdDialog {
                    setHr = it.toInt()
                    binding.tvLowHrValue.text = setHr.toString()

                    // Sends the new threshold right away, together with the switch's current
                    // state.
                    onVbSwitcherClick(binding.btnSwitchVibration.isChecked)
                }
            }
        })
    }

    private fun updateSwitcherState(lowHr: Int, hrLowSwitch: Boolean) {
        // 准备要加载的数据
        setHrSwitch = hrLowSwitch
        // A stored threshold of 0 counts as unset and shows 50. For example, lowHr 0 displays 50,
        // and lowHr 45 displays 45.
        setHr = if (lowHr == 0) 50 else lowHr

        binding.btnSwitchVibration.setChecked(setHrSwitch)
        binding.btnSwitchVibration.isClickable = true
        binding.btnSwitchVibration.isEnabled = true

        binding.tvLowHrValue.text = setHr.toString()
    }

    private var pvOptions: OptionsPickerView<String>? = null

    private fun showHrThresholdDialog(listener: (String) -> Unit) {
        // Converts the options to integer strings so they can be matched against setHr.toString().
        val key = SettingDataUtils.setLowHrTargetVibrationDataByEr1W().map {
            it.toInt().toString()
        }

        val options2Items = listOf<String>()
        val options3Items = listOf("bpm")

        // Falls back to 50 when the current threshold is not among the options. pos2 is then the
        // index of "50", or -1 if "50" is also missing.
        var defaultPos = if (key.contains(setHr.toString())) setHr else 50
        val pos2 = key.indexOf(defaultPos.toString())

        // Only the middle column holds values, so option2 indexes key directly.
        pvOptions = OptionsPickerBuilder(this) { _, option2, _, _ ->
            listener(key[option2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))  //取消按钮文字
            .setSubmitText(getString(com.evvelor.common.R.string.sure))    //确定按钮文字
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(0, pos2, 0)
            .build()
        // Three columns: an empty first column, the thresholds in the middle, and a fixed "bpm"
        // label on the right.
        pvOptions?.setNPicker(options2Items, key, options3Items)
        pvOptions?.show()
    }

    private var er1Config: Er1Config? = null

    /**
     * Writes both values into the cached config and sends it for the current model. The local
     * database is updated only when configState later reports success.
     */
    fun onVbSwitcherClick(switchState: Boolean) {
        er1Config?.let {
            it.hrLowSwitch = switchState
            it.hrLow = setHr

            LpBleUtil.setEr1Config(appShareVM.curModel, it)
        }
    }

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor() = 0
}
