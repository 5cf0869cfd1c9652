/*
 * Supplies reference ranges and band lookups for body-composition readings. Most range helpers
 * return comma-separated boundary strings, usually framed by 0 and a large end value; callers
 * split them, and CalculateUtils.getSectionIndex finds the band a value lies in. getIntervalIndex
 * returns that index directly. getHintTarget chooses ranges and label arrays by device family:
 * either the wlScaleList types, or type 41, whose ranges are parsed from f1ExtendData. It then
 * maps the index to a FatConfig color or a hint string. The PDF helpers at the end return band
 * numbers 0, 1 or 2.
 */
package com.evvelor.jalrelia.utils.fat

import android.content.Context
import android.util.Range

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.UnitUtils.toBigDecimalDouble
import com.evvelor.common.R
import com.jalrelia.db.room.UserData
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.jalrelia.utils.data.BodyFatDataParser
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.jalrelia.db.room.BodyFatData

object CalculateUtils {
    /**
     * Returns the weight at a BMI threshold: 18.5, 24 or 28 times the squared height in metres for
     * isType 0, 1 or 2. Any other isType, or a null height, gives 0.0. Example: 170 cm is 1.7 m,
     * giving 18.5 × 2.89 = 53.465, 24 × 2.89 = 69.36 and 28 × 2.89 = 80.92. The result goes
     * through DataUtils.retainTheDecimal and back to Double.
     */
    @JvmStatic
    fun getWeightValues(user: UserData, isType: Int): Double {
        var weight = 0.0
        val sectionArray = arrayOf(18.5, 24.0, 28.0)

        val height = user.height?.run {
            toBigDecimalDouble() / 100
        } ?: 0.0

        var renturnValue =
            when (isType) {
                0 -> {
                    1 * sectionArray[0] * (height) * (height)
                }
                1 -> {
                    1 * sectionArray[1] * (height) * (height)
                }
                2 -> 1 * sectionArray[2] * (height) * (height)
                else -> weight
            }

        LogUtils.d("身高：${user.height}cm >>> $height" + "m >>> 体重 ${sectionArray[0] * (height) * (height)} >>> ${sectionArray[1] * (height) * (height)} >>> ${sectionArray[2] * (height) * (height)}")
        return DataUtils.retainTheDecimal(renturnValue.toString()).toBigDecimalDouble()
    }


    /**
     * android.util.Range.contains includes both ends, so min and max themselves count as standard.
     * The Range constructor throws IllegalArgumentException when min exceeds max.
     */
    fun getFatLevelStr(mContext: Context, level: Int, max: Int, min: Int) =
        mContext.getString(
            when {
                Range<Int>(min, max).contains(level) -> R.string.standard
                level < min -> R.string.low
                else -> R.string.high
            }
        )

    /**
     *肌肉标准级别
     */
    fun getMuscleLevelStr(mContext: Context, level: Int, position: Int, gender: Int): String {
        // The standard band is 90..109 inclusive. At positions 1 and 2 it widens to 80..114 for
        // gender 1 and to 80..119 for gender 2. For whole numbers these bounds match the half-open
        // bands of CalculateBodyEle8Util.getMuscleLevelStr.
        var levelHigh = 109
        var levelLow = 90
        if (listOf(1, 2).contains(position) && gender == 1) {
            levelHigh = 114
            levelLow = 80
        }
        if (listOf(1, 2).contains(position) && gender == 2) {
            levelHigh = 119
            levelLow = 80
        }
 
        return mContext.getString(
            when {
                Range<Int>(levelLow, levelHigh).contains(level) -> R.string.standard
                level < levelLow -> R.string.low
                else -> R.string.high
            }
        )
    }

    //判断肥胖和消瘦等级  90%以下 消瘦   90-110%正常  110以上肥胖
    fun getObesityLevelStr(mContext: Context, value: Int) =
        mContext.resources.getString(when {
                // Both 90 and 110 count as normal because Range.contains is inclusive.
                Range<Int>(90, 110).contains(value) -> R.string.normal
                value < 90 -> R.string.Thin
                else -> R.string.wl_fat_obesity_level_high
        })



    /**
     * Gives the index form of the same bands: 0 below 90, 1 for 90..110, and 2 above.
     */
    fun getObesityLevelIndex(value: Int) =
        when {
            Range<Int>(90, 110).contains(value) -> 1
            value < 90 -> 0
            else -> 2
        }


