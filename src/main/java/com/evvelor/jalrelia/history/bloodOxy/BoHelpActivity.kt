/*
 * Shows the blood oxygen help screen and reveals extra help sections based on the device type
 * passed in the launch extras. The ctl2 and ctl3 sections are only ever made visible here, never
 * hidden.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.os.Bundle
import android.view.View
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryBoHelpBinding

class BoHelpActivity : BaseBVMActivity<ActivityHistoryBoHelpBinding, BloodOxyHistoryViewModel>() {
    override fun getLayoutId() = R.layout.activity_history_bo_help
    override fun createViewModel() = BloodOxyHistoryViewModel(appShareVM.curModel)
    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(
            binding.toolbar,
            com.evvelor.common.R.string.help_center,
            isOnlyFinish = false, ivBackAction = { onBackPressed() }
        )
        intent.extras?.let {
            // A missing key reads as 0, which matches no branch, so neither section is made
            // visible.
            val deviceType = it.getInt("deviceType", 0)
            // Types in the first list get both sections, 22 gets only ctl2, and 16 and 24 get only
            // ctl3. Any other type changes nothing.
            when (deviceType) {
                10, 11, 12, 13, 14, 17, 20, 81, 97 -> {
                    binding.ctl2.visibility = View.VISIBLE
                    binding.ctl3.visibility = View.VISIBLE
                }
                22 -> {
                    binding.ctl2.visibility = View.VISIBLE
                }
                16, 24 -> {
                    binding.ctl3.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor() = 0
}
