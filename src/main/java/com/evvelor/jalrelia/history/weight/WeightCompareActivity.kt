package com.evvelor.jalrelia.history.weight

import com.evvelor.jalrelia.utils.fat.getBodyFatWeight
import com.jalrelia.db.room.BodyFatData

/**
 * Position order matches ComparisonAdapter. Positions outside 0..16 return an empty string.
 */
fun BodyFatData.getComparisonValues(position: Int): String {
    when (position) {
        0 -> return weightKg.toString()
        1 -> return bodyFatPercent.toString()
        2 -> return bmi.toString()
        3 -> return getBodyFatWeight(this, 0).toString()
        4 -> return musclePercent.toString()
        5 -> return bmr.toString()
        6 -> return getBodyFatWeight(this, 6).toString()
        7 -> return proteinPercent.toString()
        8 -> return getBodyFatWeight(this, 1).toString()
        9 -> return getBodyFatWeight(this, 7).toString()
        10 -> return moisturePercent.toString()
        11 -> return boneMass.toString()
        12 -> return getBodyFatWeight(this, 5).toString()
        13 -> return subcutaneousFatPercent.toString()
        14 -> return visceralFat.toString()
        // Device type 74 always yields "0.0" here. If the change is also zero, ComparisonAdapter
        // then shows its placeholder.
        15 -> return if (deviceType == 74) "0.0" else getBodyFatWeight(this, 2).toString()
        16 -> return physicalAge.toString()
    }
    return ""
}
