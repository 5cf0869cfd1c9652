/*
 * Lets the user set a heart-rate vibration alert on the connected device: an on/off switch plus a
 * lower and an upper bpm threshold. After the two shared view models are injected, the settings
 * view model is registered as BLE setting listener and `configState` is observed. That stream
 * delivers one of three things. A Boolean is a write result, and `true` saves the current
 * thresholds and switch state into the stored `DuoekConfig`. A `ByteArray` parsed as a vibration
 * config, or a `DuoekConfig`, refreshes the screen. Every switch toggle or threshold change sends
 * the full configuration through `LpBleUtil.setEr1Vibrate`, while the switch state itself is held
 * in the shared `HrDataConst.vibrationSwitcherState`.
 */
package com.evvelor.jalrelia.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.cmd.VbVibrationSwitcherConfig
import com.evvelor.baselib.listener.DebouncedOnClickListener
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.home.BaseNewHomeViewModel
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.device.config.SettingDataUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.jalrelia.databinding.ActivityHrTargetVibrationBinding
import com.evvelor.jalrelia.home.viewmodel.Er1MainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import com.jalrelia.db.room.config.DuoekConfig
import kotlinx.coroutines.launch

class HrTargetVibrationActivity : BaseBindActivity<ActivityHrTargetVibrationBinding>() {
    private lateinit var pvOptions : OptionsPickerView<String>
    private var config: VbVibrationSwitcherConfig? = null

