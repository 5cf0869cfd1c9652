package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * A VBeat heart-rate file: file version, 9 reserved bytes, 3-byte points (hr (2), motion), then
 * a 20-byte trailer: crc (4), recording time (4, s), 12 reserved.
 */
class VBeatHrFile(val bytes: ByteArray) {
    val hrList: List<HrPoint> = List((bytes.size - HEAD - TRAILER).coerceAtLeast(0) / 3) {
        HrPoint(bytes.u16(HEAD + it * 3), bytes.u8(HEAD + it * 3 + 2))
    }
    private val t: ByteArray = bytes.part((bytes.size - TRAILER).coerceAtLeast(0), TRAILER)
    val recordingTime: Int = t.u32(4).toInt()

    class HrPoint(val hr: Int, val motion: Int)

    companion object {
        const val HEAD = 10
        const val TRAILER = 20
    }
}
