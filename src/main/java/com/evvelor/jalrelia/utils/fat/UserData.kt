/*
 * Extension functions on UserData that turn the user's gender code, age and height, plus the
 * weight from an optional BodyFatData measurement, into comma-separated reference ranges for a
 * body-composition report. Only gender codes "1" and "2" get real formulas; any other value, null
 * included, falls through to zero ranges or to the non-"1" branch. The age-dependent functions
 * work out age at the measurement's date when a measurement is given. Every range is rebuilt on
 * each call from the current fields, and no state is shared between the functions.
 */
package com.evvelor.jalrelia.utils.fat

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData

/**
 * With no measurement, weight stays 0.0, so the value in the middle reduces to the formula's
 * constant term. For example, gender "1", age 25 and weight 70 give 15.3*70+679, so the result is
 * "0,1750.0,10000".
 */
fun UserData.getBasalMetabolicRate(data: BodyFatData? = null): String {
    val gender = gender
    var weight = 0.0
    // Held as a lambda so that only the age source chosen by the end of the if block is ever
    // computed, and only once, at the invoke below.
    var age: () -> Int =  { UserInfoTool.getActualAge(birthday) }
    if (data != null){
        // The measurement timestamp becomes a yyyy-MM-dd string, so the age reflects the user's
        // age on the day the weight was taken.
        val ymdStr = TimeUtils.getDateStrYmd(data.measureTime,"yyyy-MM-dd",true)
        age = {UserInfoTool.getActualAge(birthday,ymdStr)}
        weight = data.weightKg
    }

    val ageYears = age.invoke()

    // The age brackets 0..2, 3..9, 10..17 and 18..29 are checked in order; any other age,
    // including a negative one, takes the else formula.
    val result = if (gender == "1") {
        when (ageYears) {
            in 0..2 -> {
                "0,${60.9 * weight - 54},10000"
            }

            in 3..9 -> {

                "0,${22.7 * weight + 495},10000"
            }

            in 10..17 -> {
                "0,${17.5 * weight + 651},10000"
            }

            in 18..29 -> {
                "0,${15.3 * weight + 679},10000"
            }

            else -> {
                "0,${11.6 * weight + 879},10000"
            }
        }
    } else if (gender == "2") {
        when (ageYears) {
            in 0..2 -> {
                "0,${61.0 * weight - 51},10000"
            }

            in 3..9 -> {

                "0,${22.5 * weight + 499},10000"
            }

            in 10..17 -> {
                "0,${12.2 * weight + 746},10000"
            }

            in 18..29 -> {
                "0,${14.7 * weight + 496},10000"
            }

            else -> {
                "0,${8.7 * weight + 820},10000"
            }
        }
    } else {
        "0,0,10000"
    }
    return result
}

/**
 * The result is always four comma-separated numbers, and it depends only on the gender code and
 * the truncated height. Ages and weights are never read.
 */
fun UserData.getSkeletalMuscleMass(): String {
    val gender = gender

    val script = if (gender == "1") {
        // A height below zero matches none of the ranges and yields the all-zero middle values.
        when (height.toFloat().toInt()) {
            in 0..159 -> {
                "0,21.2,26.6,1000"
            }

            in 160..169 -> {
                "0,24.8,34.6,1000"
            }

            in 170..Int.MAX_VALUE -> {
                "0,29.6,43.2,1000"
            }

            else -> {
                "0,0,0,1000"
            }
        }
    } else if (gender == "2") {
        when (height.toFloat().toInt()) {
            in 0..149 -> {
                "0,16,20.6,1000"
            }

            in 150..159 -> {
                "0,18.9,23.7,1000"
            }

            in 160..Int.MAX_VALUE -> {
                "0,22.1,30.3,1000"
            }

            else -> {
                "0,0,0,1000"
            }
        }
    } else {
        "0,0,0,1000"
    }

    return script
}


/**
 * The bounds are fractions of the measured weight. For example, gender "1", age 30 and 80 kg give
 * min 8.0 and max about 16.8. Ages below 18 share the factors of the 60-and-over bracket. Without
 * a measurement, both bounds are 0.0.
 */
