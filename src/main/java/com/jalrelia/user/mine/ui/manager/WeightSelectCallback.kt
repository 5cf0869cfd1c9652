/*
 * Shows the picked weight text, stores the parsed value in selectWeight and stores the unit type
 * in selectWeightUnit.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.unit.WeightUnit

internal class WeightSelectCallback(private val activity: UserInformationActivity) : (Int, String, String) -> Unit {

    override fun invoke(type: Int, result: String, content: String) {
        activity.binding.userWeight.setText(content)
        // Type 1 multiplies the integer result by UNIT_LB, and type 2 converts ST_LB_STR to KG.
        // Any other type parses the result as it is.
        activity.selectWeight = if (type != 1) {
            if (type != 2) result.toFloat() else UnitUtils.transformWeightUnit(result, WeightUnit.ST_LB_STR, WeightUnit.KG).toFloat()
        } else {
            (result.toInt() * UnitUtils.UNIT_LB).toFloat()
        }
        activity.selectWeightUnit = type
    }
}