    /**
     * value indexes the string array directly and must be within its bounds.
     */
    fun getBodyTypeStr(mContext: Context, value: Int) =
        mContext.resources.getStringArray(R.array.wl_values_body_type)[value]

    /**
     * 当算好区间值时调用
     * @param sectionDoubles List<String> 区间值
     * @param value Double 对比值
     * @return Int  当前值在哪个区间
     */
    fun getSectionIndex(sectionDoubles: List<String>, value: Double) =
        getSectionIndex(sectionDoubles, value, true, false)

    /**
     *
     * @param sectionDoubles List<String>
     * @param value Double
     * @param goeFlag Boolean 区间是否包含最小值
     * @param loeFlag Boolean 区间是否包含最大值
     * @return Int
     */
    fun getSectionIndex(
        sectionDoubles: List<String>,
        value: Double,
        goeFlag: Boolean = false, // 是否包含 最小值
        loeFlag: Boolean = false, // 是否包含最大值

        ): Int {
        // Each adjacent pair of entries forms one band, and the first band that holds value
        // returns its index. goeFlag and loeFlag decide whether the lower and upper ends count.
        // Two-argument calls resolve to the overload without defaults, which uses lower-inclusive,
        // upper-exclusive bands. Example with 0,18.5,25,30,1000 under those flags: 22 gives band 1
        // and 30 gives band 3.
        var minValueDouble = 0.0
        for (i in 1 until sectionDoubles.size) {
            // minValueDouble changes only when it is below the previous entry, and then it takes
            // the current entry. For 0,18.5,25,30,1000 it becomes 25 and then 1000. It is the
            // threshold for the fallback after the loop.
            if (minValueDouble < sectionDoubles[i - 1].toDouble()) {
                minValueDouble = sectionDoubles[i].toDouble()
            }
            val geMin = value > sectionDoubles[i - 1].toDouble()
            val geMin1 = value >= sectionDoubles[i - 1].toDouble()
            val loMax: Boolean =
                value < sectionDoubles[i].toDouble()
            val loMax1: Boolean =
                value <= sectionDoubles[i].toDouble()


            if (goeFlag) {
                if (loeFlag) {
                    if (geMin1 && loMax1) return (i - 1) //>= <=
                } else {
                    if (geMin1 && loMax) return (i - 1) // >= <
                }
            } else {
                if (loeFlag) {
                    if (geMin && loMax1) return (i - 1) // > <=
                } else {
                    if (geMin && loMax) return (i - 1)
                }
            }

        }
        // Values that fit no band reach this point. Anything at or above minValueDouble maps to
        // the last band, and anything else maps to 0. Example: 1000 under the default flags fails
        // [30,1000) but returns 3 here, while -1 returns 0. A list with one entry or none always
        // returns 0.
        if (value >= minValueDouble && sectionDoubles.size > 1) {
            return (sectionDoubles.size - 2)
        }
        return 0
    }


    /**
     * Returns four entries starting at 0 with no end value, unlike getWeightArr; the three weights
     * come from CalculateUtils.getWeightValues.
     */
    fun getF8PdfWeightArr(user: UserData) = "0" +
            "," + getWeightValues(user, 0) +
            "," + getWeightValues(user, 1) +
            "," + getWeightValues(user, 2)
}

/**
 * Lists the device types handled by the WL branches of getHintTarget. Membership decides which
 * ranges, label arrays and color tables are used.
 */
val wlScaleList = listOf<Int>(44, 93, 80, 45)


@JvmName("getProteinRangeOf")
fun getProteinRange(bodyFatData: BodyFatData): String = bodyFatData.getProteinRange()

/**
 * The range is 16 % and 20 % of weightKg, joined without rounding, so Double.toString may print
 * long fractions. For 70 kg the values are about 11.2 and 14.0.
 */
fun BodyFatData.getProteinRange(): String {
    var arr = ""
    var percent1f16 = weightKg * 0.16
    var percent1f20 = weightKg * 0.20
    arr = "${percent1f16},${percent1f20}"
    LogUtils.d("蛋白质量：" + arr)
    return arr
}

/**
 * Gives the bone mass range by gender and weight band as 0, low, high, 1000. Weight bands exclude
 * their upper edge, so a man at exactly 60 kg gets 2.8..3.0. A gender other than "1" or "2" keeps
 * "0,0,0,0".
 */
