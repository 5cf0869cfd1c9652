/*
 * Byte helpers that read bytes as unsigned 0..255 values. toSignedShort joins a low and a high
 * byte little-endian, so 0x34, 0x12 gives 0x1234.
 */
package com.evvelor.checkpod.ble.utils

fun Byte.toShort(): Int {
    return this.toInt().and(0xFF)
}

fun Byte.toSignedShort(byte: Byte): Int {
    return this.toInt().and(0xFF) + byte.toInt().and(0xFF).shl(8)
}

@JvmName("toShortOf")
fun toShort(byte: Byte): Int = byte.toInt().and(0xFF)

@JvmName("toSignedShortOf")
fun toSignedShort(low: Byte, high: Byte): Int = low.toSignedShort(high)
