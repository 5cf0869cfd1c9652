/*
 * Decodes little-endian bytes into non-negative integers: byte i is masked to 0..255 and shifted
 * left 8*i bits, so the first byte is least significant.
 */
package com.evvelor.baselib.realm.bleUtils

class ByteUtils {

    companion object{
        fun toUInt(bytes: ByteArray): Int {
            var result = 0
            for (i in 0 until bytes.size) {
                // Infix shl binds looser than multiplication, so the shift is 8*i bits.
                result = result or (toInt(bytes[i]) shl 8 * i)
            }
            return result
        }

        fun toInt(bytes: ByteArray): Int {
            var result = 0
            for (i in 0 until bytes.size) {
                result = result or ((bytes[i].toInt() and 0xFF) shl 8 * i)
            }
            return result
        }

        fun toInt(b1: Byte): Int {
            return b1.toInt() and 0xff
        }

        /**
         * For example, 0x34 and 0x12 give 0x1234 = 4660, and any input gives 0..65535.
         */
        fun toSignedInt(b1: Byte, b2: Byte): Int {
            return (b1.toInt() and 0xff) + ((b2.toInt() and 0xff) shl 8)
        }

        fun toSignedShort(b1: Byte, b2: Byte): Short {
            // Bytes 0xFF and 0xFF give 65535, which becomes -1 after toShort.
            return (toSignedInt(b1, b2) and 0xffff).toShort()
        }
    }

}
