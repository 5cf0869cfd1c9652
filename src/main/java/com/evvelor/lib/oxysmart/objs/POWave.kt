/*
 * Decodes one packet into wave and flag fields read from fixed offsets when constructed.
 */
package com.evvelor.lib.oxysmart.objs

data class POWave(
    val byteArray: ByteArray
) {
    /**
     * Masking with 0x7F drops the top bit, so 0x85 gives 0x05.
     */
    val data = byteArray[3].toInt().and(0x7F).toByte()
    val bit0 = byteArray[4].toInt().and(0x01).toByte()
    val bit1 = byteArray[4].toInt().shr(1).and(0x01).toByte()
    val bit2 = byteArray[4].toInt().shr(2).and(0x01).toByte()
    val bit3 = byteArray[4].toInt().shr(3).and(0x01).toByte()
    /**
     * Unlike the other fields this is a var, so callers can change it.
     */
    var sensorOff = (bit1 == 0x01.toByte()) // 0:not off  1:sensor off
    val spo2WaveValue = byteArray[5].toInt().and(0x7F).toByte()
}
