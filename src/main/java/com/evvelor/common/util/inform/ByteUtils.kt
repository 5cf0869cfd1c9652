/*
 * Converts between byte arrays and integers in little-endian order, where index 0 is the least
 * significant byte, and formats bytes as uppercase hex. The helpers sit in the companion object,
 * so they are called statically and share no state. The readers mask each byte with 0xFF so that
 * negative Kotlin bytes count as 0..255, and intArray2ByteArray builds on int2Bytes.
 */
package com.evvelor.common.util.inform

import java.util.Locale

class ByteUtils {


    companion object {


        /**
         * Folds the bytes into an Int, so [0x34, 0x12] gives 0x1234 (4660) and empty input gives
         * 0. A fourth byte of 0x80 or more makes the result negative.
         */
        fun toUInt(bytes: ByteArray): Int {
            var n = 0
            for (i in bytes.indices) {
                n = n or (bytes[i].toInt() and 255 shl i * 8)
            }
            return n
        }

        fun toInt(bytes: ByteArray): Int {
            var value = 0
            for (i in bytes.indices) {
                value = value or (bytes[i].toInt() and 0xFF shl (i * 8))
            }
            return value
        }

        /** One byte read unsigned, 0..255. */
        @JvmName("toIntOfByte")
        fun toInt(b: Byte): Int = b.toInt() and 0xFF

        /**
         * Pads each byte to two digits, so [0x0A, 0xFF] gives "0AFF".
         */
        fun byte2hex(b: ByteArray): String {
            var hs = ""
            var stmp: String
            for (i in b.indices) {
                stmp = Integer.toHexString(b[i].toInt() and 0XFF)
                hs = if (stmp.length == 1) hs + "0" + stmp else hs + stmp
            }
            return hs.uppercase(Locale.getDefault())
        }

        /**
         * Keeps only the low 16 bits, so 70000 (0x11170) gives [0x70, 0x11].
         */
        fun int2Bytes(i: Int): ByteArray {
            return byteArrayOf(
                (i and 0xff).toByte(),
                (i shr 8 and 0xff).toByte()
            )
        }

        fun int4Bytes(i: Long): ByteArray {
            return byteArrayOf(
                (i and 0xff).toByte(),
                (i shr 8 and 0xff).toByte(),
                (i shr 16 and 0xff).toByte(),
                (i shr 24 and 0xff).toByte()
            )
        }

        /**
         * Writes two bytes per element in input order, so the output is twice as long as the
         * input.
         */
        fun intArray2ByteArray(s: IntArray): ByteArray {
            val combinedList = mutableListOf<Byte>()
            for (number in s) {
                val bytes = int2Bytes(number).toList()
                combinedList.addAll(bytes)
            }
            return combinedList.toByteArray()
        }

        /**
         * Byte Unsigned extention to Int
         */
        fun Byte.toInt(): Int {
            return java.lang.Byte.toUnsignedInt(this)
        }

        /**
         * b1 is the low byte, so the result is in 0..65535 and (0xFF, 0xFF) gives 65535.
         */
        fun toSignedInt(b1: Byte, b2: Byte): Int {
            val a = b1.toInt() and 0xFF
            val b = b2.toInt() and 0xFF
            return a + (b shl 8)
        }

        /**
         * The same sum narrowed to Short, so (0xFF, 0xFF) gives -1.
         */
        fun toSignedShort(b1: Byte, b2: Byte): Short {
            val a = b1.toInt() and 0xFF
            val b = b2.toInt() and 0xFF
            return (a + (b shl 8)).toShort()
        }
    }
}
