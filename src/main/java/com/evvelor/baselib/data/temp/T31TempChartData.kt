package com.evvelor.baselib.data.temp

/**
 * T31 温度变化折线图展示数据实体。
 * <p>封装用于绘制T31体温趋势图所需的数据，包括温度序列、Y轴刻度、高低温阈值等。</p>
 *
 * 字段说明：
 * <ul>
 *   <li>{@link #isCelsius}:+ 温度单位标识，true 表示摄氏度（℃）；false 表示华氏度（℉）</li>
 *   <li>{@link #dataList}:+ 温度数据点列表，每个元素为 Pair<温度值, 时间戳></li>
 *   <li>{@link #yAxisValues}:+ Y轴（温度轴）刻度值数组</li>
 *   <li>{@link #highSetting}:+ 高温阈值</li>
 *   <li>{@link #lowSetting}:+ 低温阈值</li>
 *   <li>{@link #highTimes}:+ 超过 highSetting 的次数</li>
 *   <li>{@link #lowTimes}:+ 低于 lowSetting 的次数</li>
 * </ul>
 */
data class T31TempChartData(
    val isCelsius: Boolean,
    val dataList: List<Pair<Float, Long>>,// 温度数据列表
    val yAxisValues: FloatArray, // Y轴刻度值
    val highSetting: Float,  // 高温阈值
    val lowSetting: Float,   // 低温阈值
    val highTimes: Int,      // 超过高温阈值的次数
    val lowTimes: Int        // 低于低温阈值的次数
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        // yAxisValues is a FloatArray, so a data class's generated equals would compare it by
        // reference; contentEquals makes two charts with the same ticks compare equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as T31TempChartData
        if (isCelsius != other.isCelsius) return false
        if (highSetting != other.highSetting) return false
        if (lowSetting != other.lowSetting) return false
        if (highTimes != other.highTimes) return false
        if (lowTimes != other.lowTimes) return false
        if (dataList != other.dataList) return false
        if (!yAxisValues.contentEquals(other.yAxisValues)) return false
        return true
    }

    /**
     * Must stay consistent with equals: the same fields are mixed in, with the array hashed by
     * content. A new field has to be added to both methods.
     */
    override fun hashCode(): Int {
        var result = isCelsius.hashCode()
        result = 31 * result + highSetting.hashCode()
        result = 31 * result + lowSetting.hashCode()
        result = 31 * result + highTimes
        result = 31 * result + lowTimes
        result = 31 * result + dataList.hashCode()
        result = 31 * result + yAxisValues.contentHashCode()
        return result
    }
}
