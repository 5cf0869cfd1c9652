package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * PF-10AW-1 finger oximeter replies (the common 0xA5 frame; these classes take the payload).
 */
class Pf10Aw1BleResponse {

    /** Real-time parameters: spo2, pr (2), pi (x10), probe state, battery level. */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Float = bytes.u8(3) / 10f
        val probeOff: Boolean = bytes.u8(4) == 1
        val batLevel: Int = bytes.u8(5)
    }

    /** Real-time wave: one byte per sample. */
    class RtWave(val bytes: ByteArray) {
        val waveIntData: IntArray = IntArray(bytes.size) { bytes.u8(it) }
    }

    /** Measure mode and step. */
    class WorkingStatus(val bytes: ByteArray) {
        val mode: Int = bytes.u8(0)
        val step: Int = bytes.u8(1)

        override fun toString(): String = "WorkingStatus(mode=$mode, step=$step)"
    }

    /** The file list: a count, then 16-byte names. */
    class FileList(val bytes: ByteArray) {
        val fileNames: List<String> =
            List(minOf(bytes.u8(0), (bytes.size - 1).coerceAtLeast(0) / 16)) { bytes.text(1 + it * 16, 16) }
    }

    /**
     * A SpO2 file: file version, a reserved byte, start time (4, s), sample interval (2, s),
     * then 3 bytes per sample: spo2, pr (2).
     */
    class BleFile(val fileName: String, val bytes: ByteArray) {
        val startTime: Long = bytes.u32(2)
        val interval: Int = bytes.u16(6)
        val size: Int = (bytes.size - HEAD_SIZE).coerceAtLeast(0) / 3
        val spo2List: List<Int> = List(size) { bytes.u8(HEAD_SIZE + it * 3) }
        val prList: List<Int> = List(size) { bytes.u16(HEAD_SIZE + it * 3 + 1) }

        companion object {
            const val HEAD_SIZE = 10
        }
    }
}
