/*
 * Little-endian two-byte int with the high byte's top bit masked off.
 */
package com.evvelor.lib.oxysmart.ble.util

fun toSignedShort(b1: Byte, b2: Byte): Int {
    return b1.toUByte().toInt() + ((b2.toUByte().toInt().and(0x7F)).shl(8))
}
