/*
 * Shows the PF10II device settings screen. It registers a Pf10IIDeviceSettingViewModel under a
 * shared tag and feeds it the home view model's O2Config while the screen is alive. It also opens
 * the oxygen and pulse-rate reminder screen when that row is tapped.
 */
package com.evvelor.jalrelia.settings

import android.view.View
import androidx.lifecycle.Observer
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.home.viewmodel.BaseOxyMainViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingActivity
import com.evvelor.jalrelia.settings.pf10II.OxygenAndPrRemindActivity
import com.evvelor.jalrelia.settings.viewmodel.Pf10IIDeviceSettingViewModel
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.device.databinding.BaseGeneralDeviceSettingsBinding

class Pf10IIDeviceSettingActivity : BaseDeviceSettingActivity<BaseGeneralDeviceSettingsBinding>() {

    /**
     * Passes every O2Config update, including null, to the settings view model. The cast relies on
     * injectDeviceSettingVM having registered a Pf10IIDeviceSettingViewModel.
     */
    private val configObserver = Observer<O2Config?>{
        (viewModel as Pf10IIDeviceSettingViewModel).initConfigState(it)
    }


    override fun injectDeviceSettingVM() {
        injectShareViewModel(Pf10IIDeviceSettingViewModel::class.java, "tag_setting_view_model")
    }

    /**
     * observeForever ignores the lifecycle, so onDestroy must remove the observer. If homeVM is
     * not a BaseOxyMainViewModel, nothing is observed.
     */
    override fun subUI() {
        super.subUI()
        (homeVM as? BaseOxyMainViewModel)?.o2Config?.observeForever(configObserver)
    }
    override fun childInitView() {
        super.childInitView()
        binding.devicePf10II.rlOxygenPrReminder.singleClick {
            navigate(OxygenAndPrRemindActivity::class.java)
        }
    }
    override fun getDeviceSelfLayout(): View {
        return binding.devicePf10II.root
    }
    override fun onDestroy() {
        super.onDestroy()
        (homeVM as? BaseOxyMainViewModel)?.o2Config?.removeObserver(configObserver)
    }
}
