/*
 * Settings screen that sends row taps to other screens, lets the user sign out, and toggles a
 * per-user health-tab flag through DataShareViewModel. Sign-out first asks for confirmation, then
 * shows loading and calls setFcmToken; the mSetFcmToken observer signs out only on true. The
 * health switch and its observer share the local closeHealthPageFlag: a click asks the view model
 * for the opposite value, and the observer stores what comes back and updates the switch. onResume
 * rereads the night-mode preference, so the label refreshes whenever the screen is shown again.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityMineSettingsBinding
import com.jalrelia.user.login.LoginNewActivity
import com.jalrelia.user.mine.ui.viewModel.DataShareViewModel
import com.jalrelia.user.mine.util.MineTools
import kotlinx.coroutines.launch

class MineSettingsActivity : BaseBVMActivity<ActivityMineSettingsBinding, DataShareViewModel>() {

    /**
     * Registered as a field initializer, so it is set up before the activity starts, as
     * registerForActivityResult requires; it is passed to MineTools when opening the account
     * screen.
     */
    private val requestDataLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData = result.data?.getStringExtra("data")
        }
    }

    override fun createViewModel(): DataShareViewModel {
        return DataShareViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_settings
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.settings))
        initHealthPage()
        binding.clOxyYAxis.singleClick {
            navigate(OxyYAxisSettingActivity::class.java)
        }
        binding.clUserAccount.singleClick {
            // A logged-in user goes to the account screen; otherwise the login screen opens with
            // extra REQ_CODE 1 and request code 1.
            if (LoginHelper.hasLogin()) {
                MineTools.startUserAccountActivity(this, requestDataLauncher)
            }
            else {
                val it = Intent(this, LoginNewActivity::class.java).apply {
                    putExtra("REQ_CODE", 1)
                }
                startActivityForResult(it, 1)
            }
        }
        binding.clAppUnit.singleClick {
            MineTools.startUnitSettingsActivity(this)
        }
        binding.clAppLang.singleClick {
            val it = Intent(this, LangSettingsActivity::class.java)
            startActivity(it)
        }
        binding.clAppDark.singleClick {
            val it = Intent(this, DarkSettingsActivity::class.java)
            startActivity(it)
        }
        binding.clAppAbout.singleClick {
            MineTools.startAboutActivity(this)
        }
        binding.signOut.apply {
            // Evaluated only once in initialize, so logging in or out elsewhere does not change
            // the button until this screen is recreated.
            visibility = if (LoginHelper.userId.isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.signOut.singleClick {
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                titleId = com.evvelor.common.R.string.confirm_log_out,
                cancelId = com.evvelor.common.R.string.cancel,
                confirmId = com.evvelor.common.R.string.sure,
                confirmAction = {
                    showLoadingView(true)
                    viewModel.setFcmToken()
                },
                highlightConfirm = true
            )
        }

        // The fcmTokenUpload preference is reset to false on either outcome; on false only the
        // loading view is hidden and the user stays signed in.
        viewModel.mSetFcmToken.observe(this) {
            sp().putBoolean("fcmTokenUpload", false)
            if (it) {
                lifecycleScope.launch {
                    // Launched in lifecycleScope, so the loading view is hidden only after
                    // doSignOut returns, and the work is cancelled if the activity is destroyed.
                    MineTools.doSignOut(this@MineSettingsActivity, appShareVM)
                    showLoadingView(false)
                }
            } else {
                showLoadingView(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Default 2 when unset; 0 shows dark, 1 daytime, and any other value, for example the
        // default 2, shows follow-the-system.
        val curMode = sp().getInt("nightMode", 2)
        binding.tvMode.text = getString(when (curMode) {
            0 -> com.evvelor.common.R.string.dark_mode
            1 -> com.evvelor.common.R.string.daytime_mode
            else -> com.evvelor.common.R.string.follow_the_system
        })
    }

    private fun initHealthPage() {
        // Stored in preferences named by the user id, so each account keeps its own value; 0 means
        // the health page is shown (switch checked), 1 means closed. It is a var because the
        // observer and click handler below both read and write it.
        var closeHealthPageFlag = sp(LoginHelper.userId).getInt("closeHealthPageFlag", 0)
        binding.sbHealth.isChecked = if (closeHealthPageFlag == 0) true else false
        viewModel.mHealthPageFlag.observe(this) {
            // Loading is hidden before the null check, so a null result ends loading but leaves
            // the flag and switch unchanged.
            showLoadingView(false)
            if (it != null) {
                closeHealthPageFlag = it
                sp(LoginHelper.userId).putInt("closeHealthPageFlag", it)
                // Example: a result of 1 is saved, unchecks the switch and posts true on
                // CloseHealthPageFlag so other screens can react.
                binding.sbHealth.isChecked = it == 0
                LiveEventBus.get<Boolean>("CloseHealthPageFlag").post(true)
            }
        }
        binding.sbHealth.singleClick {
            // Reopening (1 to 0) happens at once; closing (0 to 1) first asks for confirmation,
            // and the stored flag changes only when the observer receives the result.
            if (closeHealthPageFlag == 1) {
                showLoadingView(true)
                viewModel.closeHealthPageFlag(0)
            } else {
                DialogUtils.showCustomizeConfirmHoriDialog(
                    this,
                    titleId = com.evvelor.common.R.string.switch_health_tab_hint,
                    cancelId = com.evvelor.common.R.string.cancel,
                    confirmId = com.evvelor.common.R.string.sure,
                    confirmAction = {
                        showLoadingView(true)
                        viewModel.closeHealthPageFlag(1)
                    }
                )
            }
        }
    }
}