fun BodyFatData.getBoneMassArr(userData: UserData): String {
    val gender = userData.gender
    val weight = weightKg
    var arr = "0,0,0,0"
    if (gender == "1") {  //男
        arr = if (weight < 60)
            "0,2.4,2.6,1000"
        else if (weight < 75)
            "0,2.8,3.0,1000"
        else
            "0,3.1,3.3,1000"
    } else if (gender == "2") { //女
        arr = if (weight < 45)
            "0,1.7,1.9,1000"
        else if (weight < 60)
            "0,2.1,2.3,1000"
        else
            "0,2.4,2.6,1000"
    }
    return arr
}

/**
 * Gives a fixed water percentage range by gender. An unrecognised gender yields 0,0,0,1000, so any
 * value from 0 to below 1000 falls in band 2 under the default flags.
 */
fun BodyFatData.getMoisturePercentArr(user: UserData): String {
    var arr = ""
    val gender = user.gender
    if (gender == "1") { //男
        arr = "0,55,65,1000"
    } else if (gender == "2") { //女
        arr = "0,45,60,1000"
    } else { // 错误
        arr = "0,0,0,1000"
    }
    return arr
}


/** 根据 [position] 取对应的参考范围，返回 [value] 所在区间的下标 */
fun BodyFatData.getIntervalIndex(mContext: Context, position: Int, value: Double, user: UserData): Int {
    var list = ArrayList<String>()
    // Picks a boundary string by position and returns the band index from the lower-inclusive
    // getSectionIndex. Positions 10 and 12 through 15 all use the subcutaneous-fat range. Position
    // 11 uses the current age twice, so its middle band is empty and can never be returned. Any
    // position outside 0..19 leaves the list empty, which returns 0.
    when (position) {
        0 -> {
            list = getWeightArr(user).split(",") as ArrayList<String>
        }
        1 -> {
            list = getBodyFatRateArr(user).split(",") as ArrayList<String>
        }
        2 -> {
            list = "0,18.5,25,30,1000".split(",") as ArrayList<String>
        }
        3 -> {
            list = getMusclePercentArr(user).split(",") as ArrayList<String>
        }
        4 -> {
            list = getBoneMassArr(user).split(",") as ArrayList<String>
        }
        5 -> {
            list = getMoisturePercentArr(user).split(",") as ArrayList<String>
        }
        6 -> {
            list = user.getBasalMetabolicRate(this).split(",") as ArrayList<String>
        }
        7 -> {
            list = user.getSkeletalMuscleMass().split(",") as ArrayList<String>
        }
        8 -> {
            list = "0,16,20,1000".split(",") as ArrayList<String>
        }
        9 -> {
            list = "0,5,10,15,1000".split(",") as ArrayList<String>
        }
        10 -> {
            list = getSubcutaneousFatPercentArr(user).split(",") as ArrayList<String>
        }
        11 -> {
            val actualAge = UserInfoTool.getActualAge(user.birthday)
            list = "0,$actualAge,$actualAge,100".split(",") as ArrayList<String>
        }
        12 -> {
            list = getSubcutaneousFatPercentArr(user).split(",") as ArrayList<String>
        }
        13 -> {
            list = getSubcutaneousFatPercentArr(user).split(",") as ArrayList<String>
        }
        14 -> {
            list = getSubcutaneousFatPercentArr(user).split(",") as ArrayList<String>
        }
        15 -> {
            list = getSubcutaneousFatPercentArr(user).split(",") as ArrayList<String>
        }
        16 -> {
            list = "0,80,160,1000".split(",") as ArrayList<String>
        }
        17 -> {
            list = user.getBodyFatRange(this).split(",") as ArrayList<String>
            LogUtils.d("测试：${list} >>> " +value)
        }
        18 -> {
            list = "0,90,110,1000".split(",") as ArrayList<String>
        }
        19 -> {
            list = CalculateUtils.getF8PdfWeightArr(user).split(",") as ArrayList<String>
        }
    }
    return CalculateUtils.getSectionIndex(list, value)
}

/** userData 用户信息
 * position 0-体重 1-BMI 2-体脂率 3-水分 4-基础代谢 5-蛋白质 6-骨骼肌 7-肌肉量 8-脂肪量 9-骨量 10-内脏脂肪等级 11-皮下脂肪率 12-身体年龄 13-心率 14-心脏指数 15-皮下脂肪率 16-肥胖等级 18-营养等级
 * isType 是否获取的颜色
 * **/
