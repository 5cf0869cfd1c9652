/*
 * Turns raw bytes into unsigned ints: one byte as 0–255, two bytes little-endian.
 */
package com.evvelor.bp.utils

fun toShort(b1: Byte): Int {
    return b1.toInt() and 0xff
}

fun toSignedShort(b1: Byte, b2: Byte): Int {
    return (b1.toInt() and 0xff) + ((b2.toInt() and 0xff) shl 8)
}
