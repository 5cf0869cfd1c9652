package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * An Oxy II SpO2 file, laid out like OxyIIMaxBleFile: a 10-byte head, 5-byte points (spo2,
 * pr (2), motion, reminder flags: bit 0 SpO2, bit 1 HR) and a 72-byte trailer (check sum,
 * magic, start time (4, s), record count, interval, then the summary from byte 36).
 * A file too short for head and trailer gives no points and zero summary values.
 */
class OxyIIBleFile(val fileName: String, val bytes: ByteArray) {
    val size: Int = (bytes.size - HEAD - TRAILER).coerceAtLeast(0) / 5

    val spo2List: List<Int> = List(size) { bytes.u8(HEAD + it * 5) }
    val prList: List<Int> = List(size) { bytes.u16(HEAD + it * 5 + 1) }
    val motionList: List<Int> = List(size) { bytes.u8(HEAD + it * 5 + 3) }
    val remindsSpo2: List<Boolean> = List(size) { bytes.u8(HEAD + it * 5 + 4) and 0x01 != 0 }
    val remindHrs: List<Boolean> = List(size) { bytes.u8(HEAD + it * 5 + 4) and 0x02 != 0 }

    private val t: ByteArray = bytes.part(HEAD + size * 5, TRAILER)
    val startTime: Long = t.u32(8)
    val interval: Int = t.u8(16)
    val asleepTime: Int = t.u16(38)
    val avgSpo2: Int = t.u8(40)
    val minSpo2: Int = t.u8(41)
    val dropsTimes3Percent: Int = t.u8(42)
    val dropsTimes4Percent: Int = t.u8(43)
    val durationTime90Percent: Int = t.u16(45)
    val dropsTimes90Percent: Int = t.u8(47)
    val o2Score: Int = t.u8(48)

    override fun toString(): String =
        "OxyIIBleFile(fileName=$fileName, points=$size, start=$startTime, interval=$interval, avgSpo2=$avgSpo2, minSpo2=$minSpo2)"

    companion object {
        const val HEAD = 10
        const val TRAILER = 72
    }
}