fun BodyFatData.getHintTarget(mContext: Context, position: Int, value: Double, isType: Boolean, userData: UserData): String {
    var valuesArr = ArrayList<String>()
    var hintArr = IntArray(0)
    // Collects boundaries into valuesArr and label resource ids into hintArr for the position,
    // depending on device family. wlScaleList types use ranges built from the profile, and type 41
    // parses them from f1ExtendData when that is non-empty. For any other device type, positions
    // that have only these two branches leave both arrays empty.
    when (position) {
        0 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getWeightArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5WeightSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    val weightRange = BFData.parse(this.f1ExtendData).weightRange
                    LogUtils.e("BodyFatData.getHintTarget weightRange = $weightRange")
                    // An empty weightRange gives an empty list, rather than a split result holding
                    // one empty entry.
                    valuesArr = if (weightRange.isNotEmpty()) weightRange.split(",") as ArrayList<String> else ArrayList()
                }
                hintArr = BodyFatDataParser().weightSectionsArr
            }
        }
        1 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = "0,18.5,25,30,1000".split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5BMISectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    val bmiRange = BFData.parse(this.f1ExtendData).bmiRange
                    valuesArr = if (bmiRange.isNotEmpty()) bmiRange.split(",") as ArrayList<String> else ArrayList()
                }
                hintArr = BodyFatDataParser().bmiSectionsArr
            }
        }
        2 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getBodyFatRateArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5BodyFatRateSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).ratioOfFatRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().bodyFatSectionsArr
            }
        }
        3 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getMoisturePercentArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5MoisturePercentArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).ratioOfWaterRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().moistureRateSectionsArr
            }
        }
        4 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = userData.getBasalMetabolicRate(this).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5BmrSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).bmrRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().bmrSectionsArr
            }
        }
        5 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = "0,16,20,1000".split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).ratioOfProteinRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().proteinRateSectionsArr
            }
        }
        6 -> {
            valuesArr = userData.getSkeletalMuscleMass().split(",") as ArrayList<String>
            hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
        }
        7 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getMusclePercentArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).weightOfMuscleRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().muscleWeightSectionsArr
            }
        }
        8 -> {
            // Position 8 starts from fixed boundaries for every device and replaces them whenever
            // f1ExtendData is non-empty, without checking the device type.
            valuesArr = arrayListOf("0","11","17","22","27")
            if (this.f1ExtendData.isNotEmpty()) {
                valuesArr = BFData.parse(this.f1ExtendData).weightOfFatRange.split(",") as ArrayList<String>
            }
            hintArr = BodyFatDataParser().fatWeightSectionsArr
        }
        9 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getBoneMassArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).weightOfBoneRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().boneMassSectionArr
            }
        }
        10 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = "0,5,10,15,1000".split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().f5VisceralFatArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).levelOfVisceralFatRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().visceralFatSectionsArr
            }
        }
        11 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getSubcutaneousFatPercentArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
            } else if (this.deviceType == 41) {
                LogUtils.e("BodyFatData.getHintTarget f1ExtendData = ${this.f1ExtendData}")
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).ratioOfSubcutaneousFatRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().f1SubcutaneousFatSectionsArr
            }
        }
        12 -> {
            if (wlScaleList.contains(this.deviceType)) {
                valuesArr = getBodyAgePercentArr(userData).split(",") as ArrayList<String>
                hintArr = BodyFatDataParser().bodyAgeSectionsArr
            } else if (this.deviceType == 41) {
                if (this.f1ExtendData.isNotEmpty()) {
                    valuesArr = BFData.parse(this.f1ExtendData).ageOfBodyRange.split(",") as ArrayList<String>
                }
                hintArr = BodyFatDataParser().bodyAgeSectionsArr
            }
        }
        13 -> {
            valuesArr = getHeartRatePercentArr().split(",") as ArrayList<String>
            hintArr = BodyFatDataParser().heartRateSectionsArr
        }
        14 -> {
            valuesArr = getHeartIndexPercentArr().split(",") as ArrayList<String>
            hintArr = BodyFatDataParser().heartIndexSectionsArr
        }
        15 -> {
            valuesArr = getSubcutaneousFatPercentArr(userData).split(",") as ArrayList<String>  //获取皮下脂肪范围
            hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
        }
        16 -> {
            valuesArr = getSubcutaneousFatPercentArr(userData).split(",") as ArrayList<String>  //获取皮下脂肪范围
            hintArr = BodyFatDataParser().obesityLevelSectionsArr
        }
        17 -> {
            valuesArr = getSubcutaneousFatPercentArr(userData).split(",") as ArrayList<String>  //获取皮下脂肪范围
            hintArr = BodyFatDataParser().subcutaneousFatSectionsArr
        }
        18 -> {
            valuesArr = getSubcutaneousFatPercentArr(userData).split(",") as ArrayList<String>  //获取皮下脂肪范围
            hintArr = BodyFatDataParser().nutritionGradeSectionsArr
        }
    }

    LogUtils.e("valuesArr = ${valuesArr.toMutableList()} | value =$value")
    var getSectionIndex = if (wlScaleList.contains(this.deviceType)) {
        if (position == 12) {
            //身体年龄与实际年龄比较：偏小-0 相等-1 偏大-2
            val bodyAge = valuesArr[1].toDouble()
            when {
                bodyAge > value -> 0
                bodyAge < value -> 2
                else -> 1
            }
        } else {
            CalculateUtils.getSectionIndex(valuesArr, value)
        }
    } else {
        // Empty entries are dropped, so an empty range yields an empty DoubleArray here.
        val sectionValuesArr = valuesArr.filter { it.isNotEmpty() }.map {
            it.toDouble()
        }.toDoubleArray()
        LogUtils.e("BodyFatData.getHintTarget sectionValuesArr = ${sectionValuesArr.toMutableList()} | value =${value}")

        BodyFatDataParser().getSectionIndex(sectionValuesArr, value)
    }

    // A negative index from either lookup is raised to 0 before any array access.
    if (getSectionIndex < 0) getSectionIndex = 0
    return if (isType) {
        // For colors, some positions clamp the index to the last entry of their table, while the
        // others index directly and rely on the range having no more bands than colors. Position
        // 18 ignores the computed index and uses value − 1, so nutrition grade 1 picks the first
        // color.
        when (position) {
            0 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_WEIGHT[getSectionIndex] else FatConfig.F1_COLORS_WEIGHT[getSectionIndex]
            1 -> FatConfig.WL_COLORS_BMI[getSectionIndex]
            2 -> FatConfig.WL_COLORS_BFR[if (getSectionIndex > FatConfig.WL_COLORS_BFR.size - 1) FatConfig.WL_COLORS_BFR.size - 1 else getSectionIndex]!!
            3 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_MPA[getSectionIndex] else FatConfig.F1_COLORS_MPA[getSectionIndex]
            4 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_MPA[getSectionIndex] else FatConfig.F1_COLORS_BMR[if (getSectionIndex > FatConfig.F1_COLORS_BMR.size - 1) FatConfig.F1_COLORS_BMR.size - 1 else getSectionIndex]
            5 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_MPA[getSectionIndex] else FatConfig.F1_COLORS_PROTEIN_RATE[getSectionIndex]
            6 -> FatConfig.WL_COLORS_MPA[getSectionIndex]
            7 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_MPA[getSectionIndex] else FatConfig.F1_COLORS_MUSCLE_WEIGHT[if (getSectionIndex > FatConfig.F1_COLORS_MUSCLE_WEIGHT.size - 1) FatConfig.F1_COLORS_MUSCLE_WEIGHT.size - 1 else getSectionIndex]
            8 -> FatConfig.F1_COLORS_FAT_WEIGHT[if (getSectionIndex > FatConfig.F1_COLORS_FAT_WEIGHT.size - 1) FatConfig.F1_COLORS_FAT_WEIGHT.size - 1 else getSectionIndex]
            9 -> {
                if (wlScaleList.contains(this.deviceType)) {
                    // Bone mass on WL devices is classified again with both ends inclusive, so a
                    // value equal to a boundary takes the lower band.
                    val index = CalculateUtils.getSectionIndex(valuesArr, value, true, true)
                    FatConfig.WL_COLORS_MPA[if (index < 0) 0 else index]
                } else {
                    FatConfig.F1_COLORS_BONE_WEIGHT[if (getSectionIndex > FatConfig.F1_COLORS_BONE_WEIGHT.size - 1) FatConfig.F1_COLORS_BONE_WEIGHT.size - 1 else getSectionIndex]
                }
            }
            10 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_VF[getSectionIndex] else FatConfig.F1_COLORS_VF[getSectionIndex]
            11 -> if (wlScaleList.contains(this.deviceType)) FatConfig.WL_COLORS_MPA[getSectionIndex] else FatConfig.F1_COLORS_SUB_FAT[getSectionIndex]
            12 -> FatConfig.WL_COLORS_AGE[getSectionIndex]
            13 -> {
                LogUtils.e("CalculateUtils getHintTarget getColor heartRate index == $getSectionIndex")
                FatConfig.WL_COLORS_HEART_RATE[getSectionIndex]
            }
            14 -> {
                val index = CalculateUtils.getSectionIndex(valuesArr, value, true, true)
                LogUtils.e("CalculateUtils getHintTarget getColor heartIndex index == $index")
                FatConfig.WL_COLORS_HEART_INDEX[if (index < 0) 0 else index]
            }
            18 -> FatConfig.F1_COLORS_NUTRITION_GRADE[(value - 1).toInt()]
            else -> FatConfig.WL_COLORS_MPA[getSectionIndex]
        }
    } else {
        when (position) {
            // For text, positions 9 and 14 are classified again with both ends inclusive, and
            // position 18 uses value − 1. The index is then clamped to hintArr, and an empty
            // hintArr returns an empty string.
            9, 14 -> getSectionIndex = CalculateUtils.getSectionIndex(valuesArr, value, true, true)
            18 -> getSectionIndex = (value - 1).toInt()
        }
        if (getSectionIndex < 0) getSectionIndex = 0
        if (getSectionIndex > hintArr.size - 1) {
            getSectionIndex = hintArr.size - 1
        }
        if (hintArr.isNotEmpty()) mContext.getString(hintArr[getSectionIndex]) else ""
    }
}

