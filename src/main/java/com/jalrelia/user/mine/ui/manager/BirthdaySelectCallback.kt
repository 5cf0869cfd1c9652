/*
 * Handles a picked birth date in milliseconds: it stores the age in seconds on the activity,
 * resets the weight mode to normal for users younger than minAthlete, and shows a confirm-only
 * dialog when they are younger than minAge. It then writes the formatted date into the birth date
 * field.
 */
package com.jalrelia.user.mine.ui.manager

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import java.util.Date

internal class BirthdaySelectCallback(private val activity: UserInformationActivity) : (Long) -> Unit {

    override fun invoke(time: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        // Age in seconds
        activity.differenceTime = (currentTimeMillis - time) / 1000
        // The reset needs a nonzero age, so a date equal to now, to the second, leaves the mode
        // unchanged. Mode 0 is the value that goes with the normal label.
        if (activity.differenceTime.toInt() != 0 && activity.differenceTime < activity.minAthlete) {
            activity.binding.userWeightMeasureMode.setText(activity.getString(R.string.user_weight_mode_normal))
            activity.selectWeightMode = 0
        }
        if (activity.differenceTime < activity.minAge) {
            DialogUtils.showCustomizeConfirmVerticalDialog(
                activity,
                content = R.string.athlete_le10,
                confirmText = R.string.ok,
                hideCancel = true
            )
        }
        activity.binding.userDateOfBirth.setText(UserInfoTool.makeBirthdayString(Date(time)))
        LogUtils.d("rlDateOfBirth singleClick userDateOfBirth == " + activity.binding.userDateOfBirth.text)
    }
}
