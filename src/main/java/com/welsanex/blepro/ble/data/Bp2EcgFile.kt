package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32

/**
 * A BP2 ECG file: file version, file type (2), measure time (4, s), 4 reserved bytes, recording
 * time (4, s), 2 reserved bytes, result (4), hr (2), qrs (2), pvcs (2), qtc (2), 20 reserved
 * bytes, then the wave (16-bit samples) from byte 48.
 */
class Bp2EcgFile(val bytes: ByteArray) {
    val measureTime: Long = bytes.u32(2)
    val recordingTime: Int = bytes.u32(10).toInt()
    val result: Int = bytes.u32(16).toInt()
    val hr: Int = bytes.u16(20)
    val waveData: ByteArray = bytes.part(HEAD, bytes.size)

    override fun toString(): String = "Bp2EcgFile(time=$measureTime, duration=$recordingTime, hr=$hr, result=$result)"

    companion object {
        const val HEAD = 48
    }
}
