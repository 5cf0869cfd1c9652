/*
 * Lets the user turn a high heart-rate vibration alert on or off and pick its lower and upper
 * thresholds from wheel pickers. Config comes from the home view model, which is passed into the
 * settings view model's initConfig. It also comes from the settings view model's duoekConfig,
 * which fills highSwitch, hr1 and hr2 and refreshes the views. Each switch or threshold change
 * goes out over BLE through onVbSwitcherClick. When configState later reports success, the same
 * three values are written into the stored config through the repository.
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
import com.evvelor.jalrelia.databinding.ActivityHrTargetVibrationBinding
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import kotlinx.coroutines.launch
import com.evvelor.baselib.R as BaseR
import com.evvelor.common.R as CommonR

class HrTargetVibrationActivity : BaseBindActivity<ActivityHrTargetVibrationBinding>() {

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel
    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel
    private lateinit var pvOptions: OptionsPickerView<String>
    /**
     * Registers the shared view models under the scope names used by the annotated fields, so
     * viewModel and homeVM resolve to Er1BleSettingsViewModel and Er1MainViewModel; the casts in
     * observer depend on this.
     */
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(Er1BleSettingsViewModel::class.java, "tag_setting_view_model")
        injectShareViewModel(Er1MainViewModel::class.java, "tag_home_view_model")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hr_target_vibration
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(
            binding.toolbar,
            getString(CommonR.string.device)
        )
        // The model is set before the BLE listener is attached and before any click handler runs;
        // switchActionByBle uses viewModel.model as its default.
        viewModel.model = appShareVM.curModel
        BleControl.setBleSettingListener(appShareVM.allBleModels(), viewModel)
        initView()
        initClick()
        observer()
    }

    private fun observer() {
        // 首页获取的数据
        (homeVM as Er1MainViewModel).duoEkConfig.observe(this) {
            (viewModel as Er1BleSettingsViewModel).initConfig(it)
        }

        // 蓝牙获取的数据
        (viewModel as Er1BleSettingsViewModel).duoekConfig.observe(this) {
            LogUtils.d("configInfo=$it")
            // er1Config is only filled for screen models; for other models it stays null and
            // onVbSwitcherClick sends setEr1Vibrate instead.
            if (BleControl.isEr1Screen(appShareVM.curModel)){
                er1Config = it.convertToEr1Config()
            }
            highSwitch = it.hrHighSwitch
            hr1 = it.hr1
            hr2 = it.hr2
            updateSwitcherState()
            // Runs after updateSwitcherState has shown the device values, and the listener is
            // attached again on every emission.
            setSwitchChangedListener()
        }

        (viewModel as Er1BleSettingsViewModel).configState.observe(this) {
            // Only a successful result is persisted; the launch is on lifecycleScope, so the
            // repository write is bound to this activity's lifecycle.
            if (it) {
                ToastUtils.showShort(CommonR.string.settings_succeed)
                appShareVM.curDevice.value?.also {device ->
                    lifecycleScope.launch {
                        val config = viewModel.repository.getDuoEkConfig(device.deviceName, device.mac)!!
                        // Copies the in-memory values, which onVbSwitcherClick already sent to the
                        // device, into the stored config.
                        config.hr1 = hr1
                        config.hr2 = hr2
                        config.hrHighSwitch = highSwitch
                        viewModel.repository.updateDuoEkConfig(config)
                    }
                }
            }
        }
    }

    private fun setSwitchChangedListener() {
        // A checked-state change updates highSwitch and immediately sends the new switch state
        // with the current thresholds.
        binding.btnSwitchVibration.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                highSwitch = true
                onVbSwitcherClick(true)
            } else {
                highSwitch = false
                onVbSwitcherClick(false)
            }
        }
        // The returned value decides whether the toggle goes through: false after a toast when the
        // current model's BLE link is down.
        binding.btnSwitchVibration.setClickAction {
            return@setClickAction switchActionByBle()
        }
    }

    private fun switchActionByBle(model: Int = viewModel.model): Boolean{
        if (!appShareVM.isBleConnected(model)) {
            showToast(CommonR.string.ble_not_connected)
            return false
        }
        return true
    }

    /**
     * Holds the last screen-model config from duoekConfig; onVbSwitcherClick changes it in place
     * before sending it.
     */
    private var er1Config: Er1Config? = null
    private fun initClick() {
        binding.rlMinHr.setOnClickListener(object : DebouncedOnClickListener(500){
            override fun onDebouncedClick(v: View?) {
                // The picked value is clamped so the lower threshold stays below the upper one:
                // with hr2 = 170, picking 175 gives hr1 = 169.
                showHrThresholdDialog(1, hr1) {
                    hr1 = it.toInt()
                    if (hr1 > hr2){
                        hr1 = hr2 - 1
                    }
                    binding.setMinHrValue.text = hr1.toString()
                    onVbSwitcherClick(binding.btnSwitchVibration.isChecked)
                }
            }

        })

        binding.rlMaxHr.setOnClickListener(object : DebouncedOnClickListener(500){
            override fun onDebouncedClick(v: View?) {
                showHrThresholdDialog(2, hr2) {
                    // The same clamp in the other direction: with hr1 = 120, picking 110 gives hr2
                    // = 121.
                    hr2 = it.toInt()
                    if (hr2 < hr1){
                        hr2 = hr1 + 1
                    }
                    binding.setMaxHrValue.text = hr2.toString()
                    onVbSwitcherClick(binding.btnSwitchVibration.isChecked)
                }
            }

        })
    }

    /**
     * These defaults are shown until device config arrives, and they match the fallback
     * preselections in showHrThresholdDialog.
     */
    internal var highSwitch = false
    internal var hr1 = 120
    internal var hr2 = 170

    private fun updateSwitcherState() {
        // Besides showing the values, this re-enables the switch and makes it clickable once
        // device data is present.
        binding.btnSwitchVibration.isChecked = highSwitch
        binding.btnSwitchVibration.isClickable = true
        binding.btnSwitchVibration.isEnabled = true
        binding.setMinHrValue.text = hr1.toString()
        binding.setMaxHrValue.text = hr2.toString()
    }


    internal fun onVbSwitcherClick(switchState: Boolean) {
        // For screen models, the cached Er1Config gets the switch state and both thresholds and is
        // sent whole, and nothing is sent before a config has arrived. Other models get all three
        // values in one setEr1Vibrate call.
        if (BleControl.isEr1Screen(appShareVM.curModel)){
            er1Config?.hrHighSwitch = switchState
            er1Config?.hrHigh1 = hr1
            er1Config?.hrHigh2 = hr2
            er1Config?.let {
                LpBleUtil.setEr1Config(appShareVM.curModel, it)
            }
        }else{
            LpBleUtil.setEr1Vibrate(appShareVM.curModel, switchState, hr1, hr2)
        }
    }

    private fun showHrThresholdDialog(type: Int, curHr: Int, listener: (String) -> Unit){
        // A type of 1 selects the lower-threshold list, and any other value selects the
        // upper-threshold list.
        val options1Items = if (type == 1) SettingDataUtils.setMinHrTargetVibrationDataByEr1() else SettingDataUtils.setMaxHrTargetVibrationDataByEr1()
        val options2Items: List<String> = emptyList()
        val options3Items: List<String> = listOf("bpm")
        // When curHr is not one of the offered values, the picker preselects the default instead:
        // for type 1, a curHr of 125 missing from the list preselects "120".
        val defpos = if (options1Items.contains(curHr.toString())) curHr.toString() else {
            if (type == 1)  "120" else "170"
        }
        val index = options1Items.indexOf(defpos)
        // The value list is shown in the middle wheel, so the second option index is used
        pvOptions = OptionsPickerBuilder(this) { option1, option2, options3, v -> listener(options1Items[option2]) }
            .setCancelText(getString(CommonR.string.cancel))
            .setSubmitText(getString(CommonR.string.sure))
            .setTitleBgColor(getColor(BaseR.color.color_f3f4f6))
            .setSubmitColor(getColor(BaseR.color.color_3784fb))
            .setCancelColor(getColor(BaseR.color.color_3784fb))
            .setTextColorCenter(getColor(BaseR.color.color_black))
            .setTextColorOut(getColor(BaseR.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2.0f)
            .setSelectOptions(0, index, 0)
            .build()
        // The first wheel is empty, the values sit in the middle wheel and a fixed "bpm" label is
        // last, matching setSelectOptions(0, index, 0).
        pvOptions.setNPicker(options2Items, options1Items, options3Items)
        pvOptions.show()
    }

    private fun initView() {


    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

}
