/*
 * Reads mode, power and, only when byte 3 exceeds 2, version from fixed packet offsets.
 */
package com.evvelor.lib.aoj20a.objs

data class AojDeviceState(val byteArray: ByteArray) {
    val mode = byteArray[4]
    val power = byteArray[5]
    val version: Int = if (byteArray[3] > 0x02)
            (byteArray[6].toInt() and 0xFF)
        else 0
}
