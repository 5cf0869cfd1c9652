package com.evvelor.bp.utils

class ByteUtils {

    companion object {
        /**
         * Little-endian, two's complement: 0x34, 0x12 gives 4660 and 0xFF, 0xFF gives -1.
         */
        fun toSignedShort(b1: Byte, b2: Byte): Short {
            return ((b1.toInt() and 0xff) or ((b2.toInt() and 0xff) shl 8)).toShort()
        }

        /**
         * Waveform bytes as little-endian signed 16-bit samples; an odd trailing byte is ignored.
         */
        fun bytes2ints(bytes: ByteArray): IntArray {
            return IntArray(bytes.size / 2) { toSignedShort(bytes[it * 2], bytes[it * 2 + 1]).toInt() }
        }

        /**
         * ECG waveform bytes as millivolts: little-endian signed 16-bit samples times 0.00309 mV. The value 0x7FFF
         * marks an invalid point and gives 0.
         */
        fun bytes2mvs(bytes: ByteArray): FloatArray {
            return FloatArray(bytes.size / 2) {
                val b0 = bytes[it * 2]
                val b1 = bytes[it * 2 + 1]
                if (b0 == 0xff.toByte() && b1 == 0x7f.toByte()) {
                    0f
                } else {
                    (toSignedShort(b0, b1) * 0.00309).toFloat()
                }
            }
        }
    }
}