/**
 * 获取体重参考值  ---以下都是获取参考数据范围---
 */
fun getWeightArr(userData: UserData?): String {
    // Returns five entries: 0, the three BMI-threshold weights, and 1000, giving four bands. A
    // null user gives 0 for all three weights.
    return "0," + getWeightValues(0, userData) + "," + getWeightValues(1, userData) + "," + getWeightValues(
        2,
        userData
    ) + ",1000"
}

/**
 * Performs the same calculation as CalculateUtils.getWeightValues, with the factors held in
 * minHeight, maxHeight and over, but accepts a null user, which yields 0.0.
 */
fun getWeightValues(isType: Int, user: UserData?): Double {
    var result = 0.0
    if (user != null) {
        val height = with(UnitUtils) { (user.height).toBigDecimalDouble() }
        val minHeight = 18.5
        val maxHeight = 24
        val over = 28
        val heightMa = height / 100

        val minWeight = minHeight * heightMa * heightMa
        val maxWeight = maxHeight * heightMa * heightMa
        val overWeight = over * heightMa * heightMa
        when (isType) {
            0 -> result = minWeight
            1 -> result = maxWeight
            2 -> result = overWeight
        }
        LogUtils.d("身高：${user.height}cm >>> ${heightMa}m >>> 体重 $minWeight >>> $maxWeight >>> $overWeight")
    }
    return with(UnitUtils) { (DataUtils.retainTheDecimal(result.toString())).toBigDecimalDouble() }
}

