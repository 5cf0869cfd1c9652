/*
 * Runs the launch sequence: it applies display settings, refreshes the token, reads notification
 * jump data, and then waits for privacy consent. After consent, initData sends
 * viewModel.requestBuried requests, migrates old data until a success flag is set, and syncs the
 * current device. Only in that sync callback is the tourist count observed, and each value goes to
 * tryJumpTo. That method turns login state, stored keys and the count into a start type from 0 to
 * 5. start then either opens GuideActivity with that type or routes directly, using the same type
 * codes GuideActivity uses.
 */
package com.evvelor.jalrelia.splash

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.ActivityManager
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.baselib.utils.SystemUtils
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.device.sp.SpUtils
import com.evvelor.device.viewmodel.SyncDeviceViewModel
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.application.OldDataCopyViewModel
import com.evvelor.jalrelia.application.RefreshTokenViewModel
import com.evvelor.jalrelia.databinding.ActivityPageSplashBinding
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.evvelor.jalrelia.utils.JumpEvent
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig

class SplashActivity : BaseBVMActivity<ActivityPageSplashBinding, SplashViewModel>() {

    private var jumpData: JumpEvent? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_page_splash
    }

    private val deviceViewModel by viewModels<SyncDeviceViewModel>()

    override fun onlyLightAppTheme(): Boolean = true

    override fun createViewModel() = SplashViewModel()

    override fun initStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // On a pad, AutoSize scaling is stopped if it is still running.
        if (SystemUtils.isPad(this)&&!AutoSizeConfig.getInstance().isStop()){
            AutoSizeConfig.getInstance().stop(this)
        }
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // A stored 0 forces night mode and 1 forces day mode. Any other value, including the
        // default 2, follows the system.
        val i = sp(context = this).getInt("nightMode", 2)
        val mode = when (i) {
            0 -> {
                AppCompatDelegate.MODE_NIGHT_YES
            }

            1 -> {
                AppCompatDelegate.MODE_NIGHT_NO
            }

            else -> {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }
        AppCompatDelegate.setDefaultNightMode(mode)
        val application = application
        RefreshTokenViewModel(application).refreshToken()
        // Read before the privacy gate, so it is still set when initData runs later from the
        // dialog; tryJumpTo depends on it.
        jumpData = intent?.getParcelableExtra("notification_jump_data")
        LogUtils.d("jumpData ->",jumpData)

        val isAgree =SpUtils.getBoolean(this, "home_agree_privacy")
        if (isAgree == true) {
            initData()
        } else {
            showPrivacy()
        }
    }

    private fun initData() {
        // Code 6 is re-sent on each launch until one request succeeds and saves count_app_install.
        // Code 1 below is sent on every launch after consent.
        val isInstallApp = BasePrefUtils.readBoolPreferences(this, "count_app_install")
        if (!isInstallApp) {
            viewModel.requestBuried(
                null,
                6,
                onSuccess = {
                    BasePrefUtils.savePreferences(
                        this,
                        "count_app_install",
                        true
                    )
                }
            )
        }
        viewModel.requestBuried(null, 1)

        // Old data is copied until is_migration_success is true; after that each launch only logs
        // completion.
        val integer = sp().getBoolean("is_migration_success", false)
        if (!integer) {
            val model = OldDataCopyViewModel(application)
            model.copyData()
        } else {
            FirebaseUtil.crashInfoLog(this::class.java, "IS_MIGRATION_COMPLETED = true")
        }

        // tryJumpTo runs only after the device sync completes, once for each value mTouristsSize
        // emits.
        deviceViewModel.syncAndSetCurrentDevice {
            lifecycleScope.launch {
                viewModel.getTotalTouristsSize()
                viewModel.mTouristsSize.observe(this@SplashActivity) {
                    tryJumpTo(it)
                }
            }
        }
    }


    /**
     * Example: a user who is not logged in, with no app_version_code key and a count of 2, enters
     * visitor mode and gets type 4, which opens home. With a count of 0 the same user gets type 3,
     * which opens login mode.
     */
    internal fun tryJumpTo(integer: Int) {
        // True whenever the app_version_code key exists, whatever its value.
        val goGuide = SharedPrefHelper.newInstance().hasKey("app_version_code")
        val startType: Int = when {
            LoginHelper.hasLogin() -> {
                when {
                    jumpData != null -> {
                        5
                    }

                    else -> {
                        0
                    }
                }
            }

            goGuide -> {
                // With no tourist stored yet, a default visitor is inserted, named from the common
                // unnamed string and using startMemberId as memberId.
                if (integer == 0) {
                    val userData = UserData()
                    userData.name = getString(com.evvelor.common.R.string.unnamed)
                    userData.memberId = userData.startMemberId
                    viewModel.insertVisitorUser(userData)
                }
                1
            }

            else -> {
                if (integer == 0){
                    3
                }else{
                    LoginHelper.updateVisitorMode(true)
                    4
                }

            }
        }
        start(startType)
    }


    private fun start(startType: Int) {
        // Set only by the start button in GuideActivity, so the first launch always passes through
        // the guide.
        val splash_guided = SharedPrefHelper.newInstance().readBooleanValue("splash_guided")
        if (splash_guided) {
            when(startType){
                0,
                1,
                4->{
                    AppNavigateUtil.navigateToHomeActivity(this, 20001)
                }
                3,
                2->{
                    AppNavigateUtil.navigate2LoginModeActivity(this)
                }
                // Health or report destinations open that page. Otherwise home opens with the
                // jump data, which it acts on itself (e.g. an ECG week report).
                5->{

                    // Type 5 is chosen only when jumpData was non-null, so this let normally runs.
                    jumpData?.let { event->
                        val jumpToHealth = event.isHealthDest() || event.isReportDest()

                        if (jumpToHealth) {
                            AppNavigateUtil.navigateToHomeActivity(this, 20004, event)
                        } else {
                            AppNavigateUtil.navigateToHomeActivity(this, 20001, event)
                        }
                    }



                }
            }
        } else {
            // This activity is finished only on this branch; the direct routes above leave it
            // open.
            AppNavigateUtil.navigateGuideActivity(this, startType)
            finish()
        }
    }

    private fun showPrivacy(){
        // Consent stores home_agree_privacy, so later launches skip this dialog and call initData
        // directly. Refusal exits the app through ActivityManager.
        PrivacyTipsDialog(this)?.run {
            show()
            setListener { result ->
                if (result) {
                    SpUtils.putBoolean(
                        this@SplashActivity,
                        "home_agree_privacy",
                        true
                    )
                    dismiss()
                    initData()
                } else {
                    ActivityManager.getInstance().appExit()
                }
            }
        }
    }
    override fun setStatusBarColor() = Color.TRANSPARENT

    override fun setIsHomeActivity() = false

}
