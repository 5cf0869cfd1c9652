package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toLong

/**
 * CRC of one of the device's list files: file type (1), CRC32 (4, low first). The CRC is kept as
 * its unsigned value, so two lists compare equal with ==.
 */
class FileListCrc {
    var bytes = byteArrayOf()
    var fileType = 0
    var crc = 0L

    constructor(bytes: ByteArray) {
        this.bytes = bytes
        fileType = ByteUtils.byte2UInt(bytes[0])
        crc = bytes.copyOfRange(1, 5).toLong()
    }

    /** crcBytes: the CRC32 as 4 bytes, low first. */
    constructor(fileType: Int, crcBytes: ByteArray) {
        this.fileType = fileType
        this.crc = crcBytes.toLong()
        this.bytes = byteArrayOf(fileType.toByte()) + crcBytes
    }

    override fun toString(): String = "FileListCrc(fileType=$fileType, crc=$crc)"
}
