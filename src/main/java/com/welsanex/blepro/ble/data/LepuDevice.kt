/*
 * Decodes the common device information answer at fixed offsets into readable fields. Versions
 * become dotted text, the device time becomes formatted text, and the serial number is read only
 * when the answer reaches byte 37. Er2DeviceInfo builds its fields on this class.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

/**
 * Answer to the common GET_INFO request (little-endian):
 * hwV (1, a letter), fwV (4: patch, minor, major, 0), btlV (4, same), branchCode (8, text),
 * fileV (1), reserved (2), deviceType (2), protocolV (2: minor, major), curTime (7: year (2),
 * month, day, hour, minute, second), protocolMaxLen (2), reserved (4), snLen (1), sn (snLen).
 */
class LepuDevice() {
    var bytes = byteArrayOf()
    var hwV: Char = ' '
    var fwV = ""
    var btlV = ""
    var branchCode: String? = null
    var fileV = 0
    var deviceType = 0
    var protocolV = ""
    var curTime = ""
    var protocolMaxLen = 0
    var snLen = 0
    var sn: String? = null

    constructor(bytes: ByteArray) : this() {
        this.bytes = bytes
        // hwV takes byte 0 as a character code, so 0x41 gives 'A'.
        hwV = bytes[0].toInt().toChar()
        fwV = version(bytes, 1)
        btlV = version(bytes, 5)
        branchCode = String(bytes.copyOfRange(9, 17)).trim('\u0000').trim()
        fileV = ByteUtils.byte2UInt(bytes[17])
        deviceType = bytes.copyOfRange(20, 22).toUInt()
        // The protocol version is printed major first: byte 22 = 3 and byte 23 = 1 give 1.3.
        protocolV = "${ByteUtils.byte2UInt(bytes[23])}.${ByteUtils.byte2UInt(bytes[22])}"
        val year = bytes.copyOfRange(24, 26).toUInt()
        curTime = String.format(
            java.util.Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d", year,
            ByteUtils.byte2UInt(bytes[26]), ByteUtils.byte2UInt(bytes[27]), ByteUtils.byte2UInt(bytes[28]),
            ByteUtils.byte2UInt(bytes[29]), ByteUtils.byte2UInt(bytes[30])
        )
        protocolMaxLen = bytes.copyOfRange(31, 33).toUInt()
        // Answers of 37 bytes or fewer leave snLen at 0 and sn null. Bytes up to offset 32 are
        // required regardless.
        if (bytes.size > 37) {
            snLen = ByteUtils.byte2UInt(bytes[37])
            // end is capped at the buffer size, so a serial shorter than snLen claims is read only
            // as far as the bytes go.
            val end = minOf(38 + snLen, bytes.size)
            sn = String(bytes.copyOfRange(38, end)).trim('\u0000').trim()
        }
    }

    /**
     * Reads three bytes from 'from' and prints them high first: patch 4, minor 2 and major 1 give
     * 1.2.4. The fourth byte is skipped.
     */
    private fun version(b: ByteArray, from: Int): String =
        "${ByteUtils.byte2UInt(b[from + 2])}.${ByteUtils.byte2UInt(b[from + 1])}.${ByteUtils.byte2UInt(b[from])}"

    override fun toString(): String {
        return """
            LepuDevice : 
            bytes : ${bytes.bytesToHex()}
            hwV : $hwV
            fwV : $fwV
            btlV : $btlV
            branchCode : $branchCode
            fileV : $fileV
            deviceType : $deviceType
            protocolV : $protocolV
            curTime : $curTime
            protocolMaxLen : $protocolMaxLen
            snLen : $snLen
            sn : $sn
        """.trimIndent()
    }
}
