/*
 * Shows the signed-in user's email and lets them delete their account. A two-button confirmation
 * dialog guards the deletion, and a loading view covers the screen while it runs. The deletion
 * request goes through a separate injected view model. Its completion callback then signs the user
 * out through MineTools and hides the loading view.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityAiMyAccountBinding
import com.jalrelia.user.mine.ui.viewModel.AiMyAccountViewModel
import com.jalrelia.user.mine.ui.viewModel.UserInformationViewModel
import com.jalrelia.user.mine.util.MineTools
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.evvelor.baselib.mvvm.BaseBVMActivity

class AiMyAccountActivity :
    BaseBVMActivity<ActivityAiMyAccountBinding, AiMyAccountViewModel>() {

    /**
     * Injected by Koin, unlike the screen's own view model from createViewModel, and used only for
     * the deleteUser request.
     */
    private val infoViewModel by viewModel<UserInformationViewModel>()

    override fun createViewModel() = AiMyAccountViewModel()

    override fun getLayoutId() = R.layout.activity_ai_my_account

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.my_account))
        // Read once when the screen is set up, so the email shown won't change while the screen
        // stays open.
        val email = LoginHelper.email
        binding.userEmail.text = email
        binding.deleteAccount.singleClick {
            DialogUtils.showCustomizeConfirmHoriDialog(this,
                com.evvelor.common.R.string.delete_account,
                com.evvelor.common.R.string.confirm_delete_account,
                com.evvelor.common.R.string.after_consider,
                com.evvelor.common.R.string.sure,
                {
                    // The loading view stays up until the sign-out in the deleteUser callback has
                    // finished; this branch has no other place that hides it.
                    showLoadingView(true)
                    infoViewModel.deleteUser {
                        // lifecycleScope ties the sign-out to this activity, so it is cancelled if
                        // the activity is destroyed first.
                        lifecycleScope.launch {
                            MineTools.doSignOut(this@AiMyAccountActivity, appShareVM)
                            showLoadingView(false)
                        }
                    }
                },
                null,
                false,
                0f,
                true)
        }
    }

}
