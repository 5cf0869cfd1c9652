/*
 * Opens UserInformationActivity from the BP list, passing the extra user_type set to 1.
 */
package com.evvelor.jalrelia.history.bp

import android.content.Intent
import com.jalrelia.user.mine.ui.manager.UserInformationActivity

internal class OpenUserInfoAction(
    private val activity: BpListActivity
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, UserInformationActivity::class.java)
        intent.putExtra("user_type", 1)
        // Starting from an Activity context means no new-task flag is needed.
        activity.startActivity(intent)
    }
}