fun UserData.getBodyFatRange(data: BodyFatData? = null): String {
    val gender = gender
    var weight = 0.0
    var age: () -> Int =  { UserInfoTool.getActualAge(birthday) }
    if (data != null){
        val ymdStr = TimeUtils.getDateStrYmd(data.measureTime,"yyyy-MM-dd",true)
        age = {UserInfoTool.getActualAge(birthday,ymdStr)}
        weight = data.weightKg
    }

    val ageYears = age.invoke()
    // This stays "0,0" when the gender code is neither "1" nor "2".
    var result = "0,0"
    if (gender == "1") {
        val min = if (ageYears in 18..39) {
            0.1*weight
        }else if (ageYears in 40..59){
            0.11*weight
        }else {
            0.13*weight
        }

        val max = if (ageYears in 18..39) {
            0.21*weight
        }else if (ageYears in 40..59){
            0.22*weight
        }else {
            0.24*weight
        }

        result = "$min,$max"
    } else if (gender == "2") {
        val min = if (ageYears in 18..39) {
            0.2*weight
        }else if (ageYears in 40..59){
            0.21*weight
        }else {
            0.22*weight
        }

        val max = if (ageYears in 18..39) {
            0.34*weight
        }else if (ageYears in 40..59){
            0.35*weight
        }else {
            0.36*weight
        }

        result = "$min,$max"
    }
    LogUtils.d("体脂重量：$result")
    return result
}

/**
 * This function rebuilds the same bounds as getBodyFatRange and places bodyFat against them: 0
 * means below min, 1 means within the inclusive range, and 2 means above max. For example, 20.0
 * against 8.0..16.8 returns 2.
 */
fun UserData.getBodyFatRangeIndex(data: BodyFatData? = null, bodyFat: Double): Int {
    // A null gender becomes "0", so it takes the final branch instead of failing the comparisons.
    val gender = gender ?: "0"
    var weight = 0.0
    var age: () -> Int =  { UserInfoTool.getActualAge(birthday) }
    if (data != null){
        val ymdStr = TimeUtils.getDateStrYmd(data.measureTime,"yyyy-MM-dd",true)
        age = {UserInfoTool.getActualAge(birthday,ymdStr)}
        weight = data.weightKg
    }

    val ageYears = age.invoke()

    val result = if (gender == "1") {
        val min = if (ageYears in 18..39) {
            0.1*weight
        }else if (ageYears in 40..59){
            0.11*weight
        }else {
            0.13*weight
        }

        val max = if (ageYears in 18..39) {
            0.21*weight
        }else if (ageYears in 40..59){
            0.22*weight
        }else {
            0.24*weight
        }
        if (bodyFat > max) {
            2
        } else if(bodyFat < min){
            0
        }else {
            1
        }
    } else if (gender == "2") {
        val min = if (ageYears in 18..39) {
            0.2*weight
        }else if (ageYears in 40..59){
            0.21*weight
        }else {
            0.22*weight
        }

        val max = if (ageYears in 18..39) {
            0.34*weight
        }else if (ageYears in 40..59){
            0.35*weight
        }else {
            0.36*weight
        }
        if (bodyFat > max) {
            2
        } else if(bodyFat < min){
            0
        }else {
            1
        }
    } else {
        // unknown gender: the range collapses to 0..0
        if (bodyFat > 0.0) {
            2
        } else if(bodyFat < 0.0){
            0
        }else {
            1
        }
    }

    return result
}

/**
 * This gives the same height brackets and values as getSkeletalMuscleMass, but as a bare
 * "low,high" pair, without the leading 0 and the trailing 1000.
 */
fun UserData.getF8SkeletalMuscleMass(): String {
    val gender = gender
    // Like getSkeletalMuscleMass, a decimal height such as "170.5" is truncated.
    val heightCm = height.toFloat().toInt()


    val script = if (gender == "1") {
        when (heightCm) {
            in 0..159 -> {
                "21.2,26.6"
            }

            in 160..169 -> {
                "24.8,34.6"
            }

            in 170..Int.MAX_VALUE -> {
                "29.6,43.2"
            }

            else -> {
                "0,0"
            }
        }
    } else if (gender == "2") {
        when (heightCm) {
            in 0..149 -> {
                "16,20.6"
            }

            in 150..159 -> {
                "18.9,23.7"
            }

            in 160..Int.MAX_VALUE -> {
                "22.1,30.3"
            }

            else -> {
                "0,0"
            }
        }
    } else {
        "0,0"
    }

    return script
}

/**
 * The range scales with weight only and ignores age. Gender "1" uses 55–65% of weight, and every
 * other code uses 45–60%. For example, 60 kg with gender "1" gives about 33.0 and 39.0.
 */
fun UserData.getWaterMassRange(data: BodyFatData? = null): String {
    val gender = gender ?: "0"
    var weight = 0.0
    if (data != null){
        weight = data.weightKg
    }

    val minP = if (gender == "1") {
        0.55
    }else {
        0.45
    }

    val maxP = if (gender == "1") {
        0.65
    }else {
        0.6
    }

    val min = minP*weight
    val max = maxP*weight
    val result = "$min,$max"

    return result
}
