package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * A Sleep Sock Pro (BBSM S3) file: the Oxy II layout (see OxyIIBleFile) with 7-byte points
 * (spo2, pr (2), motion, reminder flags, quiet level, sleep state) and, after the 72-byte
 * trailer, a 20-byte sleep block: start and end timestamps (4 each, s), total, awake, light and
 * deep durations (2 each, min), wake count, 3 reserved bytes. The trailer time is year (2),
 * month, day, hour, minute, second from byte 24.
 */
class OxyBBSMS3BleFile(val fileName: String, val bytes: ByteArray) {
    val size: Int = (bytes.size - HEAD - TRAILER - SLEEP).coerceAtLeast(0) / 7

    val spo2List: List<Int> = List(size) { bytes.u8(HEAD + it * 7) }
    val prList: List<Int> = List(size) { bytes.u16(HEAD + it * 7 + 1) }
    val remindsSpo2: List<Boolean> = List(size) { bytes.u8(HEAD + it * 7 + 4) and 0x01 != 0 }
    val remindHrs: List<Boolean> = List(size) { bytes.u8(HEAD + it * 7 + 4) and 0x02 != 0 }
    val quietList: List<Int> = List(size) { bytes.u8(HEAD + it * 7 + 5) }
    val sleepStatusList: List<Int> = List(size) { bytes.u8(HEAD + it * 7 + 6) }

    private val t: ByteArray = bytes.part(HEAD + size * 7, TRAILER)
    val year: Int = t.u16(24)
    val month: Int = t.u8(26)
    val day: Int = t.u8(27)
    val hour: Int = t.u8(28)
    val minute: Int = t.u8(29)
    val second: Int = t.u8(30)
    val recordingTime: Int = t.u16(36)
    val avgSpo2: Int = t.u8(40)
    val minSpo2: Int = t.u8(41)
    val dropsTimes3Percent: Int = t.u8(42)
    val dropsTimes4Percent: Int = t.u8(43)
    val durationTime90Percent: Int = t.u16(45)
    val dropsTimes90Percent: Int = t.u8(47)
    val o2Score: Int = t.u8(48)
    val avgHr: Int = t.u16(53)

    private val s: ByteArray = bytes.part(HEAD + size * 7 + TRAILER, SLEEP)
    val startTimestamp: Int = s.u32(0).toInt()
    val endTimestamp: Int = s.u32(4).toInt()
    val totalDuration: Int = s.u16(8)
    val awakeDuration: Int = s.u16(10)
    val lightDuration: Int = s.u16(12)
    val deepDuration: Int = s.u16(14)
    val wakeCount: Int = s.u8(16)

    override fun toString(): String =
        "OxyBBSMS3BleFile(fileName=$fileName, points=$size, sleep=$startTimestamp..$endTimestamp, total=$totalDuration, " +
            "awake=$awakeDuration, light=$lightDuration, deep=$deepDuration, wake=$wakeCount)"

    companion object {
        const val HEAD = 10
        const val TRAILER = 72
        const val SLEEP = 20
    }
}
