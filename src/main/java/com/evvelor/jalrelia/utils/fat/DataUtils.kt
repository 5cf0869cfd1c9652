/*
 * Turns stored scale readings into display text, bar-chart inputs, detail rows and an exported
 * JSON report. The `DataUtils` object handles rounding and unit conversion. It reads the global
 * `UnitUtils.weightUnit` on every call, so the same record renders differently after the user
 * switches units. The top-level extension functions on `BodyFatData` pick metric thresholds,
 * labels and colors for `ItemBarView`, build the ordered `WeightDetailsItem` list, and serialise
 * an F8-style measurement. For device type 41 with non-empty `f1ExtendData`, ranges and several
 * values come from `BFData.parse`; otherwise they come from range helpers computed from the user
 * profile. `getBodyFatDetails` overwrites fields on its receiver while it builds rows, so callers
 * see those changed values afterwards.
 */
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.fat.ItemBarView
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.R
import com.evvelor.common.util.kt.setLeftImg
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.UnitUtil
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.history.weight.WeightDetailsItem
import com.evvelor.jalrelia.utils.data.BodyFatDataParser
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import java.util.ArrayList
import org.json.JSONObject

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
        // Delegates with a fixed scale of 1, passing `defaultValue` through unchanged. `ctx` does
        // not take part in the result.
        return getLescaleDataWeightValue(weightData, defaultValue, 1)
    }

    /**
     * 返回保留newScale每小数的体重数值
     */
    @JvmStatic
    fun getLescaleDataWeightValue(
        weightData: LescaleData?, defaultValue: String = "", newScale: Int = 1
    ): String {
        // A null record returns `defaultValue` untouched, so the caller decides what an absent
        // reading looks like.
        var wValue = defaultValue
        if (weightData != null) {
            // 单位: 0 -> kg, 1 -> lb, 2 -> st:lb
            wValue = when (UnitUtils.weightUnit) {
                0 -> retainTheDecimal(weightData.weightKg.toString(), newScale)
                1 -> {
                    retainTheDecimal(weightData.weightLb.toString(), newScale)
                }
                2 -> {
                    // In stone:pound mode the pounds part carries into the next stone when it
                    // rounds to 14. For example, `weightSt` 10 with `weightStLb` 13.6 gives
                    // roundToInt 14 and shows "11:0.0" at scale 1, while 13.4 rounds to 13 and
                    // shows "10:13.4". Because `roundToInt` rounds 13.5 up to 14, a value of
                    // exactly 13.5 also carries. The zeros after "0." repeat `newScale` times, so
                    // scale 2 gives "11:0.00".
                    if (weightData.weightStLb.roundToInt().toString() == "14") {
                        weightData.weightSt.plus(1).toString() + ":0." + "0".repeat(newScale)
                    } else {
                        weightData.weightSt.toString() + ":" + retainTheDecimal(
                            weightData.weightStLb.toString(), newScale
                        )
                    }
                }
                else -> {
                    // Any unit code other than 0, 1 or 2 falls back to kilograms, the same as code
                    // 0.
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
        // Same unit selection as the overload above, but the unit text is appended. A null record
        // still returns `defaultValue` with no unit suffix.
        var wValue = defaultValue
        if (weightData != null) {
            // The unit text from `UnitUtils.getUnitStr` is appended after a single space to
            // whichever branch ran, including the stone:pound form, giving "value unit".
            wValue =
                when (UnitUtils.weightUnit) {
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
        // Empty input, the literal strings "null" or "NaN", and any string `BigDecimal` cannot
        // parse (such as "Infinity" or "abc") all yield "0.0". That fallback has one decimal
        // whatever `newScale` is, so a failed call at scale 2 still returns "0.0".
        var number = "0.0"
        try {
            if (result.isNotEmpty() && result != "null" && result != "NaN") {
                // `BigDecimal(String)` keeps the exact decimal text, and half-up rounding then
                // applies. "12.25" at scale 1 gives "12.3", and "12.344" at scale 2 gives "12.34".
                // `toString` keeps trailing zeros, so "5" at scale 1 becomes "5.0".
                number = BigDecimal(result).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString()
            }
        } catch (e: Exception) {
            // The parse failure is only logged; the caller still receives the "0.0" default rather
            // than an exception.
            LogUtils.e("result = $result")
        }
        return number
    }

    /**
     * Double overload of the rounding helper. Because it returns a `Double`, trailing zeros are
     * not kept: 3.0 at scale 2 comes back as 3.0, not 3.00.
     */
    @JvmStatic
    fun retainTheDecimal(result: Double, newScale: Int = 1): Double {
        var number = 0.0
        try {
            // BigDecimal.valueOf uses the shortest decimal form, so 2.675 rounds to 2.68. NaN or
            // infinity throws, and the method then returns 0.0 without logging.
            number = BigDecimal.valueOf(result).setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
        } catch (e: Exception) {
        }
        return number
    }


    /**
     * 使用 "," 分割字符串，生成jsonArray；不含 "," 时返回空数组
     */
    fun getJsonArray(string: String): JSONArray {
        val jsonArray = JSONArray()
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
        // Renumbers the unit code for the exported JSON "unit" field: kg stays 0, while codes 1
        // and 2 swap. Unknown codes map to 0. `mContext` is not read.
        return when (UnitUtils.weightUnit) {
            0 -> 0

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
        // Strips only one kind of sign. A "+" anywhere removes every "+" and leaves any "-" in
        // place; otherwise every "-" is removed. "+1.2" gives "1.2", "-0.5" gives "0.5", and "3"
        // is returned as is.
        var calculate=result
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
        // Each input is parsed as a `Float`, then formatted to one decimal with English symbols so
        // the separator is always ".". `DecimalFormat` rounds half-even by default, so "70.25"
        // becomes "70.2" and "70.35" (not exactly representable as a float) may go either way. The
        // two one-decimal values are then subtracted. The difference is returned through
        // `Double.toString` without further rounding. Non-numeric input throws from `toFloat`.
        val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH))
        return (df.format(startResult.toFloat()).toDoubleX() - df.format(endResult.toFloat()).toDoubleX()).toString()
    }
}

/**
 * Nine label resource ids in a fixed order. `getBodyFatDetails` indexes this with `bodyShape - 1`,
 * so the order here defines which label each body-shape code shows.
 */
fun getBodyShapeSectionsArr(): IntArray {
    return intArrayOf(
        R.string.bf_body_shape_01, R.string.body_shape_fatter, R.string.bf_body_shape_03,
        R.string.bf_body_shape_04, R.string.body_shape_standard_form, R.string.bf_body_shape_06,
        R.string.body_shape_lean, R.string.bf_body_shape_08, R.string.body_shape_athletic_fitness
    )
}

//心功指数
fun BodyFatData.calcHeartIndex(user: UserData?): String {
    // A null user, or a null height, gives height 0. A height string that is not a whole number,
    // such as "170.5", makes `parseInt` throw.
    val height = user?.height?.let { Integer.parseInt(it) } ?: 0
    val weight = weightKg
    // The heart index is 70 / (weightKg·0.0128 + height·0.0061 − 0.1529) · hr / 1000. For 70 kg,
    // 170 and hr 72, the denominator is 0.896 + 1.037 − 0.1529 = 1.7801, so 70/1.7801 ≈ 39.32,
    // times 72 ≈ 2831.3, divided by 1000 ≈ 2.83. An hr of 0 gives 0.
    val bodyQuantity = (70 / (weight * 0.0128 + height * 0.0061 - 0.1529)) * hr / 1000.0
    LogUtils.e("LescaleData calcHeartIndex ：$bodyQuantity")
    // The raw double is formatted with scale 1 by `UnitUtil.getBigDecimalStr` before it is
    // returned as text.
    return UnitUtil.getBigDecimalStr(bodyQuantity, 1)
}

/**
 * A true result makes `getBodyFatDetails` skip every composition row and show only weight and BMI.
 * Any record flagged as a baby weighing returns true at once.
 */
fun BodyFatData.isBodyFatTwo(): Boolean {
    if (this.babyFlag == 1) {
        return true
    }
    if (this.age.isEmpty() || this.age.toDouble().toInt() >= 16) {
        return when (deviceType) {
            // For types 51 and 79 the negated condition reduces to: true when both the fat and
            // muscle percentages are 0, or when `correctMeasurement` is 1. So fat 22.0 with
            // `correctMeasurement` 0 returns false and the rows are shown.
            51 -> {
                !((bodyFatPercent != 0.0 || musclePercent != 0.0) && correctMeasurement.toInt() != 1)
            }
            79 -> {
                !((bodyFatPercent != 0.0 || musclePercent != 0.0) && correctMeasurement.toInt() != 1)
            }
            else -> {
                (bodyFatPercent == 0.0 && musclePercent == 0.0) || (f1ExtendData.isEmpty() && deviceType == 41)
            }
        }
    }
    // Reached only for records under 16 that are not flagged as a baby weighing; they always get
    // the weight-only view.
    return true
}

/**
 * Builds a fixed 10-slot array. The slot order (imp3, imp2, scaled imp, imp5, imp4, imp8, imp7,
 * scaled imp6, imp10, imp9) is the layout written under "impedence" in the export, so reordering
 * these puts changes the meaning of each slot.
 */
fun BodyFatData.getImpeDence(): JSONArray {
    val impeDenceJSON = JSONArray()
    impeDenceJSON.put(0, imp3)
    impeDenceJSON.put(1, imp2)
    // Slots 2 and 7 are scaled by 0.826, passed through `UnitUtils.retainTheDecimal` at scale 1,
    // and converted back to `Double`. An imp of 500 becomes 413.0 here.
    impeDenceJSON.put(
        2, UnitUtils.retainTheDecimal((imp * 0.826).toString(), 1).toDouble()
    )
    impeDenceJSON.put(3, imp5)
    impeDenceJSON.put(4, imp4)
    impeDenceJSON.put(5, imp8)
    impeDenceJSON.put(6, imp7)
    impeDenceJSON.put(
        7, UnitUtils.retainTheDecimal((imp6 * 0.826).toString(), 1).toDouble()
    )
    impeDenceJSON.put(8, imp10)
    impeDenceJSON.put(9, imp9)
    return impeDenceJSON
}

/**
 * Chooses four parallel arrays for one metric and hands them to `barView.setParams`: threshold
 * values, label ids, colors and positions. `position` selects the metric (0 weight up to 16
 * obesity level, as the inline labels show). Devices in `wlScaleList` use ranges computed from the
 * user or fixed literals. Device 41 parses ranges from `f1ExtendData`. Positions 6, 8 and 12–16
 * ignore the device type.
 */
fun BodyFatData.setBarView(
    barView: ItemBarView,
    position: Int,
    currentValue: Double,
    user: UserData? = null
) {
    // All four arrays start empty. If no `when` branch matches the device, or a user-dependent
    // branch gets a null user, `setParams` receives empty arrays for that position.
    var sectionValuesArr = doubleArrayOf()
    var sectionsArr = intArrayOf()
    var sectionColorsArr = intArrayOf()
    var sectionPositionArr = intArrayOf()
    // A new parser is created on each call. It supplies both `stringToDoubleArr` and the section,
    // color and position tables read below.
    val dataParser = BodyFatDataParser()
    when (position) {
        //体重
        0 -> {
            // Weight and BMI also accept device type 0 alongside `wlScaleList`. The other metrics
            // do not, so a type-0 record leaves them empty.
            when {
                wlScaleList
                    .contains(deviceType) || deviceType == 0 -> {
                    getWeightArr(user).apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.f5WeightSectionsArr
                    sectionColorsArr = dataParser.f5WeightColorsArr
                    sectionPositionArr = dataParser.f5WeightPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        // When `f1ExtendData` is empty the range string is "", and
                        // `stringToDoubleArr` receives that empty string instead of a parsed
                        // range. The same pattern repeats in every device-41 branch below.
                        BFData.parse(f1ExtendData).weightRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.weightSectionsArr
                    sectionColorsArr = dataParser.weightColorsArr
                    sectionPositionArr = dataParser.weightPositionArr
                }
            }
        }
        //BMI
        1 -> {
            when {
                wlScaleList
                    .contains(deviceType) || deviceType == 0 -> {
                    // Fixed BMI bands 0/18.5/25/30, with 1000 acting as an open upper bound. This
                    // is the same value as `FatConfig.INTERVAL_WHO_BMI`, but it is written out
                    // here, so changing the constant does not change this bar.
                    dataParser.stringToDoubleArr("0,18.5,25,30,1000").apply {
                        sectionValuesArr = this
                    }
                    sectionsArr = dataParser.f5BMISectionsArr
                    sectionColorsArr = dataParser.bmiColorsArr
                    sectionPositionArr = dataParser.bmiPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).bmiRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.bmiSectionsArr
                    sectionColorsArr = dataParser.bmiColorsArr
                    sectionPositionArr = dataParser.bmiPositionArr
                }
            }
        }
        //脂肪率
        2 -> {
            when {
                // Unlike weight and BMI, body fat for `wlScaleList` needs only the record and an
                // optional user. Device type 0 is not accepted here.
                wlScaleList.contains(deviceType) -> {
                    getBodyFatRateArr(user).apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.f5BodyFatRateSectionsArr
                    sectionColorsArr = dataParser.bodyFatColorsArr
                    sectionPositionArr = dataParser.bodyFatPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).ratioOfFatRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.bodyFatSectionsArr
                    sectionColorsArr = dataParser.bodyFatColorsArr
                    sectionPositionArr = dataParser.bodyFatPositionArr
                }
            }
        }
        //水分
        3 -> {
            when {
                wlScaleList.contains(deviceType) -> {
                    // Water ranges need a profile. With a null user this branch assigns nothing,
                    // so all four arrays stay empty.
                    user?.let { userData ->
                        getMoisturePercentArr(userData).apply {
                            sectionValuesArr = dataParser.stringToDoubleArr(this)
                        }
                        sectionsArr = dataParser.f5MoisturePercentArr
                        sectionColorsArr = dataParser.subcutaneousFatColorsArr
                        sectionPositionArr = dataParser.subcutaneousFatPositionArr
                    }
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).weightOfWaterRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.moistureRateSectionsArr
                    sectionColorsArr = dataParser.moistureRateColorsArr
                    sectionPositionArr = dataParser.moistureRatePositionArr
                }
            }
        }
        //基础代谢
        4 -> {
            when {
                wlScaleList.contains(deviceType) -> {
                    user?.let { userData ->
                        userData.getBasalMetabolicRate(this).apply {
                            sectionValuesArr = dataParser.stringToDoubleArr(this)
                        }
                        sectionsArr = dataParser.f5BmrSectionsArr
                        sectionColorsArr = dataParser.bmrColorsArr
                        sectionPositionArr = dataParser.bmrPositionArr
                    }
                }

                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).bmrRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.bmrSectionsArr
                    sectionColorsArr = dataParser.bmrColorsArr
                    sectionPositionArr = dataParser.bmrPositionArr
                }
            }
        }
        //蛋白率
        5 -> {
            when {
                wlScaleList
                    .contains(deviceType) -> {
                    // Fixed protein bands 0/16/20 with an open cap of 1000, matching
                    // `FatConfig.INTERVAL_RP`. The labels and colors are borrowed from the
                    // subcutaneous-fat tables.
                    dataParser.stringToDoubleArr("0,16,20,1000").apply {
                        sectionValuesArr = this
                    }
                    sectionsArr = dataParser.subcutaneousFatSectionsArr
                    sectionColorsArr = dataParser.subcutaneousFatColorsArr
                    sectionPositionArr = dataParser.subcutaneousFatPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).ratioOfProteinRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.proteinRateSectionsArr
                    sectionColorsArr = dataParser.proteinRateColorsArr
                    sectionPositionArr = dataParser.proteinRatePositionArr
                }
            }
        }
        //骨骼肌率
        6 -> {
            // Skeletal muscle does not check the device at all. It depends only on the user
            // profile, and a null user leaves the arrays empty.
            user?.let { userData ->
                userData.getSkeletalMuscleMass().apply {
                    sectionValuesArr = dataParser.stringToDoubleArr(this)

                }
                sectionsArr = dataParser.subcutaneousFatSectionsArr
                sectionColorsArr = dataParser.subcutaneousFatColorsArr
                sectionPositionArr = dataParser.subcutaneousFatPositionArr
            }
        }
        //肌肉重量
        7 -> {
            when {
                wlScaleList
                    .contains(deviceType) -> {
                    // Muscle weight uses `getMusclePercentArr` for the thresholds but borrows the
                    // subcutaneous-fat labels and colors.
                    getMusclePercentArr(user).apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.subcutaneousFatSectionsArr
                    sectionColorsArr = dataParser.subcutaneousFatColorsArr
                    sectionPositionArr = dataParser.subcutaneousFatPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).weightOfMuscleRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.muscleWeightSectionsArr
                    sectionColorsArr = dataParser.muscleWeightColorsArr
                    sectionPositionArr = dataParser.muscleWeightPositionArr
                }
            }
        }
        //体脂重量
        8 -> {
            (if (f1ExtendData.isNotEmpty()) {
                // Fat weight always tries `f1ExtendData`, whatever the device. When that yields no
                // values, it falls back to fixed kg thresholds 0/11/17/22/27 and then, like the
                // other masses, may be converted to pounds below.
                BFData.parse(f1ExtendData).weightOfFatRange
            } else "").apply {
                sectionValuesArr = dataParser.stringToDoubleArr(this)
                if (sectionValuesArr.isEmpty()) {
                    sectionValuesArr = doubleArrayOf(0.0, 11.0, 17.0, 22.0, 27.0)
                }
            }
            sectionsArr = dataParser.fatWeightSectionsArr
            sectionColorsArr = dataParser.fatWeightColorsArr
            sectionPositionArr = dataParser.fatWeightPositionArr
        }
        //骨量
        9 -> {
            when {
                wlScaleList.contains(deviceType) -> {
                    user?.let { userData ->
                        getBoneMassArr(userData).apply {
                            sectionValuesArr = dataParser.stringToDoubleArr(this)
                        }
                        sectionsArr = dataParser.subcutaneousFatSectionsArr
                        sectionColorsArr = dataParser.subcutaneousFatColorsArr
                        sectionPositionArr = dataParser.subcutaneousFatPositionArr
                    }
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).weightOfBoneRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.boneMassSectionArr
                    sectionColorsArr = dataParser.boneWeightColorsArr
                    sectionPositionArr = dataParser.boneWeightPositionArr
                }
            }
        }
        //内脏脂肪
        10 -> {
            when {
                wlScaleList
                    .contains(deviceType) -> {
                    // Fixed visceral-fat levels 0/5/10/15, with 1000 as the open upper bound.
                    dataParser.stringToDoubleArr("0,5,10,15,1000").apply {
                        sectionValuesArr = this
                    }
                    sectionsArr = dataParser.f5VisceralFatArr
                    sectionColorsArr = dataParser.fatVisceralColorsArr
                    sectionPositionArr = dataParser.fatVisceralPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).levelOfVisceralFatRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }

                    sectionsArr = dataParser.visceralFatSectionsArr
                    sectionColorsArr = dataParser.visceralFatColorsArr
                    sectionPositionArr = dataParser.visceralFatPositionArr
                }
            }
        }
        //皮下脂肪
        11 -> {
            when {
                wlScaleList.contains(deviceType) -> {
                    getSubcutaneousFatPercentArr(user).apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }
                    sectionsArr = dataParser.subcutaneousFatSectionsArr
                    sectionColorsArr = dataParser.subcutaneousFatColorsArr
                    sectionPositionArr = dataParser.subcutaneousFatPositionArr
                }
                deviceType == 41 -> {
                    (if (f1ExtendData.isNotEmpty()) {
                        BFData.parse(f1ExtendData).ratioOfSubcutaneousFatRange
                    } else "").apply {
                        sectionValuesArr = dataParser.stringToDoubleArr(this)
                    }

                    sectionsArr = dataParser.f1SubcutaneousFatSectionsArr
                    sectionColorsArr = dataParser.f1SubcutaneousFatColorsArr
                    sectionPositionArr = dataParser.f1SubcutaneousFatPositionArr
                }
            }
        }
        //身体年龄
        12 -> {
            // Positions 12–16 (body age, heart rate, heart index, nutrition, obesity) are
            // device-independent. Body age is the only one among them that passes the optional
            // user.
            getBodyAgePercentArr(user).apply {
                sectionValuesArr = dataParser.stringToDoubleArr(this)
            }
            sectionsArr = dataParser.bodyAgeSectionsArr
            sectionColorsArr = dataParser.bodyAgeColorsArr
            sectionPositionArr = dataParser.bodyAgePositionArr
        }
        //心率
        13 -> {
            getHeartRatePercentArr().apply {
                sectionValuesArr = dataParser.stringToDoubleArr(this)
            }
            sectionsArr = dataParser.heartRateSectionsArr
            sectionColorsArr = dataParser.heartRateColorsArr
            sectionPositionArr = dataParser.heartRatePositionArr
        }
        //心功指数
        14 -> {
            getHeartIndexPercentArr().apply {
                sectionValuesArr = dataParser.stringToDoubleArr(this)
            }
            sectionsArr = dataParser.heartIndexSectionsArr
            sectionColorsArr = dataParser.heartIndexColorsArr
            sectionPositionArr = dataParser.heartIndexPositionArr
        }
        //营养等级
        15 -> {
            // Nutrition grade uses fixed integer steps 0–5 rather than a computed range.
            sectionValuesArr = doubleArrayOf(0.0, 1.0, 2.0, 3.0, 4.0, 5.0)
            sectionsArr = dataParser.nutritionGradeSectionsArr
            sectionColorsArr = dataParser.nutritionGradeColorsArr
            sectionPositionArr = dataParser.nutritionGradePositionArr
        }
        //肥胖等级
        16 -> {
            getObesityLevelPercentArr().apply {
                sectionValuesArr = dataParser.stringToDoubleArr(this)
            }
            sectionsArr = dataParser.obesityLevelSectionsArr
            sectionColorsArr = dataParser.obesityLevelColorsArr
            sectionPositionArr = dataParser.obesityLevelPositionArr
        }

    }
    // Positions 0 and 6–9 are masses whose thresholds are in kilograms. When the unit code is 1
    // each threshold is converted to pounds in place. Code 2 (stone:pound) and all other codes
    // keep kilogram thresholds.
    if (position == 0 || position in 6..9) {
        if (UnitUtils.weightUnit == 1) {
            // Writing back into the array while iterating is fine here because `forEachIndexed`
            // over a primitive array does not track modifications.
            sectionValuesArr.forEachIndexed { index, sectionValue ->
                sectionValuesArr[index] = UnitUtils.transformWeightUnit(
                    sectionValue.toString(),
                    WeightUnit.KG,
                    WeightUnit.LB
                ).toDouble()
            }
        }
    }
    LogUtils.e("BodyFatData.setBarView position = $position, sectionValuesArr = ${sectionValuesArr.toMutableList()} | currentValue = $currentValue")
    barView.apply {
        // `currentValue` is passed through without conversion. For the mass positions it must
        // already be in the same unit as the possibly converted thresholds, or the marker lands in
        // the wrong band.
        setParams(
            sectionValuesArr,
            sectionsArr,
            sectionColorsArr,
            sectionPositionArr,
            currentValue,
            position
        )
    }
}

