package com.evvelor.baselib.utils

/**
 * Decodes the compressed ECG stream of the ER2 family one byte at a time. A byte is the signed
 * difference to the previous sample, except the escape byte 0x80, after which the next two bytes
 * (little-endian) hold the full sample. While such a sample is incomplete the decoder answers
 * Short.MIN_VALUE, which means "no sample".
 */
class Er2DataConvert {

    private var last = 0
    private var state = 0
    private var low = 0

    fun unCompressAlgECG(data: Byte): Short {
        return when (state) {
            1 -> {
                low = data.toInt() and 0xFF
                state = 2
                Short.MIN_VALUE
            }
            2 -> {
                last = ((data.toInt() shl 8) or low).toShort().toInt()
                state = 0
                last.toShort()
            }
            else -> {
                if (data == ESCAPE) {
                    state = 1
                    Short.MIN_VALUE
                } else {
                    last = (last + data).coerceIn(Short.MIN_VALUE + 1, Short.MAX_VALUE.toInt())
                    last.toShort()
                }
            }
        }
    }

    companion object {
        private const val ESCAPE: Byte = -128
    }
}
