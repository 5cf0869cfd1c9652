/*
 * Runs the DuoEk settings screen, where the sbHeat switch mirrors a stored switcher flag. Config
 * moves from the home view model's duoEkConfig into Er1BleSettingsViewModel.initConfig and comes
 * back through duoekConfig, which sets switcherState, refreshes the switch and attaches its
 * listeners. Toggling the switch stores the new value in switcherState and sends it with
 * LpBleUtil.setEr1Vibrate. When configState reports success, that same switcherState is saved into
 * the device's stored DuoEk config.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.cmd.SwitcherConfig
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.R
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.home.viewmodel.DuoekMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DuoEkSettingsActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    override fun injectDeviceSettingVM() {
        injectShareViewModel(Er1BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    override fun getDeviceSelfLayout(): View {
        // The DuoEk block inside the shared settings binding becomes this screen's device-specific
        // part.
        return binding.deviceDuoEk.root
    }

    private var config : SwitcherConfig? = null

    override fun subUI() {
        super.subUI()
        // Devices for which isSranCurDevice is true get two alternative label strings; all other
        // devices keep the layout text.
        if (appShareVM.isSranCurDevice()){
            binding.deviceDuoEk.tvHeartbeatValue.text = getString(R.string.sanr_heartbeat_sound)
            binding.tvBranchCode.text = getString(R.string.sanr_branch_code)
        }

        (homeVM as? DuoekMainViewModel)?.duoEkConfig?.observe(this){
            (viewModel as Er1BleSettingsViewModel).initConfig(it)
        }

        (viewModel as Er1BleSettingsViewModel).duoekConfig.observe(this){
            LogUtils.d("config=$it")
            (viewModel as Er1BleSettingsViewModel).switcherState = it.switcher
            updateSwitcherState()
            // The listeners are attached only after the stored state has been pushed to the
            // switch, so on the first emission that update does not pass through onSwitcherClick.
            setSwitchChangedListener()
        }

        (viewModel as Er1BleSettingsViewModel).configState.observe(this){
            // A false result does nothing here; on true, the save below runs only when a current
            // device is set.
            if (it){
                ToastUtils.showShort(R.string.settings_succeed)
                // 保存开关状态到本地配置
                val info = appShareVM.curDevice.value
                if (null != info){
                    lifecycleScope.launch {
                        val config = withContext(Dispatchers.IO){
                            // Both the read and the write run on Dispatchers.IO. The record is
                            // looked up by device name and MAC, and only its switcher field is
                            // replaced, with the value that onSwitcherClick recorded.
                            viewModel.repository.getDuoEkConfig(info.deviceName, info.mac)!!.also {
                                it.switcher = (viewModel as Er1BleSettingsViewModel).switcherState
                            }.also {
                                viewModel.repository.updateDuoEkConfig(it)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setSwitchChangedListener(){
        binding.deviceDuoEk.sbHeat.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitcherClick(isChecked)
        }
        binding.deviceDuoEk.sbHeat.setClickAction {
            switchActionByBle()
        }
    }

    private fun onSwitcherClick(switchState: Boolean){
        (viewModel as Er1BleSettingsViewModel).switcherState = switchState
        (viewModel as Er1BleSettingsViewModel).apply {
            // The switch value is sent along with the view model's current vector, motionCount and
            // motionWindows, so every toggle also re-sends those fields.
            LpBleUtil.setEr1Vibrate(
                appShareVM.curModel,
                switchState,
                vector,
                motionCount,
                motionWindows
            )
        }
    }

    private fun updateSwitcherState(){
        binding.deviceDuoEk.sbHeat.isChecked = (viewModel as Er1BleSettingsViewModel).switcherState
    }
}
