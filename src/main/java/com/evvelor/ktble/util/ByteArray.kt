@file:JvmName("ByteArrayKt")

package com.evvelor.ktble.util

/**
 * Each byte becomes two uppercase hex digits with no separator, e.g. [0x0A, -1] gives "0AFF".
 */
fun ByteArray.toHex(): String {
    return this.joinToString(separator = "") { String.format("%02X", (it.toInt() and 0xFF)) }
}

@JvmName("toHexOf")
fun toHex(bytes: ByteArray): String = bytes.toHex()

/**
 * Hex digits separated by spaces, e.g. [0x0A, -1] gives "0A FF".
 */
fun bytesToHex(bytes: ByteArray?): String {
    if (bytes == null) return ""
    return bytes.joinToString(separator = " ") { String.format("%02X", (it.toInt() and 0xFF)) }
}

/**
 * One byte as two uppercase hex digits, e.g. -79 gives "B1".
 */
fun Byte.getHexUppercase(): String = String.format("%02X", (this.toInt() and 0xFF))

/**
 * Joins ori and add into a new array. A null ori returns add itself.
 */
fun add(ori: ByteArray?, add: ByteArray): ByteArray {
    if (ori == null) return add
    val re = ByteArray(ori.size + add.size)
    System.arraycopy(ori, 0, re, 0, ori.size)
    System.arraycopy(add, 0, re, ori.size, add.size)
    return re
}

@JvmName("addTo")
fun ByteArray?.add(other: ByteArray): ByteArray = add(this, other)

/**
 * Unsigned little-endian value: byte i is shifted by 8*i, so [0x01, 0x02] gives 0x0201 = 513.
 */
fun ByteArray.toUInt(): Int {
    return this.foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xFF) shl (8 * i)) }
}

/**
 * Each byte read as one character; trailing zero bytes become '\u0000' characters.
 */
fun toString(bytes: ByteArray): String {
    val sb = StringBuilder()
    for (b in bytes) {
        sb.append((b.toInt() and 0xFF).toChar())
    }
    return sb.toString()
}

/**
 * Characters up to the first zero byte, so a zero-padded field gives just its text.
 */
fun toCharStr(bytes: ByteArray): String {
    val sb = StringBuilder()
    for (b in bytes) {
        if (b.toInt() == 0) break
        sb.append((b.toInt() and 0xFF).toChar())
    }
    return sb.toString()
}
