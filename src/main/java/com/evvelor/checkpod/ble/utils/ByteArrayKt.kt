/*
 * Byte array helpers for hex text, concatenation and little-endian integer decoding.
 */
package com.evvelor.checkpod.ble.utils

fun ByteArray.toHex(): String {
    // Each byte is masked to 0..255 and written as two uppercase digits, so 0xAB, 0x01 gives
    // "AB01".
    return joinToString(separator = "") { String.format("%02X", it.toInt() and 0xFF) }
}

fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

/**
 *
 * 添加ByteArray
 *
 * @param ori 原始ByteArray
 * @param add 添加的ByteArray
 * @return 新的ByteArray
 */
fun add(ori: ByteArray?, add: ByteArray): ByteArray {
    // A null ori returns the add array itself rather than a new one.
    if (ori == null) {
        return add
    }
    val newArray = ByteArray(ori.size + add.size)
    for (i in ori.indices) newArray[i] = ori[i]
    for (i in add.indices) newArray[i + ori.size] = add[i]
    return newArray
}

/**
 *
 * 取UInt值
 *
 * @return UInt
 */
fun ByteArray.toUInt(): Int {
    var value = 0
    for (i in indices) {
        // Little-endian: byte i is shifted left by 8*i, so [0x10, 0x02] gives 0x0210 = 528.
        value = value or (0xFF and this[i].toUByte().toInt() shl 8 * i)
    }
    return value
}

/**
 *
 * 取Int值
 *
 * @return Int
 */
fun ByteArray.toInt(): Int {
    var value = 0
    for (i in indices) {
        // The 0xFF mask makes this give the same result as toUInt.
        value = value or (0xFF and this[i].toInt() shl 8 * i)
    }
    return value
}

/**
 *
 * 字节转字符
 *
 * @return String
 */
fun ByteArray.toString(): String {
    var s = ""
    for (b in this) {
        s += b.toChar()
    }
    return s
}
