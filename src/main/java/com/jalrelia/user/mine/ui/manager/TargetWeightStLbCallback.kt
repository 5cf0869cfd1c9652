/*
 * Shows the picked target weight text and stores the ST_LB_STR result in selectTgWeight after
 * converting it to KG through UnitUtils.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.unit.WeightUnit

internal class TargetWeightStLbCallback(private val activity: UserInformationActivity) : (String, String) -> Unit {

    override fun invoke(result: String, content: String) {
        activity.binding.userTgWeight.setText(content)
        activity.selectTgWeight = UnitUtils.transformWeightUnit(result, WeightUnit.ST_LB_STR, WeightUnit.KG)
    }
}
