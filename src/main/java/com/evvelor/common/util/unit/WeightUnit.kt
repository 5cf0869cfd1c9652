/*
 * Weight display units, each tied to a fixed integer code.
 */
package com.evvelor.common.util.unit

enum class WeightUnit(val value: Int) {
    KG(0),
    LB(1),
    ST_LB(2),
    ST(3),
    ST_LB_STR(4)
}
