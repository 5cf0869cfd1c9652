/*
 * Converts stored height and weight readings between metric and imperial units and formats them
 * for display. The chosen units are read from shared preferences on every access, so each call
 * follows the latest stored setting. Weight enters as a kilogram string and goes through
 * transformWeightUnit, which leaves the arithmetic to WeightUnitUntils and rounds.
 * changeWeightUnit and changeUnit then round it and add a unit label, while
 * changeWeightNoUnitDouble returns a bare number. Stone-pound values travel as "st:lb" strings,
 * and the display helpers carry one stone when rounded pounds reach 14. Heights are whole
 * centimetres, converted to feet and inches by cmChangeToFt and back by ftChangeToCm, both through
 * UNIT_IN.
 */
package com.evvelor.baselib.utils

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.R
import com.evvelor.common.util.string.patternNumber
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.common.util.unit.WeightUnitUntils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Holds no cached unit state: every unit getter below creates a SharedPrefHelper and reads storage
 * again, so a changed setting shows up on the next call.
 */
object UnitUtils {

    /**
     * Returns -1 when no height unit is stored. changeHeightUnit shows feet and inches only for 1
     * and centimetres for 0, -1 or any other value.
     */
    val heightUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_height", -1)

    /**
     * These four getters pass no default, so a missing key yields whatever default readIntValue
     * uses, unlike heightUnit and weightUnit, which ask for -1.
     */
    val tempUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_temp")

    val bloodSugarUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_sugar")

    val uricAcidUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_uric")

    val bloodLipidsUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_lipids")

    /**
     * 体重单位 -0-kg，1-lb，2-stlb
     */
    val weightUnit: Int
        get() = SharedPrefHelper.newInstance().readIntValue("sp_unit_weight", -1)

    /**
     * Maps the stored code to the enum, and any code other than 0, 1 or 2 (including the unset -1)
     * becomes KG.
     */
    val weightUnitValue: WeightUnit
        get() = when (weightUnit) {
            0 -> WeightUnit.KG
            1 -> WeightUnit.LB
            2 -> WeightUnit.ST_LB_STR
            else -> WeightUnit.KG
        }

    var UNIT_LB = 0.45359237//1lbs - 0.45359237
    /**
     * UNIT_IN is a var shared by ftChangeToCm and cmChangeToFt, so reassigning it changes both
     * directions of the height conversion at once.
     */
    var UNIT_IN = 2.54//1英寸 - 2.54cm

    /**
     * Builds the feet-inch picker labels from 1 ft 0 in up to 7 ft 11 in, 84 entries in order, so
     * list index = (feet - 1) * 12 + inches. The counter runs 10..93, and each foot takes 12
     * counter values: ten single-digit inch labels worked out from the digits, then two hard-coded
     * labels for 10 and 11 inches.
     */
    fun getLb(context: Context): ArrayList<String> {

        val lbs = java.util.ArrayList<String>()
        for (ft in 10 until 94) {
            val getFt = context.getString(R.string.unit_ft)
            val getIn = context.getString(R.string.unit_in)
            when {
                // ft 10..19 give feet 1 and inches 0..9, for example ft 13 gives "1" + unit_ft +
                // "3" + unit_in.
                ft < 20 -> lbs.add(((ft / 10) % 10).toString() + getFt + (ft % 10).toString() + getIn)
                ft == 20 -> lbs.add("1" +getFt +  "10" + getIn)
                ft == 21 -> lbs.add("1" + getFt + "11" + getIn)
                // Each later foot shifts the counter back by 2 more than the one before, so the
                // tens digit is the foot and the units digit the inch: ft 25 gives (23 / 10) % 10
                // = 2 and 23 % 10 = 3, which is 2 ft 3 in.
                ft < 32 -> lbs.add((((ft - 2) / 10) % 10).toString() + getFt + ((ft - 2) % 10).toString() + getIn)
                ft == 32 -> lbs.add("2" + getFt + "10" + getIn)
                ft == 33 -> lbs.add("2" + getFt + "11" + getIn)
                ft < 44 -> lbs.add((((ft - 4) / 10) % 10).toString() + getFt + ((ft - 4) % 10).toString() + getIn)
                ft == 44 -> lbs.add("3" + getFt+ "10" + getIn)
                ft == 45 -> lbs.add("3" + getFt + "11" + getIn)
                ft < 56 -> lbs.add((((ft - 6) / 10) % 10).toString() + getFt + ((ft - 6) % 10).toString() + getIn)
                ft == 56 -> lbs.add("4" + getFt + "10" + getIn)
                ft == 57 -> lbs.add("4" + getFt + "11" + getIn)
                ft < 68 -> lbs.add((((ft - 8) / 10) % 10).toString() + getFt + ((ft - 8) % 10).toString() + getIn)
                ft == 68 -> lbs.add("5" + getFt + "10" + getIn)
                ft == 69 -> lbs.add("5" + getFt + "11" + getIn)
                ft < 80 -> lbs.add((((ft - 10) / 10) % 10).toString() + getFt + ((ft - 10) % 10).toString() + getIn)
                ft == 80 -> lbs.add("6" + getFt + "10" + getIn)
                ft == 81 -> lbs.add("6" + getFt + "11" + getIn)
                ft < 92 -> lbs.add((((ft - 12) / 10) % 10).toString() + getFt + ((ft - 12) % 10).toString() + getIn)
                ft == 92 -> lbs.add("7" + getFt + "10" + getIn)
                ft == 93 -> lbs.add("7" + getFt + "11" + getIn)
            }
        }

        return lbs
    }

