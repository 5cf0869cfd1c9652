/*
 * Derives display values from a BodyFatData record: kilogram masses from stored percentages, a
 * weight string in the user's current unit, and per-segment kg values converted to LB or ST_LB_STR
 * strings through UnitUtils. It also pulls physical age toward the real age. Skeletal muscle mass
 * alone takes a Float path through ceil and fix2Int, which round to tenths, before it is turned
 * back into a Double.
 */
package com.evvelor.jalrelia.utils.fat

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.unit.UnitUtil
import com.evvelor.common.util.unit.WeightUnit
import com.jalrelia.db.room.BodyFatData
import kotlin.math.abs
import kotlin.math.sign

/**
 * Maps a type code to kilograms, mostly as percent × weightKg / 100. Codes 4, 8 and 9 return
 * stored kg fields as they are, and any other code gives 0.0. Codes 3 and 5 use the same formula.
 * Example for code 2: bodyFatPercent 20 and weightKg 70 give (1 − 0.2) × 70 = 56.0.
 */
fun BodyFatData.getBodyFatWeight(isType: Int): Double {
    val weight: Double = when (isType) {
        0 -> {
            // 肌肉率
            musclePercent * weightKg / 100
        }
        1 -> {
            // 骨骼肌率 skeletal muscle
            smPercent * weightKg / 100
        }
        2 -> {
            // 去脂体重
            (1 - bodyFatPercent / 100) * weightKg
        }
        3 -> {
            // 体脂率  bodyFatPercent
            bodyFatPercent * weightKg / 100
        }
        4 -> {
            //标准体重
            weightStandardKg
        }
        5 -> {
            //脂肪量
            bodyFatPercent * weightKg / 100
        }
        6 -> {
            //蛋白质
            proteinPercent * weightKg / 100
        }
        7 -> {
            //水分
            moisturePercent * weightKg / 100
        }
        8 -> {
            //左手臂肌肉量
            leftArmMuscleKg
        }
        9 -> {
            //右手臂肌肉量
            rightArmMuscleKg
        }
        else -> 0.0
    }
    LogUtils.d("肌肉率：$musclePercent >>> 骨骼肌率： $smPercent >>> 体脂率： $bodyFatPercent >>> 体重：$weightKg >>> $weight")
    // 骨骼肌量用浮点运算单独取一位小数
    return if (isType == 1) {
        // For code 1 the Double computed above only reaches the log; the result is recomputed in
        // Float. fix2Int yields tenths as an Int, so dividing by 10.0 leaves one decimal. Example:
        // smPercent 40 and weightKg 70 give 28.0f, fix2Int returns 280, and the result is 28.0.
        // Every other code is formatted with scale 1 by UnitUtil.getBigDecimalStr and parsed back
        // to Double.
        fix2Int(smPercent.toFloat() * weightKg.toFloat() / 100f) / 10.0
    } else
        UnitUtil.getBigDecimalStr(weight, 1).toDouble()
}


/**
 * Writes the string from getBodyFatWeight(Context, Int) straight into the TextView, passing
 * newScale through unchanged.
 */
fun BodyFatData.setBodyFatWeightTextValue(
    mContext: Context,
    textView: TextView,
    newScale: Int = 1
) {
    textView.text = getBodyFatWeight(mContext, newScale)
}

/**
 * Uses the stored pound value when it is non-zero and the current unit is LB, so a pound reading
 * is converted LB to LB instead of going through kg. In every other case, including a zero
 * weightLb, weightKg is converted from KG to the current unit.
 */
fun BodyFatData.getBodyFatWeight(context: Context, newScale: Int = 1): String {
    var weight = ""
    val curUnit = UnitUtils.weightUnitValue
    if (weightLb != 0.0 && curUnit == WeightUnit.LB) {
        weight =
            UnitUtils.transformWeightUnit(weightLb.toString(), WeightUnit.LB, curUnit, newScale)
    } else {
        weight =
            UnitUtils.transformWeightUnit(weightKg.toString(), WeightUnit.KG, curUnit, newScale)
    }
    return weight
}

/**
 * Pulls physicalAge to within 5 years of the age derived from dateBirth. Nothing changes when
 * dateBirth is null or empty or the gap is 5 or less. Example: an actual age of 30 and physicalAge
 * 40 give a gap of 10, so physicalAge becomes 35.0. physicalAge is truncated with toInt before
 * comparing, so 35.9 counts as 35.
 */
