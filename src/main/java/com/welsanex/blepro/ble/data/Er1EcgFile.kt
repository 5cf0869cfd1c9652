package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u32

/**
 * An ER1 / DuoEK ECG file: file version, 9 reserved bytes, the wave bytes (compressed samples
 * as sent by the device), then a 20-byte trailer: crc (4), recording time (4, s), 12 reserved.
 */
class Er1EcgFile(val bytes: ByteArray) {
    val waveData: ByteArray = bytes.part(HEAD, (bytes.size - HEAD - TRAILER).coerceAtLeast(0))
    private val t: ByteArray = bytes.part((bytes.size - TRAILER).coerceAtLeast(0), TRAILER)
    val recordingTime: Int = t.u32(4).toInt()

    companion object {
        const val HEAD = 10
        const val TRAILER = 20
    }
}
