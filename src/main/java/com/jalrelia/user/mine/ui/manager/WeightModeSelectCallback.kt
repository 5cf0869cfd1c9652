/*
 * Stores the picked weight mode position and shows the baby icon only for position 2, which is the
 * mode that sets isBaby when the user is saved.
 */
package com.jalrelia.user.mine.ui.manager

import android.view.View
import com.blankj.utilcode.util.LogUtils

internal class WeightModeSelectCallback(private val activity: UserInformationActivity) : (Int, Int) -> Unit {

    override fun invoke(type: Int, position: Int) {
        LogUtils.d("type：>>> " + type + "  | position：>>> " + position + " ")
        activity.selectWeightMode = position
        activity.binding.itemUserBabyIcon.visibility = if (position == 2) View.VISIBLE else View.GONE
    }
}