    /**
     * 修改 体重单位--不带单位的纯数值
     * ”104.32“> ”104.3“
     */
    @JvmStatic
    fun changeWeightNoUnitDouble(weightStr:String?):String{
        // A null input becomes "0.0", and spaces are removed so "104.32 " parses.
        val weightStrTmp = weightStr?.replace(" ", "")?:"0.0"
        // A colon marks a stone-pound string, which is first turned into kilograms so that every
        // later branch starts from kg.
        val weightStrTmpF = if(weightStrTmp.contains(":")){
            transformWeightUnit(weightStrTmp, WeightUnit.ST_LB_STR, WeightUnit.KG)
        }else{
            weightStrTmp
        }

        val weightStrTmpFinal = if(weightStrTmpF.isNotEmpty()) weightStrTmpF else "0.0"
        LogUtils.e("BaseUtils changeUnit, weightStr = $weightStr | weightStrTmp = $weightStrTmpFinal")
        // Unit 1 gives pounds and unit 2 gives "st:lb". Unit 0, the unset -1 and any other code
        // keep kilograms, each rounded half up to one decimal by retainTheDecimal.
        val retValue = when (weightUnit){
            1 -> retainTheDecimal(transformWeightUnit(weightStrTmpFinal, WeightUnit.KG, WeightUnit.LB).toDouble().toString())
            2 -> {
                val wmsStr = transformWeightUnit(weightStrTmpFinal, WeightUnit.KG, WeightUnit.ST_LB_STR).split(":")
                // The stone part must be an integer string, otherwise toInt throws
                // NumberFormatException.
                val st = wmsStr[0].toInt()
                val lb = BigDecimal(wmsStr[1]).setScale(1, RoundingMode.HALF_UP).toString()
                // 14 lb make one stone. When the one-decimal pounds reach 14.0,
                // carry one stone and show zero pounds instead of "st:14.0".
                if(lb.toDouble() >= 14.0){
                    "${st + 1}:0.0"
                }else{
                    val lb = BigDecimal(wmsStr[1]).setScale(1, RoundingMode.HALF_UP).toString()
                    "${st}:${lb}"
                }
            }
            else -> retainTheDecimal(weightStrTmpFinal.toDouble().toString())
        }
        return retValue
    }