/**
 * Builds the detail rows in display order. Weight always comes first. BMI follows only when it is
 * positive. The composition rows appear unless `isBodyFatTwo` is true, heart rows appear for types
 * 44 and 80, and extra rows appear for electrode-8 devices and for type 41 with F1 data. Each row
 * calls `getHintTarget` twice with the same metric index: false for the remark text and true for
 * the color.
 */
fun BodyFatData.getBodyFatDetails(mContext: Context, userData: UserData): ArrayList<WeightDetailsItem> {
    // This alias lets the nested `apply` blocks reach the record explicitly. Inside them, `this`
    // is a `WeightDetailsItem` or a `BFData`, and their members shadow the record's members.
    val bodyFatData = this
    return arrayListOf<WeightDetailsItem>().also { list ->
        bodyFatData.apply {
            //---------------------------------------------------------
            WeightDetailsItem().apply {
                name = mContext.getString(R.string.weight)
                // The kilogram weight is passed as a string for conversion to the current display
                // unit. The remark and color below still use the raw kilogram value.
                values = UnitUtils.changeWeightNoUnitDouble("${weightKgGetReal()}")
                unit = UnitUtils.getUnitStr(mContext)
                remark = getHintTarget(mContext, 0, weightKgGetReal(), false, userData)
                color = getHintTarget(mContext, 0, weightKgGetReal(), true, userData)
                imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                popHint = mContext.getString(R.string.wl_details_weight_hint)
            }.also {
                list.add(it)
            }
            // A BMI of 0 or below adds no row at all, so the list can be one entry shorter.
            if (bodyFatData.bmi > 0) {
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.bmi)
                    // A BMI above 100 displays "--", but the remark and color are still computed
                    // from the raw value.
                    values =                         //是否显示BMI
                        if (bmi > 100) "--" else DataUtils.retainTheDecimal("$bmi")
                    remark = getHintTarget(mContext, 1, bmi, false, userData)
                    color = getHintTarget(mContext, 1, bmi, true, userData)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_bmi_s
                    popHint = mContext.getString(R.string.wl_details_bmi_hint)
                }.also {
                    list.add(it)
                }
            }

            if (!bodyFatData.isBodyFatTwo()) {
                // These start from the record's own computed masses (`getBodyFatWeight` indexes 0,
                // 1 and 3). They are replaced when F1 data is present, and they feed the skeletal
                // muscle, muscle and fat rows below.
                var muscleWeight = getBodyFatWeight(0)
                var bonesWeight = getBodyFatWeight(1)
                var fatWeight = getBodyFatWeight(3)
                // 体脂肪
                if (f1ExtendData.isNotEmpty()) {
                    // Parsing F1 data overwrites fields on this `BodyFatData` before the rows read
                    // them. The change persists on the object after this method returns.
                    BFData.parse(f1ExtendData).apply {
                        bodyFatPercent = ratioOfFat
                        moisturePercent = ratioOfWater
                        // `bmr` is qualified explicitly because `BFData` also has a `bmr`. An
                        // unqualified assignment inside this block would target the parsed object
                        // instead of the record.
                        bodyFatData.bmr = this.bmr
                        proteinPercent = ratioOfProtein
                        // The skeletal muscle mass is derived from its ratio. A ratio of 40 with a
                        // real weight of 70 kg gives 40·70/100 = 28 kg.
                        bonesWeight = ratioOfSkeletalMuscle * bodyFatData.weightKgGetReal() / 100
                        muscleWeight = weightOfMuscle
                        fatWeight = weightOfFat
                        boneMass = weightOfBone
                        visceralFat = levelOfVisceralFat
                        subcutaneousFatPercent = ratioOfSubcutaneousFat
                        physicalAge = ageOfBody
                    }
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.body_fat)
                    values = DataUtils.retainTheDecimal("$bodyFatPercent")
                    unit = "%"
                    remark = getHintTarget(mContext, 2, bodyFatPercent, false, userData)
                    color = getHintTarget(mContext, 2, bodyFatPercent, true, userData)
                    popHint = mContext.getString(R.string.bf_body_fat_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_body_fat_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.body_water)
                    values = DataUtils.retainTheDecimal("$moisturePercent")
                    unit = "%"
                    remark = getHintTarget(mContext, 3, moisturePercent, false, userData)
                    color = getHintTarget(mContext, 3, moisturePercent, true, userData)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_moisture_rate_s
                    popHint = mContext.getString(R.string.bf_moisture_rate_explain)
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.BMR)
                    values = DataUtils.retainTheDecimal("$bmr")
                    unit = mContext.getString(R.string.wl_kcal)
                    remark = getHintTarget(mContext, 4, bmr, false, userData)
                    color = getHintTarget(mContext, 4, bmr, true, userData)
                    popHint = mContext.getString(R.string.bf_bmr_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_metabolism_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.protein_ratio)
                    values = DataUtils.retainTheDecimal("$proteinPercent")
                    unit = "%"
                    remark = getHintTarget(mContext, 5, proteinPercent, false, userData)
                    color = getHintTarget(mContext, 5, proteinPercent, true, userData)
                    popHint = mContext.getString(R.string.bf_protein_rate_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_protein_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.skeletal_muscle_mass)
                    // The value shown under the skeletal muscle label is `bonesWeight`, converted
                    // to the display unit. Metric index 6 matches the skeletal muscle position in
                    // `setBarView`.
                    values = UnitUtils.changeWeightNoUnitDouble("$bonesWeight")
                    unit = UnitUtils.getUnitStr(mContext)
                    remark = getHintTarget(mContext, 6, bonesWeight, false, userData)
                    color = getHintTarget(mContext, 6, bonesWeight, true, userData)
                    popHint = mContext.getString(R.string.bf_msk_weight_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_bone_weight_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.muscle_mass)
                    values = UnitUtils.changeWeightNoUnitDouble("$muscleWeight")
                    unit = UnitUtils.getUnitStr(mContext)
                    remark = getHintTarget(mContext, 7, muscleWeight, false, userData)
                    color = getHintTarget(mContext, 7, muscleWeight, true, userData)
                    popHint = mContext.getString(R.string.bf_muscle_weight_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_muscle_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.fat_mass)
                    values = UnitUtils.changeWeightNoUnitDouble("$fatWeight")
                    unit = UnitUtils.getUnitStr(mContext)
                    remark = getHintTarget(mContext, 8, fatWeight, false, userData)
                    color = getHintTarget(mContext, 8, fatWeight, true, userData)
                    popHint = mContext.getString(R.string.bf_fat_weight_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.wl_lable_title_bone_mass)
                    values = UnitUtils.changeWeightNoUnitDouble("$boneMass")
                    unit = UnitUtils.getUnitStr(mContext)
                    remark = getHintTarget(
                        mContext,
                        9,
                        boneMass,
                        false,
                        userData
                    )
                    color = getHintTarget(mContext, 9, boneMass, true, userData)
                    popHint = mContext.getString(R.string.bf_bone_weight_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_bone_weight_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.visceral_fat)
                    values = DataUtils.retainTheDecimal("$visceralFat")
                    remark = getHintTarget(mContext, 10, visceralFat, false, userData)
                    color = getHintTarget(mContext, 10, visceralFat, true, userData)
                    popHint = mContext.getString(R.string.bf_visceral_fat_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_visceral_fat
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.subcutaneous_fat)
                    values = DataUtils.retainTheDecimal("$subcutaneousFatPercent")
                    unit = "%"
                    remark = getHintTarget(mContext, 11, subcutaneousFatPercent, false, userData)
                    color = getHintTarget(mContext, 11, subcutaneousFatPercent, true, userData)
                    popHint = mContext.getString(R.string.bf_subcutaneous_fat_explain)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_body_fat_s
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                WeightDetailsItem().apply {
                    name = mContext.getString(R.string.body_age)
                    // Body age is truncated, not rounded, so 31.8 shows as "31". The hint still
                    // uses the full double.
                    values = "${physicalAge.toInt()}"
                    remark = getHintTarget(mContext, 12, physicalAge, false, userData)
                    color = getHintTarget(mContext, 12, physicalAge, true, userData)
                    imgRes = com.evvelor.jalrelia.R.drawable.icon_body_age_s
                    popHint = mContext.getString(R.string.bf_body_age_explain)
                }.also {
                    list.add(it)
                }
                //---------------------------------------------------------
                if (bodyFatData.deviceType == 44 || bodyFatData.deviceType == 80) {
                    // An `hr` of 0 displays "--", but the hint is still computed from 0.0.
                    WeightDetailsItem().apply {
                        name = mContext.getString(R.string.unit_HR)
                        values = if (bodyFatData.hr == 0) "--" else "${bodyFatData.hr}"
                        remark =
                            getHintTarget(mContext, 13, hr.toDouble(), false, userData)
                        color = getHintTarget(mContext, 13, hr.toDouble(), true, userData)
                        popHint = mContext.getString(R.string.bf_fat_burning_hr_explain)
                        imgRes = com.evvelor.jalrelia.R.drawable.icon_heart_index_s
                    }.also {
                        list.add(it)
                    }
                    //---------------------------------------------------------

                    val heartIndex =
                        if (bodyFatData.heartIndex.isEmpty()) bodyFatData.calcHeartIndex(userData)
                        else bodyFatData.heartIndex
                    WeightDetailsItem().apply {
                        name = mContext.getString(R.string.unit_CI)
                        values = DataUtils.retainTheDecimal(heartIndex)
                        remark =
                            getHintTarget(mContext, 14, heartIndex.toDouble(), false, userData)
                        color =
                            getHintTarget(mContext, 14, heartIndex.toDouble(), true, userData)
                        popHint = mContext.getString(R.string.wl_details_weight_hint)
                        imgRes = com.evvelor.jalrelia.R.drawable.icon_heart_rate_s
                    }.also {
                        list.add(it)
                    }
                }
                // Electrode-8 devices add ideal weight, obesity level and body type rows. The
                // ideal-weight row sets a color but no remark.
                if (DeviceTools.isWlFatElectrode8(bodyFatData.deviceType)) {
                    getBodyFatWeight(4).let { idealBodyWeight ->
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.ideal_body_weight)
                            values = UnitUtils.changeWeightNoUnitDouble("$idealBodyWeight")
                            unit = UnitUtils.getUnitStr(mContext)
                            color = getHintTarget(mContext, 15, idealBodyWeight, true, userData)
                            imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                            popHint = mContext.getString(R.string.wl_details_fat_ideal_body_weight_hint)
                        }.also {
                            list.add(it)
                        }
                        //---------------------------------------------------------
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.obesity_level)
                            values = CalculateUtils.getObesityLevelStr(mContext, obesityDegree)
                            color = getHintTarget(mContext, 16, obesityDegree.toDouble(), true, userData)
                            popHint = mContext.getString(R.string.wl_details_weight_hint)
                            imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                            // This is the second `popHint` assignment in this block. The row keeps
                            // this value, not the earlier one.
                            popHint = mContext.getString(R.string.obesity_by_bmi)
                        }.also {
                            list.add(it)
                        }
                        //---------------------------------------------------------
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.body_type)
                            values = CalculateUtils.getBodyTypeStr(mContext, bodyType)
                            color = getHintTarget(mContext, 17, bodyType.toDouble(), true, userData)
                            imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                            popHint =
                                mContext.getString(R.string.wl_details_fat_body_type_hint)
                        }.also {
                            list.add(it)
                        }

                    }

                }
                // F1 rows are added only when the device is 41 and extension data exists. Their
                // colors are fixed hex strings without "#", in the same form as the `FatConfig`
                // palettes.
                if (bodyFatData.deviceType == 41 && f1ExtendData.isNotEmpty()) {
                    BFData.parse(f1ExtendData).apply {
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.bf_label_title_body_score)
                            values = "$score"
                            color = "f6f6f6"
                        }.also {
                            list.add(it)
                        }
                        //---------------------------------------------------------
                        val rate = if (rateOfBurnFatMax.isEmpty() || rateOfBurnFatMin.isEmpty()) {
                            "${mContext.getString(R.string.na)}"
                        } else "$rateOfBurnFatMin - $rateOfBurnFatMax"
                        // The fat-burning heart-rate row shows the localized "not available" text
                        // if either bound is empty, otherwise "min - max".
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.bf_label_title_heart_rate)
                            values = rate
                            color = "f6f6f6"
                            popHint = mContext.getString(R.string.bf_fat_burning_hr_explain)
                        }.also {
                            list.add(it)
                        }
                        //---------------------------------------------------------

                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.body_type)
                            // bodyShape is 1-based, so 1 maps to the first of the nine labels. A
                            // value of 0 or above 9 falls outside the array and shows as "--".
                            values = getBodyShapeSectionsArr().getOrNull(bodyShape.toInt() - 1)
                                ?.let { mContext.getString(it) } ?: "--"
                            // Uses hint index 17, the same index the electrode-8 body type row
                            // uses, so both body type rows share color rules.
                            color =
                                getHintTarget(mContext, 17, bodyShape, true, userData)
                            imgRes = com.evvelor.jalrelia.R.drawable.icon_weight_s
                            popHint =
                                mContext.getString(R.string.wl_details_fat_body_type_hint)
                        }.also {
                            list.add(it)
                        }
                        //---------------------------------------------------------
                        WeightDetailsItem().apply {
                            name = mContext.getString(R.string.bf_label_title_nutrition_grade)
                            // `stateOfNutrition` is treated as 1-based and shifted to a 0-based
                            // index before lookup.
                            values = getNutritionGradeStr(mContext, stateOfNutrition.toInt() - 1)
                            remark =
                                getHintTarget(mContext, 18, stateOfNutrition, false, userData)
                            color =
                                getHintTarget(mContext, 18, stateOfNutrition, true, userData)
                            // The first matching branch wins. A value of 0 or below gives an empty
                            // hint, and anything up to 3 means under-nutrition. Any value whose
                            // integer part is 4 (4.0–4.99) is normal. Everything else is
                            // over-nutrition, which includes 3.5, because it is above 3 but
                            // truncates to 3, not 4.
                            popHint = when {
                                stateOfNutrition <= 0 -> ""
                                stateOfNutrition <= 3 -> mContext.getString(R.string.bf_nutrition_grade_less_nutrition_explain)
                                stateOfNutrition.toInt() == 4 -> mContext.getString(R.string.bf_nutrition_grade_normal_explain)
                                else -> mContext.getString(R.string.bf_nutrition_grade_over_nutrition_explain)
                            }
                        }.also {
                            list.add(it)
                        }
                    }

                }
            }
        }
    }
}

