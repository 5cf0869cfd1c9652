/*
 * Packs an Int into two little-endian bytes whose high byte keeps 7 bits, and reads it back (7200
 * = 0x1C20 → 0x20, 0x1C).
 */
package com.evvelor.bpw

fun Int.int2ByteArray(): ByteArray {
    val byteArray = byteArrayOf((this and 0xff).toByte())
    val byteArrayAdd = (this shr 8 and 0x7f).toByte()
    return byteArray.plus(byteArrayAdd)
}

fun toSignedShort(byte1: Byte, byte2: Byte): Int {
    val data = (byte1.toInt() and 0xff) + ((byte2.toInt() and 0x7f) shl 8)
    return data
}
