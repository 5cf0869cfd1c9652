package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * An ER3 wave file's head (10 bytes: file version, lead type, sample rate (2), 6 reserved) and
 * trailer (20 bytes: crc (4), recording time (4, s), 12 reserved), parsed separately.
 */
class Er3WaveFile {
    var leadType: Int = 0
    var recordingTime: Int = 0

    fun parseHeadData(bytes: ByteArray) {
        leadType = bytes.u8(1)
    }

    fun parseEndData(bytes: ByteArray) {
        recordingTime = bytes.u32(4).toInt()
    }
}
