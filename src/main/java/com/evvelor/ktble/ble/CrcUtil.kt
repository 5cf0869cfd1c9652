package com.evvelor.ktble.ble

/**
 * CRC-8 of a frame (polynomial x^8 + x^2 + x + 1, initial value 0, no reflection, no final XOR),
 * computed over every byte but the last one, which is where the frame carries its CRC.
 */
object CrcUtil {

    private val table = IntArray(256) { n ->
        var crc = n
        repeat(8) {
            crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xFF else (crc shl 1) and 0xFF
        }
        crc
    }

    @JvmStatic
    fun calCRC8(bytes: ByteArray?): Byte {
        if (bytes == null || bytes.isEmpty()) return 0
        var crc = 0
        for (i in 0 until bytes.size - 1) {
            crc = table[(crc xor bytes[i].toInt()) and 0xFF]
        }
        return crc.toByte()
    }
}