/**
 * Gives body-fat boundaries by gender and age band: six entries, five bands. Ages below 18 and
 * genders other than "1" or "2" keep the zero default. Example: a woman aged 45 gets
 * 0,21,28,35,40,1000, so 30 % is band 2.
 */
fun getBodyFatRateArr(user: UserData?): String {  //获取体脂率范围
    var arr = "0,0,0,0,0,1000"
    if (user != null) {
        val gender = user.gender
        val actualAge = UserInfoTool.getActualAge(user.birthday)
        LogUtils.d("性别：$gender >>> $actualAge")
        if (gender == "1") { //男
            arr = if (actualAge in 18..39)
                "0,10,16,21,26,1000"
            else if (actualAge in 40..59)
                "0,11,17,22,27,1000"
            else if (actualAge >= 60)
                "0,13,19,24,29,1000"
            else
                arr
        } else if (gender == "2") { //女
            arr = if (actualAge in 18..39)
                "0,20,27,34,39,1000"
            else if (actualAge in 40..59)
                "0,21,28,35,40,1000"
            else if (actualAge >= 60)
                "0,22,29,36,41,1000"
            else
                arr
        }
    }
    return arr
}

fun getMusclePercentArr(user: UserData?): String { //获取肌肉率范围
    var arr = "0,0,0,0"
    if (user != null) {
        val gender = user.gender
        // Height is parsed as a Float and truncated, so "170.9" falls in the middle male band and
        // an empty height in the lowest band. The band edges are 160 and 170 for men and 150 and
        // 160 for women, with each upper edge inclusive.
        var height : Float = if (user.height.isEmpty()) 0.0f else user.height.toFloat()
        if (gender == "1") {  //男
            arr = if (height.toInt() < 160)
                "0,38.5,46.5,1000"
            else if (height.toInt() <= 170)
                "0,44,52.4,1000"
            else
                "0,49.4,59.4,1000"
        } else if (gender == "2") { //女
            arr = if (height.toInt() < 150)
                "0,21.9,34.7,1000"
            else if (height.toInt() <= 160)
                "0,32.9,37.5,1000"
            else
                "0,36.5,42.5,1000"
        }
    }
    return arr
}

