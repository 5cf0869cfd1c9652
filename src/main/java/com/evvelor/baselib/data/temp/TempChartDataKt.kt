/*
 * Converts T31 temperature readings to and from a 5-byte form (two-byte big-endian temperature
 * times 100, then hour, minute, second), matching the layout read by
 * T31TempData.fromHexStringFormApp. It also turns their clock times into second offsets or epoch
 * milliseconds. The time helpers treat a reading as at most one midnight past its start.
 */
@file:JvmName("TempChartDataKt")

package com.evvelor.baselib.data.temp

import com.blankj.utilcode.util.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar

fun T31TempData.toByteArray(): ByteArray {
    val buffer = ByteBuffer.allocate(5).order(ByteOrder.BIG_ENDIAN)

    // 1. 转换temp为short（有符号16位整数）
    val tempScaled = (temp * 100).toInt()
    // Scaling truncates toward zero, e.g. 36.5 gives 3650; out-of-range values are clamped to the
    // Short bounds rather than wrapped.
    val tempShort = tempScaled.coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
    buffer.putShort(tempShort)

    // 2. 添加时间字段（各占1字节）
    buffer.put(hour.toByte())
    buffer.put(minute.toByte())
    buffer.put(second.toByte())

    return buffer.array()
}

fun ArrayList<T31TempData>.toByteArray(): ByteArray {
    // Each record encodes to exactly 5 bytes, so the result is 5 × size bytes, laid out in list
    // order.
    val totalSize = this.sumOf { it.toByteArray().size }
    val result = ByteArray(totalSize)

    var offset = 0
    for (data in this) {
        val bytes = data.toByteArray()
        System.arraycopy(bytes, 0, result, offset, bytes.size)
        offset += bytes.size
    }

    return result
}

/**
 * 从 ByteArray 解析出 MutableList<T31TempData>
 * 字节数组长度应为 5 的倍数，否则仅记录错误日志
 * @return 解析出的 T31TempData 列表
 */
 fun ByteArray.toT31TempList(): MutableList<T31TempData> {
    LogUtils.d("t31 数据字节数：" + this.size.toString())
    val result = mutableListOf<T31TempData>()
    // 检查长度是否为 5 的倍数
    if (this.size % 5 != 0) {
        LogUtils.e("ByteArray length must be a multiple of 5")
    }
    // 按 5 字节为一组解析
    for (i in 0 until size / 5 * 5 step 5) {
        // The length must be a multiple of 5. The log above does not stop the loop, and a shorter
        // final group is skipped.
        val chunk = copyOfRange(i, i + 5)
        result.add(T31TempData.fromHexStringFormApp(chunk))
    }
    return result
}

fun T31TempData.betweenWithStartTime(start: T31TempData): Int {
    // 1. 转换为当天从 00:00:00 开始的总秒数
    val t1InSeconds = hour * 3600 + minute * 60 + second
    val t2InSeconds = start.hour * 3600 + start.minute * 60 + start.second

    // 2. 计算差值（考虑跨天）
    return if (t1InSeconds < t2InSeconds) {
        // 跨天：start 在前一天，当前时间在下一天
        val secondsUntilMidnightForStart = 86400 - t2InSeconds // 从 start 到午夜 00:00:00 的秒数
        // Example: start 23:59:50 (86390 s), this 00:00:10 (10 s) gives 86400 − 86390 + 10 = 20
        // seconds; equal times give 0.
        secondsUntilMidnightForStart + t1InSeconds
    } else {
        // 同一天
        t1InSeconds - t2InSeconds
    }
}

// 以当天日期计算时间戳
fun T31TempData.toTimestampLegacy(): Long {
    // Uses today's date in the default time zone, and keeps the current millisecond, unlike the
    // overload below.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    return calendar.timeInMillis
}


// 这里如果知道时间段，可以大致知道跨了那天
fun T31TempData.toTimestampLegacy(startTime: Long): Long {
    // Only hours are compared: start 22:30 and reading 01:15 move to the next day, but a reading
    // at 22:10 stays on the start day.
    val startCalendar = Calendar.getInstance()
    startCalendar.timeInMillis = startTime

    // 检查当前时间点是否在起始时间点之后
    val currentHour = hour

    // 如果当前小时小于起始小时，说明已经跨天了
    if (currentHour < startCalendar.get(Calendar.HOUR_OF_DAY)) {
        // 时间已跨天，需要加1天
        startCalendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    // 设置时分秒
    startCalendar.set(Calendar.HOUR_OF_DAY, hour)
    startCalendar.set(Calendar.MINUTE, minute)
    startCalendar.set(Calendar.SECOND, second)
    startCalendar.set(Calendar.MILLISECOND, 0) // 毫秒设为0，确保精度到秒

    return startCalendar.timeInMillis
}
