/*
 * Extension functions that convert a stored reading's value into a requested unit index. Each
 * reads the stored unit from its unit string, with an empty string meaning 0; a non-numeric string
 * makes toInt throw.
 */
@file:JvmName("GlucoseDetailActivityKt")

package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

fun BloodSugarData.getGlu(bloodSugarUnit: Int): Float {
    // The same unit returns the value unchanged; otherwise unit 0 divides by 18 and any other unit
    // multiplies, e.g. 90 stored under unit 1 gives 5.0 for unit 0.
    return if (bloodSugarUnit == (if (unit.isEmpty()) 0 else unit.toInt())) {
        value
    } else {
        if (bloodSugarUnit == 0) {
            return value / 18f
        } else {
            return value * 18f
        }
    }
}

fun BloodSugarData.getTorso(bloodSugarUnit: Int): Float {
    return if (bloodSugarUnit == (if (unit.isEmpty()) 0 else unit.toInt())) {
        value
    } else {
        if (bloodSugarUnit == 0) {
            return value * 0.096f
        } else {
            return value / 0.096f
        }
    }
}

fun BloodSugarData.getUA(uricAcidUnit: Int): Float {
    val unit = if (unit.isEmpty()) 0 else unit.toInt()
    return if (uricAcidUnit == unit) {
        value
    } else {
        when (uricAcidUnit) {
            0 -> {
                // The conversion goes through unit 1: from unit 1, 0.36 × 1000 gives 360, while
                // from any other stored unit the product is also divided by 16.81.
                val res = value *1000f
                if (unit == 1) {
                    res
                } else {
                    res / 16.81f
                }
            }
            1 -> {
                if (unit == 0) {
                    value / 1000f
                } else {
                    value / 16.81f
                }
            }
            else -> {
                val res = value*16.81f
                if (unit == 0) {
                    res / 1000f
                } else {
                    res
                }
            }
        }
    }
}
