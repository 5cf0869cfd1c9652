/*
 * Screen that toggles the ER1 event-mark switch over BLE. On open it asks the connected device for
 * its config, and the reply on the vibrate-config event replaces the stored config and sets the
 * switch from eventSwitch. A row tap writes the stored config with eventSwitch inverted, and the
 * switch flips only when the set-config event reports true, so the UI follows the device's
 * confirmation.
 */
package com.evvelor.jalrelia.settings.ecg

import android.os.Bundle

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityEcgMarkBinding
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.Er1BleSettingsViewModel

class Er1EcgMarkActivity : BaseBindActivity<ActivityEcgMarkBinding>() {

    /**
     * Filled from the shared view model registered under this same scope name in
     * initShareViewModel.
     */
    @HomeVMScope(scopeName = "tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ecg_mark
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.ecg_mark))
        binding.tv1.setText(getString(com.evvelor.common.R.string.tips) + ":")
        //初始化配置
        var config  = Er1Config();
        binding.rl.singleClick {
            if (switchActionByBle()) {
                config.eventSwitch=!binding.btnSwitch.isChecked
                LpBleUtil.setEr1Config(viewModel.model, config)
            }
        }

        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.er1.set.config")
            .observe(this@Er1EcgMarkActivity, Observer {
                // A false result leaves the switch as it was, since nothing was written.
                if (it.data as Boolean) {
                    binding.btnSwitch.isChecked = !binding.btnSwitch.isChecked
                }
            })
        LiveEventBus
            .get<InterfaceEvent>("com.welsanex.ble.er1.vibrate.config")
            .observe(this@Er1EcgMarkActivity, Observer { result ->
            result.data.let {
                config = it as Er1Config
                binding.btnSwitch.isChecked = (it as Er1Config).eventSwitch
            }
        })
        if (switchActionByBle()) {
            LpBleUtil.getConfig(viewModel.model)
        }
    }

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        // Registers Er1BleSettingsViewModel under the scope name that the viewModel field
        // annotation reads.
        this@Er1EcgMarkActivity.injectShareViewModel(
            Er1BleSettingsViewModel::class.java, "tag_setting_view_model")
    }

    private fun switchActionByBle(
        bleType: Int = viewModel.model
    ): Boolean {
        // Uses viewModel.model by default; when not connected it shows a toast and returns false
        // so callers skip the BLE call.
        var conn = appShareVM.isBleConnected(bleType)
        if (!conn) showToast(com.evvelor.common.R.string.ble_not_connected)

        return conn
    }


    override fun setIsHomeActivity(): Boolean {
        return false
    }
}
