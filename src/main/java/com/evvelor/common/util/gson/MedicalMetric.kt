/*
 * Holds five scaled integer statistics in which -1 marks a missing value. The factories multiply
 * raw readings by a MedicalMetricScale factor and keep them only when they are in range. The
 * nullable getters divide by the same factor, so both sides must be given the same scale.
 */
package com.evvelor.common.util.gson

import android.os.Parcelable
import com.blankj.utilcode.util.LogUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalMetric(
    val min: Int = -1,
    val max: Int = -1,
    val mean: Int = -1,
    val middle: Int = -1,
    // 95%值
    val percent_95: Int = -1
) : Parcelable {

    companion object {
        // 工厂方法：从浮点数数组创建 MedicalMetric（顺序：min, max, mean, middle, percent95）
        fun fromFloatArray(values: FloatArray, scale: MedicalMetricScale): MedicalMetric {
            require(values.size == 5) { "必须提供 5 个值" }

            // Each value is multiplied, then truncated toward zero. With LEAK (factor 10), 12.34
            // becomes 123.4 and is stored as 123.
            return values.map {
                (it * scale.scale).toInt()
            }.run {
                for (it in this) {
                    // One out-of-range value discards all five: LEAK 130.0 scales to 1300, which
                    // is above 1200, so every field becomes -1. Every scale minimum is at least 0,
                    // so an accepted value is never -1.
                    if (it < scale.min || it > scale.max) {
                        LogUtils.e("放大后值超阈值 $this")
                        return MedicalMetric(-1, -1, -1, -1, -1)

                    }
                }
                MedicalMetric(this[0], this[1], this[2], this[3], this[4])
            }


        }

        /**
         * Works like fromFloatArray but takes integers and does not log a rejection.
         */
        fun fromFloatInt(values: IntArray, scale: MedicalMetricScale): MedicalMetric {
            require(values.size == 5) { "必须提供 5 个值" }

            return values.map {
                (it * scale.scale).toInt()
            }.run {
                for (it in this) {
                    if (it < scale.min || it > scale.max) {
                        return MedicalMetric(-1, -1, -1, -1, -1)

                    }
                }
                MedicalMetric(this[0], this[1], this[2], this[3], this[4])
            }


        }


    }
}

// 扩展函数
fun MedicalMetric.toGson(): String = GsonUtil.bean2String(this) ?: ""


/**
 * A null receiver or a -1 field gives -1f; otherwise the stored integer is divided by the factor,
 * so a LEAK value of 123 reads back as 12.3.
 */
fun MedicalMetric?.getMinRealValue(scale: MedicalMetricScale): Float {
    return if (this != null && min != -1) min.toFloat() / scale.scale else -1f
}

fun MedicalMetric?.getMaxRealValue(scale: MedicalMetricScale): Float {
    return if (this != null && max != -1) max.toFloat() / scale.scale else -1f
}

fun MedicalMetric?.getMeanRealValue(scale: MedicalMetricScale): Float {
    return if (this != null && mean != -1) mean.toFloat() / scale.scale else -1f
}

fun MedicalMetric?.getMiddleRealValue(scale: MedicalMetricScale): Float {
    return if (this != null && middle != -1) middle.toFloat() / scale.scale else -1f
}

fun MedicalMetric?.getP95RealValue(scale: MedicalMetricScale): Float {
    return if (this != null && percent_95 != -1) percent_95.toFloat() / scale.scale else -1f
}