/**
 * Returns one JSON string: {"details":{…, "user":{…}}, "code":0, "msg":"success", "locale":…}.
 * Evaluations and ranges are computed from this record and the given profile. Several ranges are
 * fixed literals that repeat `FatConfig` values rather than reference them.
 */
fun BodyFatData.getF8WeightDtoToJson(mContext: Context, userData: UserData): String {
    // F8体成分数据，导出json格式数据
    val json = JSONObject()

    val dtls = JSONObject()

    val smrRangeJSON = JSONArray()
    val mmrRangeJSON = JSONArray()
    val levelOfVisceralFatRangeJSON = JSONArray()
    val f8TrunkPercentJSON = JSONArray()
    val rightArmKgJSON = JSONArray()
    val leftLegKgJSON = JSONArray()

    // 年龄
    val age = UserInfoTool.getActualAge(userData.birthday)
    // Body age uses a degenerate range centred on the real age. Age 30 gives [0,30,30,1000].
    val ageRangeStr = "0,$age,$age,1000"
    val ageArrJSON = DataUtils.getJsonArray(ageRangeStr)

    val bmrRangeStr = userData.getBasalMetabolicRate(this)
    val bmrRangeJSON = DataUtils.getJsonArray(bmrRangeStr)

    val skeletalMuscleRangeStr = userData.getSkeletalMuscleMass()
    val skeletalMuscleRangeJSON = DataUtils.getJsonArray(skeletalMuscleRangeStr)
    val weightOfSkeletalMuscleRangeStr = userData.getF8SkeletalMuscleMass()
    val weightOfSkeletalMuscleRangeJSON = DataUtils.getJsonArray(weightOfSkeletalMuscleRangeStr)

    // Two different fat ranges are exported. This string feeds "ratioOfFatRange" and the "fatType"
    // lookup, while `getBodyFatRange` feeds "bodyFatRange".
    val bodyFatRangeStr = getBodyFatRateArrF8(userData)
    val bodyFatRangeJSON = DataUtils.getJsonArray(userData.getBodyFatRange(this))
    val bodyFatEvaluation = userData.getBodyFatRangeIndex(this, getBodyFatWeight(5))

    val bodyWaterRangeStr = userData.getWaterMassRange(this)
    val bodyWaterRangeJSON = DataUtils.getJsonArray(bodyWaterRangeStr)

    // The impedance array keeps the fixed slot order built by `getImpeDence`.
    dtls.put("impedence", getImpeDence())
    dtls.put("leftArmMuscle", leftArmMuscleKg)
    // This key is written with a trailing space, so any reader must use exactly that spelling to
    // find it.
    dtls.put("skeletalMuscleRatioRange ", skeletalMuscleRangeJSON)
    // These fixed ranges repeat `FatConfig` constants as literals. Changing a constant there does
    // not change the export.
    dtls.put("levelOfVisceralFatRange", DataUtils.getJsonArray("0,5,10,15,1000"))
    dtls.put("trunkFatRitio", allBody)
    dtls.put("rightArmMuscleEvaluation", getMuscleEvaluation(rightArmMuscle, 2, userData))
    dtls.put(
        "weight",
        weightKgGetReal()
    )
    dtls.put("idealBodyFat", bfmStandardKg)
    // The measurement time is formatted by `TimeUtils.getF8PdfTime`, so the export uses whatever
    // format that helper produces.
    dtls.put("recordTime", TimeUtils.getF8PdfTime(measureTime))
    dtls.put("obesityDegreeRange", DataUtils.getJsonArray("0,90,110,1000"))
    dtls.put("score", bodyScore)
    dtls.put("leftArmFatEvaluation", getFatEvaluation(leftArm))
    dtls.put(
        "skeletalMuscleEvaluation",
        getIntervalIndex(mContext, 7, getBodyFatWeight(1), userData)
    )
    dtls.put("rightArmFatRitio", rightArm)
    dtls.put("leftLegFatEvaluation", getFatEvaluation(leftLeg))
    dtls.put("bodyShape", bodyType)
    dtls.put("ratioOfFatRange", DataUtils.getJsonArray(bodyFatRangeStr))
    dtls.put("bodyFatEvaluation", bodyFatEvaluation)
    dtls.put("weightOfSkeletalMuscleRange", weightOfSkeletalMuscleRangeJSON)
    dtls.put("smi", smi)
    dtls.put("weightControl", weightControlKg)
    dtls.put("weightWHORange", DataUtils.getJsonArray(getWeightArr(userData)))
    dtls.put("ageOfBodyRange", ageArrJSON)
    dtls.put("idealSkeletalMuscle", smmStandardKg)
    dtls.put("bmr", bmr)
    dtls.put("muscleEvaluation", getIntervalIndex(mContext, 3, getBodyFatWeight(0), userData))
    dtls.put("bodyWaterRange", bodyWaterRangeJSON)
    dtls.put("fatControl", bfmControlKg)
    dtls.put("leftLegFat", leftLegKg)
    dtls.put("trunkMuscleEvaluation", getMuscleEvaluation(allBodyMuscle, 0, userData))
    dtls.put("obesityType", CalculateUtils.getObesityLevelIndex(obesityDegree))
    dtls.put("desirableWeight", weightStandardKg)
    dtls.put("bmiRange", DataUtils.getJsonArray("0,18.5,25,30"))
    dtls.put("hrRange", DataUtils.getJsonArray("0,40,60,100,160,1000"))
    dtls.put("rightArmFat", rightArmKg)
    dtls.put("fatFreeBodyWeight", getBodyFatWeight(2))
    dtls.put("trunkFatFat", allBodyKg)
    dtls.put("rightArmMuscle", rightArmMuscleKg)
    dtls.put("bodyWaterEvaluation", getIntervalIndex(mContext, 5, moisturePercent, userData))
    dtls.put("weightOfBone", boneMass)
    dtls.put("targetWeight", if (userData.targetWeight.isNotEmpty()) userData.targetWeight.toDouble() else 0.0)
    dtls.put("rightLegFatEvaluation", getFatEvaluation(rightLeg))
    dtls.put("ratioOfSubcutaneousFatRange", DataUtils.getJsonArray(getSubcutaneousFatPercentArr(userData)))

    val proteinRange = getProteinRange(bodyFatData = this)

    dtls.put("proteinRange", DataUtils.getJsonArray(proteinRange))
    dtls.put("leftArmMuscleRitio", leftArmMuscle)
    dtls.put("weightOfSkeletalMuscle", getBodyFatWeight(1))
    dtls.put("ratioOfProteinRange", DataUtils.getJsonArray("0,16,20,100"))
    // The same comma-separated string used for "ratioOfFatRange" is split again here, so the
    // evaluation index is computed against exactly the exported thresholds.
    val bodyFatRateArray = bodyFatRangeStr.split(",")
    dtls.put("fatType", CalculateUtils.getSectionIndex(bodyFatRateArray, bodyFatPercent))
    dtls.put("bmiWHORange", DataUtils.getJsonArray("0,18.5,25,30,1000"))
    dtls.put("leftArmFat", leftArmKg)
    dtls.put("bodyTypeRange", DataUtils.getJsonArray("0,1,2,3,4,5,6,7,8,9,10"))
    dtls.put("ratioOfWater", moisturePercent)
    dtls.put("weightStandard", weightStandardKg)
    val proteinArray = proteinRange.split(",")
    // The protein evaluation compares the protein mass (`getBodyFatWeight(6)`) against the range
    // from `getProteinRange`, not against the protein percentage.
    dtls.put("proteinEvaluation", CalculateUtils.getSectionIndex(proteinArray, getBodyFatWeight(6)))
    dtls.put("weightOfWater", getBodyFatWeight(7))
    dtls.put("boneMassEvaluation", getIntervalIndex(mContext, 4, boneMass, userData))
    dtls.put("bodyFatRange", bodyFatRangeJSON)
    dtls.put("leftArmFatRitio", leftArm)
    dtls.put("bmiType", getIntervalIndex(mContext, 2, bmi, userData))
    dtls.put("leftLegFatRitio", leftLeg)
    dtls.put("rightLegFatRitio", rightLeg)
    dtls.put("levelOfVisceralFat", visceralFat)
    dtls.put("rightLegMuscle", rightLegMuscleKg)
    dtls.put("rightArmMuscleRitio", rightArmMuscle)
    dtls.put("weightRange", DataUtils.getJsonArray(getF8WeightArr(userData)))
    dtls.put("ratioOfBodyFatRange", DataUtils.getJsonArray(getF8BodyFatRateArr(userData)))
    dtls.put("rightLegFat", rightLegKg)
    dtls.put("leftLegMuscleRitio", leftLegMuscle)
    dtls.put("rightLegMuscleEvaluation", getMuscleEvaluation(rightLegMuscle, 4, userData))
    dtls.put("rightLegMuscleRitio", rightLegMuscle)
    dtls.put("ratioOfProtein", proteinPercent)
    // Heart rate is always exported as 0 here, whatever the record holds.
    dtls.put("hr", 0)
    dtls.put("weightOfBoneRange", DataUtils.getJsonArray(getF8BoneMassArr(userData)))
    dtls.put("ratioOfSubcutaneousFat", subcutaneousFatPercent)
    dtls.put("weightOfMuscle", getBodyFatWeight(0))
    dtls.put("trunkFatEvaluation", getFatEvaluation(allBody))
    dtls.put("rightArmFatEvaluation", getFatEvaluation(rightArm))
    dtls.put("ratioOfFat", bodyFatPercent)
    dtls.put("leftLegMuscle", leftLegMuscleKg)
    dtls.put("weightRatioRange",  DataUtils.getJsonArray(getF8WeightArrRange(userData)))
    dtls.put("weightOfMuscleRange", DataUtils.getJsonArray(getF8MusclePercentArr(userData)))
    dtls.put("leftArmMuscleEvaluation", getMuscleEvaluation(leftArmMuscle, 1, userData))
    dtls.put("bmi", bmi)
    dtls.put("bmrRange", bmrRangeJSON)
    dtls.put("ageOfBody", physicalAge)
    dtls.put("weightOfProtein", getBodyFatWeight(6))
    // The unit is remapped by `sendFlutterUnit`, so pounds and stone:pound appear swapped relative
    // to `UnitUtils.weightUnit`.
    dtls.put("unit", DataUtils.sendFlutterUnit(mContext))
    dtls.put("leftLegMuscleEvaluation", getMuscleEvaluation(leftLegMuscle, 3, userData))
    dtls.put("trunkMuscleRitio", allBodyMuscle)
    dtls.put("trunkMuscle", allBodyMuscleKg)
    dtls.put("muscleControl", ffmControlKg)
    dtls.put("obesityDegree", obesityDegree)
    dtls.put("weightEvaluation", getIntervalIndex(mContext, 19, weightKgGetReal(), userData))
    dtls.put("bodyFat", getBodyFatWeight(5))

    json.put("details", dtls)

    val user = JSONObject()
    user.put("age", UserInfoTool.getActualAge(userData.birthday))
    // Gender becomes a boolean that is true only for the exact string "1".
    user.put("gender", if (userData.gender == "1") true else false)
    user.put(
        "height",
        UnitUtils.changeHeightUnit2Flutter(mContext, userData.height)
    )
    user.put("userName", userData.name)
    // The user object goes inside "details", not at the top level. It is added after "details" was
    // placed in `json`, and it still appears in the output because the text is produced only at
    // the end.
    dtls.put("user", user)

    json.put("code", 0)
    json.put("msg", "success")
    // The locale is the language code, with "_" plus the script appended only for Chinese, e.g.
    // "en" or "zh_Hant". A Chinese locale without a script gives "zh_".
    json.put("locale", TimeUtils.getLocale().language + (if (TimeUtils.getLocale().language == "zh") "_" + TimeUtils.getLocale().script else ""))

    return json.toString()
}

