/*
 * Immutable record of five required Int fields, none with a default.
 */
package com.evvelor.baselib.data.bloodOxy

data class SleepDatData(
    val s: Int,
    val sf: Int,
    val p: Int,
    val pf: Int,
    val m: Int
)
