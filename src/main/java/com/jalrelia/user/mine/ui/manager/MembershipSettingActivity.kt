/*
 * Shows a settings switch for the health page, backed by an integer flag stored per user in
 * preferences, where 0 means shown and 1 means closed. A tap asks the view model for the opposite
 * value: reopening goes straight through, while closing first asks for confirmation. Only the view
 * model's answer in mHealthPageFlag updates the stored flag, the switch and the local copy, and it
 * then posts a "CloseHealthPageFlag" event.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.databinding.ActivityMembershipSettingBinding
import com.jalrelia.user.mine.ui.viewModel.MembershipViewModel

class MembershipSettingActivity :
    BaseBVMActivity<ActivityMembershipSettingBinding, MembershipViewModel>() {
    override fun getLayoutId(): Int {
        return com.jalrelia.user.R.layout.activity_membership_setting
    }

    override fun createViewModel(): MembershipViewModel {
        return MembershipViewModel()
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.settings))
        // The flag is read under the current user's id, so each user keeps a separate value; it
        // defaults to 0 (shown).
        var healthPageFlag = this@MembershipSettingActivity.sp(LoginHelper.userId).getInt(
            "closeHealthPageFlag", 0
        )

        binding.sbHealth.isChecked = healthPageFlag == 0

        viewModel.mHealthPageFlag.observe(this@MembershipSettingActivity) {
            showLoadingView(false)
            // A null result only hides the loading view and leaves the flag, storage and switch
            // unchanged.
            it?.let { it1 ->
                healthPageFlag = it1
                this@MembershipSettingActivity.sp(
                    LoginHelper.userId
                ).putInt("closeHealthPageFlag", it1)

                binding.sbHealth.isChecked = it1 == 0
                // The event carries a constant true and is sent after the preference write; the
                // new value itself lives in preferences.
                LiveEventBus.get<Boolean>("CloseHealthPageFlag").post(true)
            }
        }


        binding.sbHealth.singleClick {
            // This reads the local copy kept current by the observer: a value of 1 requests 0 with
            // no dialog.
            if (healthPageFlag == 1) {
                showLoadingView(true)
                viewModel.closeHealthPageFlag(0)
            } else {

                DialogUtils.showCustomizeConfirmHoriDialog(this,
                    contentRes = com.evvelor.common.R.string.switch_health_tab_hint,
                    cancelRes = com.evvelor.common.R.string.cancel,
                    confirmRes = com.evvelor.common.R.string.sure, confirmBlock = {
                        showLoadingView(true)

                        viewModel.closeHealthPageFlag(1)
                    })
            }
        }
    }
}