/**
 * Shows the direction of a change: an up arrow for positive values, an equal sign for exactly 0.0,
 * and a down arrow otherwise, which also covers NaN. The text is colored by sign only when
 * `colorType` is true: positive and non-positive get different colors. When it is false, a single
 * neutral color is used regardless of sign.
 */
fun getComparisonImg(
    mContext: Context,
    values: Double,
    textView: TextView,
    colorType: Boolean = true
) {
    var color = ContextCompat.getColor(mContext, com.evvelor.baselib.R.color.color_3b85ed)
    if (values > 0) {
        textView.setLeftImg(mContext, com.evvelor.jalrelia.R.drawable.ic_compare_up)
        color = ContextCompat.getColor(mContext, com.evvelor.baselib.R.color.color_ff3b30)
    } else if (values == 0.0) {
        textView.setLeftImg(mContext, com.evvelor.jalrelia.R.drawable.wl_equal_img)
    } else {
        textView.setLeftImg(mContext, com.evvelor.jalrelia.R.drawable.ic_compare_down)
    }
    if (colorType) {
        textView.setTextColor(color)
    } else {
        textView.setTextColor(ContextCompat.getColor(mContext, com.evvelor.baselib.R.color.color_242a38))
    }
}

/**
 * The level is truncated before lookup, so 2.9 is looked up as 2.
 */
fun getFatEvaluation(level: Double): Int {
    return level.toInt().getPdfFatLevelStr()
}

/**
 * `position` selects the body segment. The export passes 0 for trunk, 1 left arm, 2 right arm, 3
 * left leg and 4 right leg.
 */
fun getMuscleEvaluation(level: Double, position: Int, user: UserData): Int {
    return level.toInt().getPdfMuscleLevelStr(position, user)
}
