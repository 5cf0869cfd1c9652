/*
 * Records a picked height by showing its text, storing centimetres in selectHeight and storing the
 * unit type in selectHeightUnit.
 */
package com.jalrelia.user.mine.ui.manager

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.UnitUtils

internal class HeightSelectCallback(private val activity: UserInformationActivity) : (Int, Int, String) -> Unit {

    override fun invoke(type: Int, position: Int, content: String) {
        activity.binding.userHeight.setText(content)
        // Type 1 converts the feet text just shown. Any other type takes position plus 10, so
        // position 160 gives 170.
        activity.selectHeight = if (type != 0 && type == 1) {
            UnitUtils.ftChangeToCm(activity, activity.binding.userHeight.text.toString())
        } else {
            position + 10
        }
        activity.selectHeightUnit = type
        LogUtils.d("身高：" + position + " >>> " + activity.selectHeight)
    }
}
