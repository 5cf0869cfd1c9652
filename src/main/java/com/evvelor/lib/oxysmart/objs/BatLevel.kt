/*
 * Wraps a raw packet and exposes byte 5 as the level.
 */
package com.evvelor.lib.oxysmart.objs

data class BatLevel(
    val byteArray: ByteArray
) {
    val level = byteArray[5]
}
