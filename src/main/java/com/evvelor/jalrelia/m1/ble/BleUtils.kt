/*
 * Holds static byte helpers for the BLE parsers: unsigned and multi-byte conversion, hex text, an
 * 8-bit additive checksum and whitespace trimming.
 */
package com.evvelor.jalrelia.m1.ble

class BleUtils {

    companion object {
        // Strips characters <= ' ' from both ends
        fun trimStr(s: String): String {
            // Advances startIndex past leading chars, then switches to walking endIndex back; an
            // empty or all-blank string returns "".
            var startIndex = 0
            var endIndex = s.length - 1
            var startFlag = false
            while (startIndex <= endIndex) {
                val index = if (!startFlag) startIndex else endIndex
                val match = s[index] <= ' '
                if (!startFlag) {
                    if (!match) {
                        startFlag = true
                    } else {
                        startIndex += 1
                    }
                } else {
                    if (!match) {
                        break
                    } else {
                        endIndex -= 1
                    }
                }
            }
            return s.subSequence(startIndex, endIndex + 1).toString()
        }

        fun toUInt(bytes: ByteArray): Int {
            var value = 0
            for (i in bytes.indices) {
                // Little-endian: byte i shifts by 8*i, so [0x34, 0x12] gives 0x1234.
                value = value or ((bytes[i].toInt() and 0xff) shl (i * 8))
            }
            return value
        }


        fun ByteArray.toHex(): String {
            return joinToString("") {
                // Two uppercase hex digits per byte, e.g. [0x0A, 0xFF] gives "0AFF".
                String.format(
                    "%02X", it.toInt() and 0xff
                )
            }
        }

        /** toHex() with the bytes given as the argument. */
        @JvmName("toHexOf")
        fun toHex(bytes: ByteArray): String = bytes.toHex()

        fun checkCrc(buf: ByteArray?): Byte {
            var crc = 0
            if (buf == null || buf.isEmpty()) {
                return 0
            } else {
                for (b in buf) {
                    // Sums signed bytes; toByte keeps the low 8 bits, e.g. 0x80 + 0x81 = -255
                    // becomes 1.
                    crc += b.toInt()
                }
                return crc.toByte()
            }
        }

        fun Byte.byte2UInt(): Int {
            return (0xff and this.toInt())
        }

        fun Byte.bytes2UIntBig(b1: Byte): Int {
            // The receiver is the high byte: 0x01 and 0x2C give 300.
            return (0xff and this.toInt()) shl 8 or (0xff and b1.toInt())
        }

        /**
         * Adding this to bytes2UIntBig2 of the low byte equals bytes2UIntBig.
         */
        fun bytes2UIntBig1(b1: Byte): Int {
            return (0xff and b1.toInt()) shl 8
        }

        fun bytes2UIntBig2(b1: Byte): Int {
            return 0xff and b1.toInt()
        }
    }
}
