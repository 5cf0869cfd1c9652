/*
 * Rounds lipid values to two decimals and converts cholesterol and triglyceride between two unit
 * scales, each with one fixed factor.
 */
package com.evvelor.jalrelia.utils.data

import com.welsanex.blepro.ble.data.Lpm311Data

object LPM311UnitConvert {
    private fun round2(a: Double): Double {
        // Half-up rounding to hundredths, e.g. 5.1849 becomes 518 and then 5.18.
        return (Math.round(a * 100)).toDouble() / 100
    }

    fun getDataStrx(unit: Int, dataType: Int, data: Double): String {
        return Lpm311Data.getDataStr(unit, dataType, round2(data))
    }

    fun convertChol2Mol(a: Double): Double {
        // Example: 200 × 0.0259 = 5.18.
        return round2(a * 0.0259)
    }

    fun convertTrig2Mol(a: Double): Double {
        return round2(a * 0.0113)
    }

    fun convertChol2Mg(a: Double): Double {
        return round2(a / 0.0259)
    }

    fun convertTrig2Mg(a: Double): Double {
        return round2(a / 0.0113)
    }
}
