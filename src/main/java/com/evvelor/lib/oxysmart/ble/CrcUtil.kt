package com.evvelor.lib.oxysmart.ble

/**
 * CRC of the PC-100 frames.
 */
object CrcUtil {

    /**
     * CRC-8/CCITT (polynomial 0x07, initial value 0) over every byte of the frame but the last,
     * which is where the frame carries its CRC.
     */
    fun calCRC8ByCCITT(bytes: ByteArray): Byte {
        var crc = 0
        for (i in 0 until bytes.size - 1) {
            crc = crc xor (bytes[i].toInt() and 0xFF)
            for (bit in 0 until 8) {
                crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF
            }
        }
        return crc.toByte()
    }
}
