/*
 * Decodes one real-time wave packet: an unsigned status byte, a two-byte sample count, then the
 * remaining bytes as signed 16-bit points.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toUInt
import com.welsanex.blepro.utils.bytesToSignedShort

object LpW30BleResponse {

     class RtWave(val bytes: ByteArray) {
        var status: Int = ByteUtils.byte2UInt(bytes[0])

        /**
         * The end index is exclusive, so this reads bytes 1 and 2; a packet shorter than 3 bytes
         * throws before the wave is built.
         */
        var samplingNum: Int = bytes.copyOfRange(1, 3).toUInt()

        var waveBytes = bytes.copyOfRange(3, bytes.size)
        // 波形数据从第3字节开始，每2字节一个有符号点
        var waveShorts = ShortArray(waveBytes.size/2).apply {
            for (i in indices) {
                // Point i reads bytes 2i+3 and 2i+4, so point 0 uses bytes 3 and 4; an odd
                // trailing byte is dropped by the size/2 above.
                this[i] = bytesToSignedShort(bytes[i*2+3], bytes[i*2+4])
            }
        }

        override fun toString(): String {
            return """
                RtWave : 
                samplingNum : $samplingNum
                waveShorts : ${waveShorts.size}
            """.trimIndent()
        }
    }
}
