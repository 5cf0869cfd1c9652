package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.s16
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/** ER1 / VBeat replies (the common 0xA5 frame; these classes take the payload). */
class Er1BleResponse {

    /** hr (2), system flags, battery, recording time (4, s), current status, 10 reserved bytes. */
    class RtParam(val bytes: ByteArray) {
        val hr: Int = bytes.u16(0)
        val sysFlag: Int = bytes.u8(2)
        val battery: Int = bytes.u8(3)
        val recordTime: Int = bytes.u32(4).toInt()
        val curStatus: Int = bytes.u8(8)

        companion object {
            const val SIZE = 20
        }
    }

    /** A 2-byte sample count, then the wave bytes (16-bit samples). */
    class RtWave(val allBytes: ByteArray) {
        val len: Int = allBytes.u16(0)
        val bytes: ByteArray = allBytes.part(2, len * 2)
        /** The samples in mV. */
        val wFs: FloatArray = FloatArray(bytes.size / 2) { bytes.s16(it * 2) * MV_PER_COUNT }

        companion object {
            const val MV_PER_COUNT = 0.002467f
        }
    }

    class RtData(val bytes: ByteArray) {
        val param: RtParam = RtParam(bytes.part(0, RtParam.SIZE))
        val wave: RtWave = RtWave(bytes.part(RtParam.SIZE, bytes.size))
    }

    /** A file read from the device; name and fileName are the same text. */
    class Er1File(val fileName: String, val content: ByteArray) {
        val name: String get() = fileName
    }
}
