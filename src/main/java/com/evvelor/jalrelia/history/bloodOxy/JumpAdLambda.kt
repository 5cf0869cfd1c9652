/*
 * When its text view is clicked, it opens the membership invite screen with the ad's jump URL. The
 * clicked view is not used.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.widget.TextView
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.jalrelia.utils.AppNavigateUtil

class JumpAdLambda(private val activity: BoDetailActivity, private val info: DetailAdInfo) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        AppNavigateUtil.navigateInviteMembershipActivity(activity, info.jumpUrl)
    }
}
