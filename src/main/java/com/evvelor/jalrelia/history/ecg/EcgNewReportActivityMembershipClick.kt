/*
 * Click handler that opens the membership screen from the report activity. It ignores the TextView
 * that was clicked.
 */
package com.evvelor.jalrelia.history.ecg

import android.widget.TextView
import com.evvelor.jalrelia.utils.AppNavigateUtil

internal class EcgNewReportActivityMembershipClick(private val activity: EcgNewReportActivity) :
    Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        AppNavigateUtil.navigateMembershipActivity(activity)
    }
}
