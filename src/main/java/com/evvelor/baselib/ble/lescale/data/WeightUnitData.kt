/*
 * Holds one weight as text in kg, lb and st; st defaults to "0:0", not "0.0".
 */
package com.evvelor.baselib.ble.lescale.data

data class WeightUnitData (
        val kg: String? = "0.0",
        val lb: String? = "0.0",
        val st: String? = "0:0"
)
