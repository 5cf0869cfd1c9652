package com.evvelor.common.util.unit

import java.math.BigDecimal
import java.math.RoundingMode

object UnitUtil {
    /**
     * Uses the shortest decimal form of the double, so 2.675 yields "2.68".
     */
    fun getBigDecimalStr(value: Double, scale: Int = 2): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toString()
}
