package com.evvelor.baselib.data.temp

/**
 * 用于图表展示的体温历史数据点。
 *
 * 字段说明：
 * <ul>
 *   <li>{@link #date}: 日期字符串</li>
 *   <li>{@link #value}: 温度数值</li>
 * </ul>
 */
data class TempChartData(val date:String, val value:Float = 0f)
