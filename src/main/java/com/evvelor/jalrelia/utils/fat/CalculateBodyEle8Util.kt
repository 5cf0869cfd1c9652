package com.evvelor.jalrelia.utils.fat

import com.evvelor.baselib.utils.UnitUtils
import com.jalrelia.db.room.BodyFatData

/******************************取浮点秤 体重（kg） 用于计算*********************************************/
fun BodyFatData.weightKgGetReal(): Double {
    // Unit setting 1 derives kg from weightLb, so 220.462262 lb gives 100 kg.
    return if (UnitUtils.getWeightUnit() == 1) weightLb / 2.20462262 else weightKg
}
