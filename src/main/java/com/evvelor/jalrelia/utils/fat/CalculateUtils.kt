package com.evvelor.jalrelia.utils.fat

import android.content.Context
import android.util.Range

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.UnitUtils.toBigDecimalDouble
import com.evvelor.common.R
import com.jalrelia.db.room.UserData

object CalculateUtils {
    @JvmStatic
    fun getWeightValues(user: UserData, isType: Int): Double {
        var weight = 0.0
        val sectionArray = arrayOf(18.5, 24.0, 28.0)

        // Height is stored in cm. A null height yields 0.0 for every type.
        val height = user.height?.run {
            toBigDecimalDouble() / 100
        } ?: 0.0

        var renturnValue =
            when (isType) {
                0 -> {
                    // Each result is a section value times height in metres squared. 170 cm gives
                    // 18.5 x 1.7 x 1.7 = 53.465 before retainTheDecimal.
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


    fun getFatLevelStr(mContext: Context, level: Int, max: Int, min: Int) =
        mContext.getString(
            when {
                // android.util.Range is inclusive at both ends, so a level equal to min or max
                // counts as standard. A min above max throws IllegalArgumentException.
                Range<Int>(min, max).contains(level) -> R.string.standard
                level < min -> R.string.low
                else -> R.string.high
            }
        )

    /**
     *肌肉标准级别
     */
    fun getMuscleLevelStr(mContext: Context, level: Int, position: Int, gender: Int): String {
        var levelHigh = 109
        var levelLow = 90
        // Positions 1 and 2 use 80-114 for gender 1 and 80-119 for gender 2. Every other case uses
        // 90-109.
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
                Range<Int>(90, 110).contains(value) -> R.string.normal
                value < 90 -> R.string.Thin
                else -> R.string.wl_fat_obesity_level_high
        })



    fun getObesityLevelIndex(value: Int) =
        when {
            // Uses the same inclusive 90-110 band as getObesityLevelStr, mapping thin, normal and
            // high to 0, 1 and 2.
            Range<Int>(90, 110).contains(value) -> 1
            value < 90 -> 0
            else -> 2
        }


    /**
     * value indexes the array directly, so it must lie within the array's bounds.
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
        // Entries are ascending boundaries parsed as Double. n entries give intervals 0 to n-2,
        // and the first matching interval wins.
        var minValueDouble = 0.0
        for (i in 1 until sectionDoubles.size) {
            if (minValueDouble < sectionDoubles[i - 1].toDouble()) {
                minValueDouble = sectionDoubles[i].toDouble()
            }
            val geMin = value > sectionDoubles[i - 1].toDouble()
            val geMin1 = value >= sectionDoubles[i - 1].toDouble()
            val loMax: Boolean =
                value < sectionDoubles[i].toDouble()
            val loMax1: Boolean =
                value <= sectionDoubles[i].toDouble()


            // With both flags false, a value equal to an inner boundary matches no interval and
            // falls through to the fallback below.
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
        // A value that matched no interval returns the last index when it is at or above
        // minValueDouble, otherwise 0. Fewer than two entries always give 0.
        if (value >= minValueDouble && sectionDoubles.size > 1) {
            return (sectionDoubles.size - 2)
        }
        return 0
    }


    /**
     * Produces "0" followed by the type 0, 1 and 2 weights, comma-separated.
     */
    fun getF8PdfWeightArr(user: UserData) = "0" +
            "," + getWeightValues(user, 0) +
            "," + getWeightValues(user, 1) +
            "," + getWeightValues(user, 2)
}