    /**
     * Lower (`hr1`) and upper (`hr2`) thresholds in bpm; they hold these defaults until a config
     * arrives, and the picker handlers keep `hr1` below `hr2`.
     */
    private var hr1 = 120
    private var hr2 = 170

    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    @HomeVMScope(scopeName = "tag_home_view_model")
    lateinit var homeVM: BaseNewHomeViewModel

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // The scope names passed here match the `@HomeVMScope` tags on `viewModel` and `homeVM`,
        // and the casts in `observer` rely on these concrete Er1 classes.
        injectShareViewModel(
            this,
            Er1BleSettingsViewModel::class.java,
            "tag_setting_view_model"
        )
        injectShareViewModel(
            this,
            Er1MainViewModel::class.java,
            "tag_home_view_model"
        )
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return com.evvelor.jalrelia.R.layout.activity_hr_target_vibration
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar,getString(com.evvelor.common.R.string.device))
        viewModel.model = appShareVM.curModel
        // A sub-model of 0 is left out, so curModel 5 with subModel 0 gives [5], while subModel 3
        // gives [5, 3].
        val arrays = if (appShareVM.curSubModel == 0) {
            intArrayOf(appShareVM.curModel)
        } else {
            intArrayOf(appShareVM.curModel, appShareVM.curSubModel)
        }

        BleControl.setBleSettingListener(arrays, viewModel)

        initView()
        initClick()

        observer()
    }

    private fun observer(){
        (homeVM as Er1MainViewModel).duoEkConfig.observe(this) {
            (viewModel as Er1BleSettingsViewModel).initConfigState(it)
        }

        (viewModel as Er1BleSettingsViewModel).configState.observe(this) {
            // Any Boolean shows the success toast, but only `true` writes the values to the
            // repository.
            if (it is Boolean) {
                LogUtils.d("ble configInfo=$it")
                ToastUtils.showShort(com.evvelor.common.R.string.settings_succeed)
                if (it) {
                    val mDevice = appShareVM.curDevice.value
                    if (mDevice != null) {
                        // The stored config is read and updated in a coroutine bound to this
                        // activity's lifecycle, using the local `hr1`/`hr2` rather than values
                        // taken from the acknowledgement.
                        this.lifecycleScope.launch {
                        val duoekConfig =
                            viewModel.repository.getDuoEkConfig(mDevice.deviceName, mDevice.mac)
                            duoekConfig.hr1 = hr1
                            duoekConfig.hr2 = hr2
                            duoekConfig.switcher = HrDataConst.vibrationSwitcherState
                            viewModel.repository.updateDuoEkConfig(duoekConfig)
                        }
                    }
                }
            }else if(it is ByteArray) {
                LogUtils.d("ByteArray configInfo$it")
                // A parse failure is swallowed, leaving the screen and thresholds unchanged.
                try {
                    config = VbVibrationSwitcherConfig.parse(it)
                    config?.let {
                        HrDataConst.vibrationSwitcherState = it.switcher
                        hr1 = it.hr1
                        hr2 =  it.hr2
                        updateSwitcherState()
                        // The switch listener is attached only after `updateSwitcherState` has set
                        // the switch from the received config.
                        setSwitchChangedListener()
                    }
                } catch (e: Exception) {
                }
            } else if (it is DuoekConfig){
                LogUtils.d("configInfo=$it")
                HrDataConst.vibrationSwitcherState =  it.switcher
                hr1 = it.hr1
                hr2 = it.hr2
                updateSwitcherState()
                setSwitchChangedListener()
            }
        }
    }

    private fun setSwitchChangedListener(){
        binding.btnSwitchVibration.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                HrDataConst.vibrationSwitcherState = true
                onVbSwitcherClick(true)
            } else {
                HrDataConst.vibrationSwitcherState = false
                onVbSwitcherClick(false)
            }
        }
        // The click action reports through `switchActionByBle`, which shows a toast and returns
        // false when the current model is not connected.
        binding.btnSwitchVibration.setClickAction { switchActionByBle() }
    }

    /**
     * Defaults to the model copied from `appShareVM.curModel` in `initialize`.
     */
    private fun switchActionByBle(model: Int = viewModel.model) : Boolean{
        return if (!appShareVM.isBleConnected(model)) {
            showToast(com.evvelor.common.R.string.ble_not_connected)
            false
        } else {
            true
        }
    }

    private fun initClick() {
        binding.rlMinHr.setOnClickListener(object : DebouncedOnClickListener(500){
            override fun onDebouncedClick(v: View?) {
                showHrThresholdDialog(1) {
                    hr1 = it.toInt()
                    // Clamps to stay under the upper limit: with `hr2` = 170, picking 180 gives
                    // `hr1` = 169.
                    if (hr1 >= hr2) {
                        hr1 = hr2 - 1
                    }
                    binding.setMinHrValue.text = "$hr1"
                    // Resends the whole configuration with the switch's current state whenever a
                    // threshold changes.
                    onVbSwitcherClick(binding.btnSwitchVibration.isChecked)
                }
            }
        })
        binding.rlMaxHr.setOnClickListener(object : DebouncedOnClickListener(500){
            override fun onDebouncedClick(v: View?) {
                showHrThresholdDialog(2) {
                    hr2 = it.toInt()
                    // Clamps to stay above the lower limit: with `hr1` = 120, picking 100 gives
                    // `hr2` = 121.
                    if (hr2 <= hr1) {
                        hr2 = hr1 + 1
                    }
                    binding.setMaxHrValue.text = "$hr2"
                    onVbSwitcherClick(binding.btnSwitchVibration.isChecked)
                }
            }
        })
    }

    private fun initView() {

    }

    private fun updateSwitcherState() {
        // Both thresholds are shown here, so the picker rows reflect device or stored values after
        // each config update.
        binding.btnSwitchVibration.isChecked = HrDataConst.vibrationSwitcherState

        binding.btnSwitchVibration.isClickable = true
        binding.btnSwitchVibration.isEnabled = true

        binding.setMinHrValue.text = "$hr1"
        binding.setMaxHrValue.text = "$hr2"

    }

    fun onVbSwitcherClick(switchState: Boolean) {
        // Builds a fresh config each time, replacing any parsed one, so the switch and both
        // thresholds always go to the device together.
        config = VbVibrationSwitcherConfig()
        config!!.switcher = switchState
        config!!.hr1 = hr1
        config!!.hr2 = hr2
        LpBleUtil.setEr1Vibrate(appShareVM.curModel,config!!.switcher, config!!.hr1, config!!.hr2)
    }

    private fun showHrThresholdDialog(
        type: Int,
        listener: (value: String) -> Unit
    ) {
        // Type 1 fills the picker with lower-threshold choices and any other type with
        // upper-threshold choices.
        var data = if (type == 1) {
            SettingDataUtils.setMinHrTargetVibrationDataByEr1()
        } else {
            SettingDataUtils.setMaxHrTargetVibrationDataByEr1()
        }
        val aOptions: MutableList<String> = ArrayList()
        // The picker has three columns: an empty first one, the values in the middle, and a fixed
        // "bpm" unit, so the callback reads `data[options2]`.
        val cOptions = mutableListOf<String>("bpm")
        // This is the initially selected index in the middle column, 40 for the lower list and 50
        // for the upper, not a bpm value.
        var default = 40
        if (type == 2) {
            default = 50
        }
        // `pvOptions` is rebuilt on every open, so each dialog starts at the default index rather
        // than at the current threshold.
        pvOptions = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            listener(data[options2])
        }
            .setCancelText(getString(com.evvelor.common.R.string.cancel))
            .setSubmitText(getString(com.evvelor.common.R.string.sure))
            .setTitleBgColor(getColor(com.evvelor.baselib.R.color.color_f3f4f6))
            .setSubmitColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setCancelColor(getColor(com.evvelor.baselib.R.color.color_3784fb))
            .setTextColorCenter(getColor(com.evvelor.baselib.R.color.color_black))
            .setTextColorOut(getColor(com.evvelor.baselib.R.color.color_999999))
            .setContentTextSize(22)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(0, default, 0)
            .build()
        pvOptions.setNPicker(aOptions, data, cOptions)
        pvOptions.show()
    }
}
