/*
 * Holds navigation helpers for the account area's screens plus the sign-out routine. doSignOut
 * clears login state, the Google Fit and Fitbit helpers and several cached preference entries. It
 * then posts a sign-out event, cancels scheduled WorkManager work and replaces the task with the
 * login screen.
 */
package com.jalrelia.user.mine.util

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.work.WorkManager

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.fit.fitbit.FitbitHelper
import com.evvelor.baselib.user.fit.google.GoogleFitHelper
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.putString
import com.evvelor.baselib.utils.sp.sp
import com.jalrelia.user.login.LoginModeActivity
import com.jalrelia.user.mine.ui.manager.AiMyAccountActivity
import com.jalrelia.user.mine.ui.manager.FeedbackActivity
import com.jalrelia.user.mine.ui.manager.MineSettingsActivity
import com.jalrelia.user.mine.ui.manager.ThirdPartyActivity
import com.jalrelia.user.mine.ui.manager.UnitSettingsActivity
import com.jalrelia.user.mine.ui.manager.UserAboutActivity

object MineTools {

    /**
     * Launched through the caller's launcher rather than startActivity, so the caller's registered
     * callback receives the account screen's result; activity only supplies the Context for the
     * Intent.
     */
    fun startUserAccountActivity(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(activity, AiMyAccountActivity::class.java))
    }

    fun startDataSharePlatformActivity(activity: Activity) {
        activity.startActivity(Intent(activity, ThirdPartyActivity::class.java))
    }

    fun startUnitSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UnitSettingsActivity::class.java))
    }

    fun startFeedbackActivity(activity: Activity) {
        activity.startActivity(Intent(activity, FeedbackActivity::class.java))
    }

    fun startMineSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MineSettingsActivity::class.java))
    }

    fun startAboutActivity(activity: Activity) {
        activity.startActivity(Intent(activity, UserAboutActivity::class.java))
    }

    suspend fun doSignOut(activity: Activity, appShareVM: AppShareViewModel) {
        LogUtils.d("doSignOut")
        LoginHelper.clearLoginInfo()
        appShareVM.whenLoginOut()
        GoogleFitHelper.clear()
        FitbitHelper.clear()
        // Clear the per-user and global cached state before returning to login
        sp(LoginHelper.userId).putString("membership_openTime", "")
        sp(LoginHelper.userId).putString("membership_endTime", "")
        sp(LoginHelper.userId).putObject("multi_user_match", null)
        sp().putObject("deviceRedemption", null)
        LiveEventBus.get<Boolean>("sign.out.success").post(true)
        // Cancels every WorkManager job for the app, not just this user's, so no background work
        // keeps running for the signed-out account.
        WorkManager.getInstance(activity).cancelAllWork()
        navigateLoginModeActivity(activity)
    }

    private fun navigateLoginModeActivity(activity: Activity) {
        val intent = Intent(activity, LoginModeActivity::class.java)
        intent.putExtra("enterType", 1)
        activity.startActivity(intent)
        // Finishes this activity and those below it in the task that share its affinity, so Back
        // from the login screen cannot return to the signed-out screens.
        activity.finishAffinity()
    }
}
