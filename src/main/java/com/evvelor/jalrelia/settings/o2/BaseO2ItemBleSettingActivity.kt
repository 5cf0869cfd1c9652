/*
 * Sets up O2 setting screens: after the parent sets up its shared view models, it injects an
 * O2BleSettingViewModel under "tag_setting_view_model". Subclasses cast viewModel to that type.
 */
package com.evvelor.jalrelia.settings.o2

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.settings.base.BaseOxyItemBleSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.O2BleSettingViewModel

abstract class BaseO2ItemBleSettingActivity<B : ViewDataBinding> : BaseOxyItemBleSettingActivity<B>() {
    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(
            this,
            O2BleSettingViewModel::class.java,
            "tag_setting_view_model"
        )
    }

    /**
     * On leaving the screen, the view model's isChangedSetting flag is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        (viewModel as O2BleSettingViewModel).isChangedSetting = false
    }
}
