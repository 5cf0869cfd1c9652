/*
 * Base for the baby patch sub-setting screens. It injects BabyPatchSettingViewModel under the same
 * tag BabyPatchSettingActivity uses, and marks the screen as not a home activity with a status bar
 * color of 0.
 */
package com.evvelor.jalrelia.settings.bbsmp1

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.evvelor.jalrelia.settings.viewmodel.BabyPatchSettingViewModel

abstract class BaseBabyPatchItemBleSettingActivity<B : ViewDataBinding> : BaseBindActivity<B>() {

    /**
     * Typed as the base settings view model, so subclasses must cast it to
     * BabyPatchSettingViewModel to reach patch-specific members.
     */
    @HomeVMScope("tag_setting_view_model")
    lateinit var viewModel: BaseDeviceSettingViewModel

    override fun initShareViewModel(savedInstanceState: Bundle?) {
        super.initShareViewModel(savedInstanceState)
        injectShareViewModel(
            this, BabyPatchSettingViewModel::class.java, "tag_setting_view_model"
        )
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
