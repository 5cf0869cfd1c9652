@file:JvmName("ByteArrayKt")

package com.evvelor.r1adapterlib

/**
 * Each byte as two uppercase hex digits, separated by spaces, e.g. [0x0A, -1] gives "0A FF".
 */
fun toHex(bytes: ByteArray): String =
    bytes.joinToString(separator = " ") { String.format("%02X", it.toInt() and 0xFF) }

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

/**
 * Unsigned little-endian value: byte i is shifted by 8*i, so [0x01, 0x02] gives 513.
 */
fun toUInt(bytes: ByteArray): Int =
    bytes.foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xFF) shl (8 * i)) }

@JvmName("toUIntOf")
fun ByteArray.toUInt(): Int = toUInt(this)
