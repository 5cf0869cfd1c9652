package com.evvelor.jalrelia.utils.fat

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.string.toDoubleX
import com.jalrelia.db.bodyfat.bean.LescaleData

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONArray

/**
 * Description:    DataUtils  体脂数据小数位保留与单位换算
 */

object DataUtils {

    /**
     * 返回保留一位小数的体重数值
     */
    @JvmStatic
    fun getLescaleDataWeightValue(
        ctx: Context,
        weightData: LescaleData?, defaultValue: String = ""
    ): String {
        return getLescaleDataWeightValue(weightData, defaultValue, 1)
    }

    /**
     * 返回保留newScale每小数的体重数值
     */
    @JvmStatic
    fun getLescaleDataWeightValue(
        weightData: LescaleData?, defaultValue: String = "", newScale: Int = 1
    ): String {
        var wValue = defaultValue
        if (weightData != null) {
            // 单位: 0 -> kg, 1 -> lb, 2 -> st:lb
            wValue = when (UnitUtils.getWeightUnit()) {
                // Unit codes are 0 for kg, 1 for lb and 2 for st:lb. Any other code falls back to
                // kg.
                0 -> retainTheDecimal(weightData.weightKg.toString(), newScale)
                1 -> {
                    retainTheDecimal(weightData.weightLb.toString(), newScale)
                }
                2 -> {
                    // A pounds part that rounds to 14 is a whole stone, so it carries into the
                    // stone count and the pounds show as zero: 10 st 13.6 lb gives "11:0.0" at
                    // scale 1.
                    if (weightData.weightStLb.roundToInt().toString() == "14") {
                        weightData.weightSt.plus(1).toString() + ":0." + "0".repeat(newScale)
                    } else {
                        weightData.weightSt.toString() + ":" + retainTheDecimal(
                            weightData.weightStLb.toString(), newScale
                        )
                    }
                }
                else -> {
                    retainTheDecimal(weightData.weightKg.toString(), newScale)
                }
            }

        }
        return wValue
    }

    /**
     * 返回保留newScale每小数的体重数值+单位的字符串
     */
    @JvmStatic
    fun getLescaleDataWeightValueStr(
        ctx: Context,
        weightData: LescaleData?, defaultValue: String = "", newScale: Int = 1
    ): String {
        var wValue = defaultValue
        if (weightData != null) {
            wValue =
                when (UnitUtils.getWeightUnit()) {
                    0 -> retainTheDecimal(weightData.weightKg.toString(), newScale)
                    1 -> {
                        retainTheDecimal(weightData.weightLb.toString(), newScale)
                    }
                    2 -> {
                        if (weightData.weightStLb.roundToInt().toString() == "14") {
                            weightData.weightSt.plus(1).toString() + ":0." + "0".repeat(newScale)
                        } else {
                            weightData.weightSt.toString() + ":" + retainTheDecimal(
                                weightData.weightStLb.toString(), newScale
                            )
                        }
                    }
                    else -> {
                        retainTheDecimal(weightData.weightKg.toString(), newScale)
                    }
                } + " ${UnitUtils.getUnitStr(ctx)}"
        }
        return wValue

    }

    /**
     * 保留N位小数
     */
    @JvmStatic
    fun retainTheDecimal(result: String, newScale: Int = 1): String {
        var number = "0.0"
        try {
            if (result.isNotEmpty() && result != "null" && result != "NaN") {
                // Rounds half up, so "2.45" at scale 1 gives "2.5". An empty, "null", "NaN" or
                // unparsable input returns "0.0" whatever newScale is.
                number = BigDecimal(result).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString()
            }
        } catch (e: Exception) {
            LogUtils.e("result = $result")
        }
        return number
    }

    @JvmStatic
    fun retainTheDecimal(result: Double, newScale: Int = 1): Double {
        var number = 0.0
        try {
            // BigDecimal(Double) takes the exact binary value, so 2.675 rounds to 2.67 rather than
            // 2.68. NaN or infinity throws, and the method then returns 0.0 without logging.
            number = BigDecimal(result).setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
        } catch (e: Exception) {
        }
        return number
    }


    /**
     * 使用 "," 分割字符串，生成jsonArray；不含 "," 时返回空数组
     */
    fun getJsonArray(string: String): JSONArray {
        val jsonArray = JSONArray()
        // A string with no comma returns an empty array, even a single number such as "5". A
        // non-numeric element throws here.
        if (string.isNotEmpty() && string.contains(",")) {
            for (i in string.split(",").indices) {
                jsonArray.put(i, string.split(",")[i].toDouble())
            }
        }
        return jsonArray
    }

    /**
     * UnitUtils 1->2    2->1    0->0
     */
    fun sendFlutterUnit(mContext: Context): Int {
        return when (UnitUtils.getWeightUnit()) {
            0 -> 0

            // Codes 1 and 2 are swapped for the Flutter side. Unknown codes map to 0.
            1 -> 2

            2 -> 1

            else -> 0
        }
    }

    /**
     * 剥离数据中的"+-"  取绝对数值
     */
    @JvmStatic
    fun getCalculate(result:String):String{
        var calculate=result
        // Only one sign kind is stripped, with '+' checked first, and every occurrence of it is
        // removed.
        if (result.contains("+")){
            calculate=result.replace("+","")
        }else if (result.contains("-")){
            calculate=result.replace("-","")
        }
        return calculate
    }

    /**
     * 比较算法，start result 和 end 相减
     */
    fun getComparisonResult(startResult:String,endResult:String):String{
        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
        // Each side is rounded to one decimal before subtracting, and the English symbols keep '.'
        // as the separator. "70.26" minus "68.14" becomes 70.3 minus 68.1, and the double result
        // may carry extra floating-point digits.
        return (df.format(startResult.toFloat()).toDoubleX() - df.format(endResult.toFloat()).toDoubleX()).toString()
    }
}
