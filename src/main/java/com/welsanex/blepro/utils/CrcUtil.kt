package com.welsanex.blepro.utils

import java.util.zip.CRC32

object CrcUtil {
    /** Standard CRC-32 (as zip uses) of the bytes, as the low 32 bits of an Int. */
    @JvmStatic
    fun calCRC32(bytes: ByteArray): Int {
        val crc = CRC32()
        crc.update(bytes)
        return crc.value.toInt()
    }
}
