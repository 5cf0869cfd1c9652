package com.evvelor.lib.oxysmart.objs

import com.evvelor.lib.oxysmart.ble.util.toSignedShort

/**
 * SpO2 parameter frame: SpO2 at byte 5, pulse rate at bytes 6 (low) and 7 (high), PI (tenths)
 * at byte 8 and the status at byte 9 (2 = finger out).
 */
data class Spo2Param(
    val byteArray: ByteArray
) {
    val spo2: Byte = byteArray[5]
    val pr: Short = toSignedShort(byteArray[6], byteArray[7]).toShort()
    val pi: Short = (byteArray[8].toInt() and 0xFF).toShort()
    val status: Int = byteArray[9].toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Spo2Param) return false
        return byteArray.contentEquals(other.byteArray)
    }

    override fun hashCode(): Int = byteArray.contentHashCode()
}