fun getMoisturePercentArr(user: UserData?): String { //获取水分范围
    var arr = "0,0,0,1000"
    if (user != null) {
        // A null gender is replaced by "0", which matches neither branch and keeps the default.
        var gender = user.gender ?: "0"
        if (gender == "1") { //男
            arr = "0,55,65,1000"
        } else if (gender == "2") { //女
            arr = "0,45,60,1000"
        }
    }

    return arr
}

/**
 * Returns four entries giving three bands. A null user or unknown gender keeps 0,0,0,0, under
 * which every value from 0 up goes through the fallback to band 2.
 */
fun getSubcutaneousFatPercentArr(user: UserData?): String { //获取皮下脂肪率范围
    var arr = "0,0,0,0"
    if (user != null) {
        val gender = user.gender
        if (gender == "1") {  //男
            arr = "0,7,15,1000"
        } else if (gender == "2") { //女
            arr = "0,11,17,1000"
        }
    }
    return arr
}

fun getBodyAgePercentArr(user: UserData?): String { //获取身体年龄范围
    // An age of 0 is replaced by 1, which keeps the inner boundaries above the leading 0. The
    // returned string has spaces after its commas.
    val actualAge = UserInfoTool.getActualAge(user?.birthday ?: "").let {
        if (it == 0) 1 else it
    }
    return "0, $actualAge, $actualAge, 70"
}

fun getObesityLevelPercentArr(): String { //获取肥胖等级范围
    return "0,90,110,200"
}

/**
 * The last entry is a real limit rather than an end value, so values above 220 fit no band and go
 * to the getSectionIndex fallback.
 */
fun getHeartRatePercentArr(): String { //获取心率范围
    return "0,40,60,100,160,220"
}

/**
 * Values above 6.7 fit no band here; the fallback returns the last band, since minValueDouble ends
 * at 4.2 for this list.
 */
fun getHeartIndexPercentArr(): String { //获取心脏指数范围
    return "0,2.5,4.2,6.7"
}

/**
 * value is a 0-based index into the nutrition grade labels, whereas getHintTarget first subtracts
 * 1 from the grade.
 */
fun getNutritionGradeStr(mContext: Context, value: Int): String {
    return mContext.getString(BodyFatDataParser().nutritionGradeSectionsArr[value])
}

/**
 * Returns four thresholds with neither a leading 0 nor an end value; a null gender counts as "1".
 */
fun getBodyFatRateArrF8(user: UserData): String {  //获取体脂率范围
    var arr = "0,0,0,0"
    val gender = user.gender ?: "1"
    val actualAge = UserInfoTool.getActualAge(user.birthday)
    LogUtils.d("性别：$gender >>> $actualAge")
    if (gender == "1") { //男
        arr = if (actualAge in 18..39) {
            "10,16,21,26"
        } else if (actualAge in 40..59) {
            "11,17,22,27"
        } else if (actualAge >= 60) {
            "13,19,24,29"
        } else {
            arr
        }
    } else if (gender == "2") { //女
        arr = if (actualAge in 18..39) {
            "20,27,34,39"
        } else if (actualAge in 40..59) {
            "21,28,35,40"
        } else if (actualAge >= 60) {
            "22,29,36,41"
        } else {
            arr
        }
    }
    return arr
}

/**
 * Returns only the lower and upper standard weights, without the weight at BMI 28.
 */
fun getF8WeightArr(user: UserData): String { //F8--获取体重参考值
    return getWeightValues(0, user).toString() + "," + getWeightValues(1, user).toString()
}

/**
 * Keeps the first, third and fourth thresholds of getBodyFatRateArrF8 behind a leading 0, so
 * 10..21 is one band for a man aged 18..39.
 */