fun BodyFatData.reCalcBodyAge(dateBirth: String? = "") {
    if (!dateBirth.isNullOrEmpty()) {
        val udAge = UserInfoTool.getActualAge(dateBirth)
        if (abs(udAge - physicalAge.toInt()) > 5) {
            if (udAge > physicalAge.toInt()) {
                physicalAge = (udAge - 5).toDouble()
            } else {
                physicalAge = (udAge + 5).toDouble()
            }
        }

    }
}

/**
 * Keeps the integer part of d and rounds its fraction to one decimal, rounding up when the
 * remainder after the first decimal, as measured in Float, exceeds 0.5. Each % 1 result is lifted
 * by one when it comes out negative. Example: 23.46 gives fraction 0.46, then 4.6, remainder 0.6 >
 * 0.5, so 5, and the result is 23.5. For 9.96 the digits reach 10, so 1.0 is added and the result
 * is 10.0.
 */
fun ceil(d: Float): Float {
    var mf = d % 1
    if (mf != 0f && mf.sign != (1f).sign) {
        mf++
    }
    mf *= 10
    var mc = mf % 1
    if (mc != 0f && mc.sign != (1f).sign) {
        mc++
    }
    mf += if (mc > 0.5f) {
        1f
    } else {
        0f
    }
    val m = (mf.toInt()) / 10f
    return d.toInt() + m
}

/**
 * Turns ceil(v) into a whole count of tenths. Float multiplication can leave 23.5 × 10 as 234.99…,
 * which toInt truncates to 234. A leftover of 0.99 or more is treated as that error and bumped to
 * 235.
 */
fun fix2Int(v: Float): Int {
    val value = (ceil(v) * 10).toInt()
    val va = ceil(v) * 10 - value
    return if (va >= 0.99f) {
        value + 1
    } else
        value
}

/**
 * 单位转换
 */
fun BodyFatData.getLeftArmLbStr() =
    UnitUtils.transformWeightUnit(leftArmKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getRightArmLbStr() =
    UnitUtils.transformWeightUnit(rightArmKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getLeftLegLbStr() =
    UnitUtils.transformWeightUnit(leftLegKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getRightLegLbStr() =
    UnitUtils.transformWeightUnit(rightLegKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getAllBodyLbStr() =
    UnitUtils.transformWeightUnit(allBodyKg.toString(), WeightUnit.KG, WeightUnit.LB)

/**
 * The ST_LB_STR getters read the same kg fields as the LB getters above and change only the target
 * unit.
 */
fun BodyFatData.getLeftArmStLbStr() =
    UnitUtils.transformWeightUnit(leftArmKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getRightArmStLbStr() =
    UnitUtils.transformWeightUnit(rightArmKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getLeftLegStLbStr() =
    UnitUtils.transformWeightUnit(leftLegKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getRightLegStLbStr() =
    UnitUtils.transformWeightUnit(rightLegKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getAllBodyStLbStr() =
    UnitUtils.transformWeightUnit(allBodyKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

/**
 * The muscle getters read the *MuscleKg fields rather than the segment mass fields used above.
 */
fun BodyFatData.getLeftArmMuscleLbStr() =
    UnitUtils.transformWeightUnit(leftArmMuscleKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getRightArmMuscleLbStr() =
    UnitUtils.transformWeightUnit(rightArmMuscleKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getLeftLegMuscleLbStr() =
    UnitUtils.transformWeightUnit(leftLegMuscleKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getRightLegMuscleLbStr() =
    UnitUtils.transformWeightUnit(rightLegMuscleKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getAllBodyMuscleLbStr() =
    UnitUtils.transformWeightUnit(allBodyMuscleKg.toString(), WeightUnit.KG, WeightUnit.LB)

fun BodyFatData.getLeftArmMuscleStLbStr() =
    UnitUtils.transformWeightUnit(leftArmMuscleKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getRightArmMuscleStLbStr() =
    UnitUtils.transformWeightUnit(rightArmMuscleKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getLeftLegMuscleStLbStr() =
    UnitUtils.transformWeightUnit(leftLegMuscleKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getRightLegMuscleStLbStr() =
    UnitUtils.transformWeightUnit(rightLegMuscleKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)

fun BodyFatData.getAllBodyMuscleStLbStr() =
    UnitUtils.transformWeightUnit(allBodyMuscleKg.toString(), WeightUnit.KG, WeightUnit.ST_LB_STR)
