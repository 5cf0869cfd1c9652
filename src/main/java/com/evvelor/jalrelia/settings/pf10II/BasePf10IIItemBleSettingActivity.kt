/*
 * Base for PF10II item settings screens. It keeps the parent's shared view-model setup and also
 * registers a Pf10IIDeviceSettingViewModel under the "tag_setting_view_model" tag.
 */
package com.evvelor.jalrelia.settings.pf10II

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.settings.base.BaseOxyItemBleSettingActivity
import com.evvelor.jalrelia.settings.viewmodel.Pf10IIDeviceSettingViewModel

abstract class BasePf10IIItemBleSettingActivity<B : ViewDataBinding> :BaseOxyItemBleSettingActivity<B>(){


    override fun initShareViewModel(savedInstanceState: Bundle?) {
        // The parent's shared view models are set up first, and this extra injection follows.
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(
            this,
            Pf10IIDeviceSettingViewModel::class.java,
            "tag_setting_view_model"
        )

    }


}
