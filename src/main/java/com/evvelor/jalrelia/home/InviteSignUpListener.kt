/*
 * Handles the invite popup's buttons. Sign-up opens the registration screen, while dismissal
 * either silences the invite for good or just restarts its reminder timer.
 */
package com.evvelor.jalrelia.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.dialog.InviteSignUpPopup
import com.jalrelia.user.login.RegisterEnterActivity

class InviteSignUpListener(
    private val activity: FragmentActivity
) : InviteSignUpPopup.SignUpListener {
    override fun clickSignUp() {
        val intent = Intent(activity, RegisterEnterActivity::class.java)
        intent.putExtra("REQ_CODE", 3)
        // The request code 3 is also sent as the REQ_CODE extra, so the result comes back to the
        // activity tagged with 3.
        activity.startActivityForResult(intent, 3)
    }

    override fun clickRemindCancel(notRemindAgain: Boolean) {
        if (notRemindAgain) {
            // 提示不再提醒，记录状态
            LoginHelper.updateInviteDialogState(true)
        } else {
            // 更新上次提示注册的时间
            LoginHelper.updateLatestInviteTime()
        }
    }
}
