package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

object AIViewVSBleResponse {
    /**
     * 0xA5, cmd, ~cmd, pkgType, pkgNo, length (2, low first), content, CRC8.
     */
    class BleResponse(val bytes: ByteArray) {
        var cmd: Int = ByteUtils.byte2UInt(bytes[1])
        var pkgType: Int = ByteUtils.byte2UInt(bytes[3])
        var pkgNo: Int = ByteUtils.byte2UInt(bytes[4])
        var len: Int = bytes.copyOfRange(5, 7).toUInt()
        var content: ByteArray = if (len <= 0 || 7 + len > bytes.size) byteArrayOf() else bytes.copyOfRange(7, 7 + len)
    }

    /** Device defined data, kept as the bytes and their text. */
    class CustomData(val bytes: ByteArray) {
        val text: String = String(bytes).trim('\u0000')

        override fun toString(): String = "CustomData(bytes=${bytes.bytesToHex()}, text=$text)"
    }
}
