package com.evvelor.baselib.data.sleep

/**
 * 睡眠图表数据实体。
 * <p>用于表示某一日的睡眠总时长、深睡时长及睡眠评分。</p>
 *
 * 字段说明：
 * <ul>
 *   <li>{@link #date}:+ 日期标识，标识该条数据所属日期</li>
 *   <li>{@link #totalSleep}:+ 总睡眠时长，默认值为 0</li>
 *   <li>{@link #score}:+ 睡眠评分，默认值为 0</li>
 *   <li>{@link #deepSleep}:+ 深睡时长，默认值为 0</li>
 * </ul>
 */
data class SleepChartData(val date: String, val totalSleep: Int = 0, val score: Int = 0, val deepSleep: Int = 0)
