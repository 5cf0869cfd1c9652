package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/**
 * Oxy II replies (the common 0xA5 frame of LpBleCmd; these classes take the payload).
 */
class OxyIIBleResponse {

    /**
     * Real-time parameters: spo2, pr (2), pi (x10), motion, sensor state, battery state, battery
     * percent, invalid/spo2/hr/vector reminder states, then the sleep state: quiet level, sleep
     * state, wake count, start time (4, s), total/awake/light/deep duration (2 each, min).
     */
    class RtParam(val bytes: ByteArray) {
        val spo2: Int = bytes.u8(0)
        val pr: Int = bytes.u16(1)
        val pi: Float = bytes.u8(3) / 10f
        val motion: Int = bytes.u8(4)
        val sensorState: Int = bytes.u8(5)
        val batteryState: Int = bytes.u8(6)
        val batteryPercent: Int = bytes.u8(7)
        val invalidIvState: Int = bytes.u8(8)
        val vectorIvState: Int = bytes.u8(11)
        val quiet: Int = bytes.u8(12)
        val sleepState: Int = bytes.u8(13)
        val wakeCount: Int = bytes.u8(14)
        val startTimestamp: Int = bytes.u32(15).toInt()
        val totalDuration: Int = bytes.u16(19)
        val awakeDuration: Int = bytes.u16(21)
        val lightDuration: Int = bytes.u16(23)
        val deepDuration: Int = bytes.u16(25)

        companion object {
            const val SIZE = 27
        }
    }

    /** Real-time wave: a 2-byte length, then one byte per sample. */
    class RtWave(val bytes: ByteArray) {
        val len: Int = minOf(bytes.u16(0), (bytes.size - 2).coerceAtLeast(0))
        val waveInt: IntArray = IntArray(len) { bytes.u8(2 + it) }
    }

    class RtData(val bytes: ByteArray) {
        val param: RtParam = RtParam(bytes.part(0, RtParam.SIZE))
        val wave: RtWave = RtWave(bytes.part(RtParam.SIZE, bytes.size))
    }

    /** A file list: the file type, a count, then 16-byte names. */
    class FileList(val bytes: ByteArray) {
        val type: Int = bytes.u8(0)
        val fileNames: List<String> =
            List(minOf(bytes.u8(1), (bytes.size - 2).coerceAtLeast(0) / 16)) { bytes.text(2 + it * 16, 16) }
    }

    /** A file read from the device. */
    class BleFile(val fileType: Int, val fileName: String, val content: ByteArray)
}