fun getF8BodyFatRateArr(user: UserData): String { //F8--获取体脂率范围
    var arr = "0,0,0,0"
    val gender = user.gender ?: "1"
    val actualAge = UserInfoTool.getActualAge(user.birthday ?: "")
    LogUtils.d("性别：$gender >>> $actualAge")
    if (gender == "1") { //男
        arr = if (actualAge in 18..39)
            "0,10,21,26"
        else if (actualAge in 40..59)
            "0,11,22,27"
        else if (actualAge >= 60)
            "0,13,24,29"
        else
            arr
    } else if (gender == "2") { //女
        arr = if (actualAge in 18..39)
            "0,20,34,39"
        else if (actualAge in 40..59)
            "0,21,35,40"
        else if (actualAge >= 60)
            "0,22,36,41"
        else
            arr
    }
    return arr
}

/**
 * Uses the profile weight from UserData, not a measured weight. A null weight counts as 0 kg and
 * lands in the lightest band. Only the low and high bounds are returned.
 */
fun getF8BoneMassArr(user: UserData): String {
    val gender = user.gender ?: "1"
    val weight = user.weight?.let { with(UnitUtils) { (it).toBigDecimalDouble() } } ?: 0.0
    var arr = "0,0"
    if (gender == "1") {  //男
        arr = if (weight < 60)
            "2.4,2.6"
        else if (weight < 75)
            "2.8,3.0"
        else
            "3.1,3.3"
    } else if (gender == "2") { //女
        arr = if (weight < 45)
            "1.7,1.9"
        else if (weight < 60)
            "2.1,2.3"
        else
            "2.4,2.6"
    }
    return arr
}


/**
 * Builds the same four entries as CalculateUtils.getF8PdfWeightArr, but through the top-level
 * getWeightValues.
 */
fun getF8WeightArrRange(user: UserData): String { //F8--获取体重范围
    return "0," + getWeightValues(0, user) + "," + getWeightValues(1, user) + "," + getWeightValues(2, user)
}


fun getF8MusclePercentArr(user: UserData): String { //F8--获取肌肉范围
    var arr = "0,0"
    val gender = user.gender ?: "1"
    var height = (user.height ?: "0").let { if (it.isEmpty()) 0.0f else it.toFloat() }
    if (gender == "1") {  //男
        // Height is parsed as a Float and then truncated, so a decimal string such as "170.5"
        // falls in the 160..170 band. An empty height becomes 0.
        arr = if (height.toInt() < 160)
            "38.5,46.5"
        else if (height.toInt() <= 170)
            "44,52.4"
        else
            "49.4,59.4"
    } else if (gender == "2") { //女
        arr = if (height.toInt() < 150)
            "21.9,34.7"
        else if (height.toInt() <= 160)
            "32.9,37.5"
        else
            "36.5,42.5"
    }
    return arr
}

/**
 * Returns 0 below 80, 1 for 80..159 inclusive, and 2 from 160. For whole numbers this matches
 * CalculateBodyEle8Util.getFatLevelStr.
 */
fun getPdfFatLevelStr(level: Int): Int {
    return when {
        Range(80, 159).contains(level) -> { //脂肪正常
            1
        }
        (level < 80) -> { //脂肪偏低
            0
        }
        else -> { //脂肪偏高
            2
        }
    }
}


@JvmName("getPdfFatLevelStrOf")
fun Int.getPdfFatLevelStr(): Int = getPdfFatLevelStr(this)

/**
 * Has the same JVM signature clash with getPdfMuscleLevelStr(Int, Int, UserData), resolved the
 * same way.
 */
@JvmName("getPdfMuscleLevelStrOf")
fun Int.getPdfMuscleLevelStr(position: Int, user: UserData): Int = getPdfMuscleLevelStr(this, position, user)

/**
 * Returns a band number with the same limits as CalculateUtils.getMuscleLevelStr: 90..109 by
 * default, and 80..114 or 80..119 for positions 1 and 2 by gender, with a null gender counting as
 * "1". Example: level 115 at position 2 gives 1 for gender "2" and 2 for gender "1".
 */
fun getPdfMuscleLevelStr(level: Int, position: Int, user: UserData): Int {
    val gender = user.gender ?: "1"

    var max = 109
    var min = 90
    if (listOf(1, 2).contains(position)) {
        if (gender == "1") { //男
            max = 114
            min = 80
        }
        if (gender == "2") { //女
            max = 119
            min = 80
        }
    }

    return when {
        Range(min, max).contains(level) -> { //正常
            1
        }
        (level < min) -> { //偏低
            0
        }
        else -> { //偏高
            2
        }
    }
}
