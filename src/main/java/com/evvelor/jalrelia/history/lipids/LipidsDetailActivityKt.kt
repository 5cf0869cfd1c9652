/*
 * Converts a stored lipid reading to a requested display unit, where 0 is labelled mmol/L and any
 * other value mg/dL by the detail screen. Each getter returns the stored value unchanged when the
 * request matches the row's own unit. Otherwise it multiplies when unit 0 is requested and divides
 * for any other request, using 0.0259 for cholesterol, HDL and LDL and 0.0113 for triglycerides.
 */
@file:JvmName("LipidsDetailActivityKt")

package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.BloodLipidsData

fun BloodLipidsData.getCHOL(bloodLipidsUnit: Int): Double {
    // For example, chol 200 stored as unit 1 and requested as 0 gives 200 × 0.0259 = 5.18. Any
    // non-zero request that differs from the row's unit divides, as if the row were in unit 0.
    return if (bloodLipidsUnit == this.unit) {
        chol
    } else {
        if (bloodLipidsUnit == 0) {
            chol * 0.0259
        } else {
            chol / 0.0259
        }
    }
}
/**
 * The cholesterol/HDL ratio has no unit, so it reads the same in mmol/L and mg/dL.
 */
fun BloodLipidsData.getCHOLHDL(bloodLipidsUnit: Int): Double {
    return cholhdl
}

fun BloodLipidsData.getHDL(bloodLipidsUnit: Int): Double {
    return if (bloodLipidsUnit == this.unit) {
        hdl
    } else {
        if (bloodLipidsUnit == 0) {
            hdl * 0.0259
        } else {
            hdl / 0.0259
        }
    }
}

fun BloodLipidsData.getLDL(bloodLipidsUnit: Int): Double {
    return if (bloodLipidsUnit == this.unit) {
        ldl
    } else {
        if (bloodLipidsUnit == 0) {
            ldl * 0.0259
        } else {
            ldl / 0.0259
        }
    }
}


fun BloodLipidsData.getTRIG(bloodLipidsUnit: Int): Double {
    return if (bloodLipidsUnit == this.unit) {
        trig
    } else {
        if (bloodLipidsUnit == 0) {
            // Triglycerides use their own factor. A value of 150 stored as unit 1 becomes 150 ×
            // 0.0113 = 1.695 when unit 0 is requested.
            trig * 0.0113
        } else {
            trig / 0.0113
        }
    }
}