    @JvmStatic
    fun transformWeightUnit(srcValue : String, srcUnitType : WeightUnit, desUnitType: WeightUnit) : String{
        var result : String = srcValue

        when(srcUnitType){
            WeightUnit.KG ->{
                // kg to ...
                when(desUnitType){
                    WeightUnit.KG ->{
                        result = srcValue
                    }
                    WeightUnit.LB ->{
                        result = formatWeight(WeightUnitUntils.kg2Lb(srcValue.toDouble()))
                    }
                    WeightUnit.ST_LB ->{
                        result = WeightUnitUntils.kg2StlbDouble(srcValue.toDouble())
                    }
                    WeightUnit.ST ->{
                        result = formatWeight(WeightUnitUntils.kg2St(srcValue.toDouble()))
                    }
                    WeightUnit.ST_LB_STR ->{//st-lb-format lb1   例：st-lb-lb ---> 0:12.2
                        result = WeightUnitUntils.kg2Stlb(srcValue.toDouble())
                    }
                }
            }
            WeightUnit.LB ->{
                // lb to ...
                when(desUnitType){
                    WeightUnit.KG ->{
                        result = formatWeight(WeightUnitUntils.lb2Kg(srcValue.toDouble()))
                    }
                    WeightUnit.LB ->{
                        result = srcValue
                    }
                    WeightUnit.ST_LB ->{
                        // Pound-to-stone-pound goes through kilograms first, since the stone
                        // helpers shown here all take kg.
                        result = WeightUnitUntils.kg2StlbDouble(WeightUnitUntils.lb2Kg(srcValue.toDouble()))
                    }
                    WeightUnit.ST ->{
                        result = formatWeight(WeightUnitUntils.lb2St(srcValue.toDouble()))
                    }
                    WeightUnit.ST_LB_STR ->{//st-lb-format
                        result = WeightUnitUntils.kg2Stlb(WeightUnitUntils.lb2Kg(srcValue.toDouble()))
                    }
                }
            }
            // The source must be "st:lb". stlb2Kg turns it into kilograms, and the other targets
            // are then worked out from that kilogram value.
            WeightUnit.ST_LB_STR ->{
                // st-lb-format stlb
                //stlb : '0~13:0.0~13.9'
                when(desUnitType){
                    WeightUnit.KG->{
                        result = formatWeight(WeightUnitUntils.stlb2Kg(srcValue))
                    }
                    WeightUnit.LB ->{
                        result = formatWeight(WeightUnitUntils.kg2Lb(WeightUnitUntils.stlb2Kg(srcValue)))
                    }
                    WeightUnit.ST_LB ->{
                        //stlb : '0~13:0.0~13.9'
                        result = srcValue.split(":")[1]
                    }
                    WeightUnit.ST ->{
                        result = formatWeight(WeightUnitUntils.kg2St(WeightUnitUntils.stlb2Kg(srcValue)))
                    }
                    WeightUnit.ST_LB_STR ->{
                        result = srcValue
                    }
                }
            }
            else ->{
                // 其余单位按 kg 处理
                when(desUnitType){
                    // Reached for any source other than KG, LB and ST_LB_STR (such as ST_LB or
                    // ST), whose value is handled exactly as if it were kilograms.
                    WeightUnit.KG ->{
                        result = srcValue
                    }
                    WeightUnit.LB ->{
                        result = formatWeight(WeightUnitUntils.kg2Lb(srcValue.toDouble()))
                    }
                    WeightUnit.ST_LB ->{
                        result = WeightUnitUntils.kg2StlbDouble(srcValue.toDouble())
                    }
                    WeightUnit.ST ->{
                        result = formatWeight(WeightUnitUntils.kg2St(srcValue.toDouble()))
                    }
                    WeightUnit.ST_LB_STR ->{
                        result = WeightUnitUntils.kg2Stlb(srcValue.toDouble())
                    }
                }
            }
        }
        return result
    }

