package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/**
 * An O2 ring / wrist SpO2 file: a 40-byte head (file version, year (2), month, day, hour,
 * minute, second, file size (4), recording time (2, s), asleep time (2, s), then the summary) followed by 5-byte
 * points (see EachData).
 */
class OxyBleFile(val bytes: ByteArray) {
    /** Start of the record in seconds since the epoch (local time). */
    val startTime: Long = java.util.Calendar.getInstance().run {
        clear()
        set(bytes.u16(1), bytes.u8(3) - 1, bytes.u8(4), bytes.u8(5), bytes.u8(6), bytes.u8(7))
        timeInMillis / 1000
    }
    val recordingTime: Int = bytes.u16(12)
    val asleepTime: Int = bytes.u16(14)
    val avgSpo2: Int = bytes.u8(18)
    val minSpo2: Int = bytes.u8(19)
    val dropsTimes3Percent: Int = bytes.u8(20)
    val dropsTimes4Percent: Int = bytes.u8(21)
    val durationTime90Percent: Int = bytes.u16(23)
    val dropsTimes90Percent: Int = bytes.u8(25)
    val o2Score: Int = bytes.u8(26)

    val data: List<EachData> = List((bytes.size - HEAD).coerceAtLeast(0) / 5) {
        EachData(bytes.copyOfRange(HEAD + it * 5, HEAD + it * 5 + 5))
    }

    /** One point: spo2, pr (2), reminder flags, vector (motion). */
    class EachData(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val vector: Int = bytes.u8(4)
    }

    companion object {
        const val HEAD = 40
    }
}
