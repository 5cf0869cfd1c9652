package com.evvelor.common.util.unit

import java.math.BigDecimal
import java.math.RoundingMode

object UnitUtil {
    /**
     * Uses the exact binary double, so 2.675 yields "2.67", not "2.68".
     */
    fun getBigDecimalStr(value: Double, scale: Int = 2): String =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toString()
}
