/*
 * Formats temperatures as one-decimal strings by scaling to hundredths, adding 5 to round, then
 * splitting into whole and tenths parts; convertPc300Temp truncates instead of rounding.
 */
package com.evvelor.common.util.unit

import java.math.BigDecimal

object TempUtils {
    fun getCelsiusToFahrenheit(temp: Float): String {
        // 37.0 gives 3200 + 6660 + 5 = 9865, shown as "98.6".
        val tempFahrenheit = (32 * 100 + (temp * 18 * 100 / 10) + 5).toInt()
        return "${tempFahrenheit / 100}.${((tempFahrenheit % 100) / 10)}"
    }

    fun getCelsiusTemp(tempCelsius: Float): String {
        var temp = (5 + tempCelsius * 100).toInt()
        val intTemp = temp / 100
        val point = (temp % 100) / 10
        return "$intTemp.$point"
    }

    fun getFahrenheitToCelsius(tempFahrenheit: Float): String {
        val tempCelsius = (tempFahrenheit - 32) * 100 * 5 / 9 + 5
        return "${(tempCelsius / 100).toInt()}.${(tempCelsius % 100 / 10).toInt()}"
    }

    //体温只保留一位小数点
    fun convertPc300Temp(temp: Float): Float {
        val bigDecimal = temp.toBigDecimal()
        // ROUND_DOWN drops any further digits, so 36.78 becomes 36.7 rather than 36.8.
        val convertTemp = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN)
        return convertTemp.toFloat()
    }

}