    /**
     * Same dispatch, but numeric results then go through retainTheDecimal at newScale. Kotlin
     * prefers the overload above for three-argument calls because that one needs no default, so
     * this version runs only when newScale is passed. Because most branches round to one decimal
     * first, newScale = 2 pads rather than refines: "220.5" becomes "220.50".
     */
    fun transformWeightUnit(srcValue : String, srcUnitType : WeightUnit, desUnitType: WeightUnit, newScale: Int = 1) : String{
        var result : String = srcValue
        LogUtils.d("transformWeightUnit, newScale= $newScale")
        when(srcUnitType){
            WeightUnit.KG ->{
                // kg to ...
                when(desUnitType){
                    WeightUnit.KG ->{
                        // An unparsable input becomes "" through retainTheDecimal instead of
                        // throwing.
                        result = retainTheDecimal(srcValue, newScale)
                    }
                    WeightUnit.LB ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2Lb(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST_LB ->{
                        result = retainTheDecimal(WeightUnitUntils.kg2StlbDouble(srcValue.toDouble()), newScale)
                    }
                    WeightUnit.ST ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2St(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST_LB_STR ->{//st-lb-format lb1   例：st-lb-lb ---> 0:12.2
                        // Stone-pound strings skip retainTheDecimal, because it cannot parse
                        // "st:lb" and would return "".
                        result = WeightUnitUntils.kg2Stlb(srcValue.toDouble())
                    }
                }
            }
            WeightUnit.LB ->{
                // lb to ...
                when(desUnitType){
                    WeightUnit.KG ->{
                        // Only this branch rounds the raw double straight to newScale, with no
                        // one-decimal step first.
                        result = retainTheDecimal(WeightUnitUntils.lb2Kg(srcValue.toDouble()).toString(), newScale)
                    }
                    WeightUnit.LB ->{
                        result = retainTheDecimal(srcValue, newScale)
                    }
                    WeightUnit.ST_LB ->{
                        result = retainTheDecimal(WeightUnitUntils.kg2StlbDouble(WeightUnitUntils.lb2Kg(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.lb2St(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST_LB_STR ->{//st-lb-format
                        result = WeightUnitUntils.kg2Stlb(WeightUnitUntils.lb2Kg(srcValue.toDouble()))
                    }
                }
            }
            WeightUnit.ST_LB_STR ->{
                // st-lb-format stlb
                //stlb : '0~13:0.0~13.9'
                when(desUnitType){
                    WeightUnit.KG->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.stlb2Kg(srcValue)), newScale)
                    }
                    WeightUnit.LB ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2Lb(WeightUnitUntils.stlb2Kg(srcValue))), newScale)
                    }
                    WeightUnit.ST_LB ->{
                        //stlb : '0~13:0.0~13.9'
                        result = retainTheDecimal(srcValue.split(":")[1], newScale)
                    }
                    WeightUnit.ST ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2St(WeightUnitUntils.stlb2Kg(srcValue))), newScale)
                    }
                    WeightUnit.ST_LB_STR ->{
                        result = srcValue
                    }
                }
            }
            else ->{
                // 其余单位按 kg 处理
                when(desUnitType){
                    WeightUnit.KG ->{
                        result = retainTheDecimal(srcValue, newScale)
                    }
                    WeightUnit.LB ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2Lb(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST_LB ->{
                        result = retainTheDecimal(WeightUnitUntils.kg2StlbDouble(srcValue.toDouble()), newScale)
                    }
                    WeightUnit.ST ->{
                        result = retainTheDecimal(formatWeight(WeightUnitUntils.kg2St(srcValue.toDouble())), newScale)
                    }
                    WeightUnit.ST_LB_STR ->{
                        result = WeightUnitUntils.kg2Stlb(srcValue.toDouble())
                    }
                }
            }
        }
        return result
    }

    /**
     * BigDecimal(Double) keeps the exact binary value before rounding, so a double that prints as
     * x.x5 but is stored slightly below it rounds down.
     */
    private fun formatWeight(weight : Double) : String{
        return BigDecimal(weight).setScale(1, RoundingMode.HALF_UP).toString()
    }

    //逗号作为小数分隔符时先替换为点再转换
    fun String.toBigDecimalDouble() : Double{
        // Accepts a comma as the decimal separator, so "72,5" gives 72.5, and an empty string
        // gives 0.0. Text with both a comma and a dot, such as "1.234,5", becomes "1.234.5" and
        // throws NumberFormatException.
        val retValue = when{
            this.contains(",") -> this.replace(",", ".").toDouble()
            this.isEmpty() -> 0.0
            else -> this.toDouble()
        }

        return retValue
    }

    /**
     * Passing 0 for heiSelect or 0f for weiSelect leaves that TextView untouched. Any other value
     * refreshes it from the kilogram and centimetre strings.
     */
    fun changeUnit(context: Context, heightStr: String, weightStr: String,
                   heightTv: TextView, weightTv: TextView,
                   heiSelect: Int = 1, weiSelect: Float = 1f) {

        if (heiSelect != 0){
            changeHeightUnit(context, heightStr, heightTv)
        }
        if (weiSelect != 0f){
            changeWeightUnit(context, weightStr, weightTv)
        }
    }

    fun changeUnit(context: Context, heightStr: String, weightStr: String, tgWeightStr:String?,
                   heightTv: TextView, weightTv: TextView, tgWeightTv:TextView?,
                   heiSelect: Int = 1, weiSelect: Float = 1f) {

        if (heiSelect != 0){
            changeHeightUnit(context, heightStr, heightTv)
        }
        if (weiSelect != 0f){
            changeWeightUnit(context, weightStr, weightTv)
        }
        // A null or empty target weight leaves tgWeightTv unchanged, and a null tgWeightTv makes
        // every branch a silent no-op.
        if (!tgWeightStr.isNullOrEmpty()) {
            val tgWeightStrTmp = tgWeightStr.replace(" ", "")
            // Unlike changeWeightUnit, this path does not turn commas into dots, so "72,5" throws
            // here.
            when (weightUnit) {
                0 -> tgWeightTv?.text =  kgOrLbValueToDisplay(tgWeightStrTmp).toString() + context.getString(R.string.unit_kg)
                1 -> {
                    val value = transformWeightUnit(tgWeightStrTmp, WeightUnit.KG, WeightUnit.LB)
                    tgWeightTv?.text = kgOrLbValueToDisplay(value).toString() + context.getString(R.string.unit_lb)
                }
                2 -> {
                    val wmsStr = transformWeightUnit(tgWeightStrTmp, WeightUnit.KG, WeightUnit.ST_LB_STR).split(":")
                    var st = wmsStr[0]
                    var lb = BigDecimal(wmsStr[1]).setScale(1, RoundingMode.HALF_UP).toString()
                    // Carry rule: rounded pounds of 14.0 or more become the next stone with "0"
                    // pounds, for example 10 st 13.96 lb shows as "11:0".
                    if(lb.toDouble() >= 14.0){
                        st = (st.toInt() + 1).toString()
                        lb = "0"
                    }
                    tgWeightTv?.text = st + ":" + lb + context.getString(R.string.unit_st) + ":" + context.getString(R.string.unit_lb)
                }
                else -> tgWeightTv?.text = tgWeightStrTmp.toDouble().toInt().toString() + context.getString(R.string.unit_kg)
            }
        }
    }

    /**
     * 修改体重单位
     */
    fun changeWeightUnit(context: Context, tgWeightStr: String, tgWeightTv: TextView) {
        // Commas become dots so that locale-formatted input such as "72,5" parses.
        val weightStrTmp = tgWeightStr.replace(" ", "").replace(",", ".")

        // Kilograms and pounds are rounded to whole numbers, and stone-pound shows st:lb with
        // one-decimal pounds. Unit 0 rounds "72.8" to 73 kg, while the fallback branch truncates
        // the same value to 72 kg.
        when (weightUnit){
            0 -> {
                tgWeightTv.text = kgOrLbValueToDisplay(weightStrTmp).toString() + context.getString(R.string.unit_kg)
            }
            1 -> {
                val value = transformWeightUnit(weightStrTmp, WeightUnit.KG, WeightUnit.LB)
                tgWeightTv.text = kgOrLbValueToDisplay(value).toString() + context.getString(R.string.unit_lb)
            }
            2 -> {
                val stlbValue = transformWeightUnit(weightStrTmp, WeightUnit.KG, WeightUnit.ST_LB_STR)
                val resultArr = stLbValueToDisplay(stlbValue)
                tgWeightTv.text = resultArr[0] + ":" + resultArr[1] + context.getString(R.string.unit_st) + ":" + context.getString(R.string.unit_lb)
            }
            else -> {
                // Only in the fallback is "(null)" and "kg" text stripped from the input and an
                // empty result treated as "0".
                val kgValue = weightStrTmp.replace("(null)", "").replace("kg", "")
                tgWeightTv.text = (if (kgValue.isEmpty()) "0" else kgValue).toDouble().toInt().toString() + context.getString(R.string.unit_kg)
            }
        }

    }

    /**
     * roundToInt rounds halves upward, so "70.5" gives 71. Non-numeric text throws
     * NumberFormatException, and "NaN" throws IllegalArgumentException.
     */
    fun kgOrLbValueToDisplay(cmOrLb: String): Int {
        return cmOrLb.toDouble().roundToInt()
    }

    /**
     * Input that does not split into exactly two parts gives ["0", "0"]. Otherwise pounds are
     * rounded half up to one decimal and carried into stones at 14.0, so "9:13.95" gives ["10",
     * "0"].
     */
    fun stLbValueToDisplay(stlb: String): Array<String> {
        LogUtils.d("stlb = $stlb")
        val wmsStr = stlb.split(":")
        var st = "0"
        var lb = "0"
        if (wmsStr.size == 2) {
            st = wmsStr[0]
            lb = BigDecimal(wmsStr[1]).setScale(1, RoundingMode.HALF_UP).toString()
            if (lb.toDouble() >= 14.0) {
                st = (st.toInt() + 1).toString()
                lb = "0"
            }
        }
        return arrayOf(st, lb)
    }

    /**
     * 修改 身高
     */
    fun changeHeightUnit(context: Context, heightStr: String, heightTv: TextView) {
        // Only whole-centimetre strings are shown. Text such as "170.5" makes toIntOrNull return
        // null, and the TextView keeps its old text.
        val heightStrTmp = heightStr.replace(" ", "")
        val cmValue = heightStrTmp.toIntOrNull()
        if(cmValue != null){
            when (heightUnit){
                0 -> {
                    heightTv.text =  heightStrTmp + context.getString(R.string.unit_cm)
                }
                1 -> {
                    val ftValue = cmChangeToFt(cmValue)
                    val ft = ftValue[0].toString() + context.getString(R.string.unit_ft)
                    val inch = ftValue[1].toString() + context.getString(R.string.unit_in)
                    heightTv.text = ft + inch
                }
                else -> {
                    heightTv.text = heightStrTmp + context.getString(R.string.unit_cm)
                }
            }
        }


    }

    /**
     * 英尺转换成厘米
     * 1ft = 12in, 1in = 2.54cm
     */
    fun ftChangeToCm(context: Context, str: String): Int {
        // Empty input returns 0 cm. After the unit labels are removed and patternNumber is
        // applied, the first character is read as feet and the rest as inches, so feet are assumed
        // to be a single digit.
        var ftOrIn = 0
        if (str.isEmpty()) return ftOrIn
        val ft = str.replace(context.getString(R.string.unit_ft), "")
        val ftS = ft.replace(context.getString(R.string.unit_in), "")
        val ftStr1 = patternNumber(ftS)
        // For the string "57": 5 ft 7 in gives (5 * 12 + 7) * 2.54 = 170.18, which rounds to 170
        // cm. "510" reads as 5 ft 10 in, and a one-character result throws because the inch
        // substring is empty.
        val ft1 = ftStr1.substring(0, 1).toInt()
        val in1 = ftStr1.substring(1, ftStr1.length).toInt()

        LogUtils.e("ftChangeCm：$ftStr1>>>$ft1>>>$in1")

        ftOrIn = ((ft1 * 12 + in1)*UNIT_IN).roundToInt()

        return ftOrIn
    }

    /**
     * Uses the same first-digit-feet split as ftChangeToCm but returns [feet, inches] unconverted,
     * with [0, 0] for empty input.
     */
    fun getFtNumber(context: Context, ftstr: String): IntArray {
        var ftOrIn :IntArray = intArrayOf(0, 0)
        if (ftstr.isEmpty()) return ftOrIn

        ftOrIn = IntArray(2)
        val ft = ftstr.replace(context.getString(R.string.unit_ft), "")
        val ftS = ft.replace(context.getString(R.string.unit_in), "")
        val ftStr1 = patternNumber(ftS)
        ftOrIn[0] = ftStr1.substring(0, 1).toInt()
        ftOrIn[1] = ftStr1.substring(1, ftStr1.length).toInt()

        return ftOrIn
    }
    /**
     * 厘米转成英尺、英寸
     */
    fun cmChangeToFt(str: Int) : Array<Int> {
        // A zero or negative height returns [0, 0]. powerNum is the height in inches, and % 10
        // keeps the feet count in 0..9.
        val temp = arrayOf(0, 0)
        if (str <= 0) return temp

        var ft = 0
        var `in` = 0
        val powerNum = str / UNIT_IN
        // 这几个厘米值的英尺数取四舍五入，其余直接截断
        ft = when(str){
            // Outside the listed values feet are truncated, for example 170 cm is 66.93 in, so
            // feet are 66.93 / 12 = 5.58 truncated to 5 and inches are 6.93 rounded to 7, giving 5
            // ft 7 in. For a listed value such as 182 cm (71.65 in), feet round to 6 and inches to
            // 0 rather than giving 5 ft 12 in.
            30, 91, 152, 182, 213 -> {
                ((powerNum / 12) % 10).roundToInt()
            }
            else -> {
                ((powerNum / 12) % 10).toInt()
            }
        }
        // Inches are what is left of powerNum after the whole feet, rounded. If rounding feet up
        // leaves a small negative remainder, it still rounds to 0.
        `in` = (powerNum - 12 * ft).roundToInt()
        // Carries a rounded 12 inches into the next foot: 121 cm is 47.64 in, so 3 ft 11.64 in
        // becomes 3 ft 12 in and then 4 ft 0 in.
        if (`in` == 12) {
            ft += 1
            `in` = 0
        }

        temp[0] = ft
        temp[1] = `in`
        return temp
    }

    /**
     * 按 newScale 四舍五入保留小数，无效输入返回空串
     */
    @JvmStatic
    fun retainTheDecimal(result: String, newScale: Int = 1): String {
        var r : String = ""
        try {
            // Empty, "null" and "NaN" give "". Any other text that BigDecimal cannot parse is
            // caught and logged below, and also gives "".
            if (result.isNullOrEmpty() || result == "null" || result == "NaN"){
                r = ""
            }else{
                // BigDecimal parses the decimal text exactly, so "2.25" rounds half up to "2.3",
                // and the result always has exactly newScale decimals, for example "104" gives
                // "104.0".
                r = BigDecimal(result.trim()).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString()
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e("error: result = $result")
        }
        return r
    }

    /**
     * Gives the label for the stored weight unit, with stone-pound as "st:lb" labels joined by a
     * colon and kilograms for 0, unset or unknown codes.
     */
    fun getWeightUnitStr(context: Context):String{
        val weightUnit = when (weightUnit){
            0 -> context.getString(R.string.unit_kg)
            1 -> context.getString(R.string.unit_lb)
            2 -> context.getString(R.string.unit_st) + ":" + context.getString(R.string.unit_lb)
            else -> context.getString(R.string.unit_kg)
        }
        return weightUnit
    }

    /**
     * Same mapping as above, but for a code passed in by the caller instead of the stored one.
     */
    fun getWeightUnitStr(context: Context,weightUnitValue:Int):String{
        val weightUnit = when (weightUnitValue){
            0 -> context.getString(R.string.unit_kg)
            1 -> context.getString(R.string.unit_lb)
            2 -> context.getString(R.string.unit_st) + ":" + context.getString(R.string.unit_lb)
            else -> context.getString(R.string.unit_kg)
        }
        return weightUnit
    }

    @JvmStatic
    fun getUnitStr(context: Context):String{
        val weightUnit = when (weightUnit){
            0 -> context.getString(R.string.unit_kg)
            1 -> context.getString(R.string.unit_lb)
            2 -> context.getString(R.string.unit_st) + ":" + context.getString(R.string.unit_lb)
            else -> context.getString(R.string.unit_kg)
        }
        return weightUnit
    }

    /**
     * Expects the text built by the stone-pound branch of changeWeightUnit, "11:3.5" + unit_st +
     * ":" + unit_lb, which splits into three parts when the unit strings contain no colon. The
     * stone label is then stripped from the middle part, and any other shape gives ["0", "0"].
     */
    fun getStLbNumber(context: Context, stlbStr:String) :Array<String>{
        val wmsStr = stlbStr.split(":")
        return if(wmsStr.size == 3){
            val st = wmsStr[0].trim()
            val lb = wmsStr[1].replace(context.getString(R.string.unit_st), "").trim()
            arrayOf(st, lb)
        }else{
            arrayOf("0", "0")
        }
    }

    /**
     * Shows the weight as a bare number in the stored unit, rounded as in changeWeightNoUnitDouble
     * and with no unit label.
     */
    @JvmStatic
    fun setBodyFatWeightTextValue(weightKg:String, textView: TextView, size:Int = 14){
        val text = changeWeightNoUnitDouble(weightKg)
        textView.text = text
    }

    /**
     * Returns true only for position 12.
     */
    @JvmStatic
    fun getIntPosition(position: Int):Boolean{
        return position == 12
    }


    /**
     * Works like changeHeightUnit but returns the text with spaces between numbers and labels
     * instead of setting a view. Only unit 1 gives feet and inches, any other unit gives
     * centimetres, and a non-integer input gives "".
     */
    fun changeHeightUnit2Flutter(context: Context, heightStr: String): String {
        var heightStr = heightStr.replace(" ", "")
        val cmValue = heightStr.toIntOrNull()
        if (cmValue != null) {
            return if (heightUnit == 1) {
                val ftValue = cmChangeToFt(cmValue)
                val ft = ftValue[0].toString() + " " + context.getString(R.string.unit_ft)
                val inch = ftValue[1].toString() + " " + context.getString(R.string.unit_in)
                ft + " " + inch
            } else heightStr + " " + context.getString(R.string.unit_cm)
        }
        return ""
    }
}
