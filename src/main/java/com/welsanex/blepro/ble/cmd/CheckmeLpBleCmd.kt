/*
 * Builds request frames for the Checkme link: req lays out the header, data and CRC8, and each
 * public method only picks a command code and payload. File reads, list reads and file writes
 * share pkgNo: a start request resets it to 0, each content request takes the current number and
 * raises it, and the end request sends 0. Because the counter is shared, only one transfer can run
 * at a time.
 */
package com.welsanex.blepro.ble.cmd

import java.util.Calendar

/**
 * Requests of the Checme Pro link (the O2 file protocol): 0xAA, cmd, ~cmd, pkgNo (2, low first),
 * length (2, low first), data, CRC8.
 */
object CheckmeLpBleCmd {
    /**
     * Each command code goes into frame byte 1 and its bitwise complement into byte 2, so 0x03 is
     * sent as 03 FC.
     */
    const val OXY_CMD_WRITE_START = 0x00
    const val OXY_CMD_WRITE_CONTENT = 0x01
    const val OXY_CMD_WRITE_END = 0x02
    const val OXY_CMD_READ_START = 0x03
    const val OXY_CMD_READ_CONTENT = 0x04
    const val OXY_CMD_READ_END = 0x05
    const val OXY_CMD_DELETE_FILE = 0x06
    const val OXY_CMD_READ_LIST_START = 0x07
    const val OXY_CMD_READ_LIST_CONTENT = 0x08
    const val OXY_CMD_READ_LIST_END = 0x09
    const val OXY_CMD_INFO = 0x14
    const val OXY_CMD_PING = 0x15
    const val OXY_CMD_PARA_SYNC = 0x16

    /** Package number of the running read or write; each content request takes the next one. */
    private var pkgNo = 0

    /**
     * The frame size is the 7 header bytes, the data and one CRC byte. For example,
     * readFileStart("a") sends data 61 00, which gives a 10-byte frame with length bytes 02 00.
     * The CRC is computed over the frame array once every other byte is set.
     */
    private fun req(cmd: Int, no: Int, data: ByteArray = byteArrayOf()): ByteArray {
        val frame = ByteArray(8 + data.size)
        frame[0] = 0xAA.toByte()
        frame[1] = cmd.toByte()
        frame[2] = cmd.inv().toByte()
        frame[3] = no.toByte()
        frame[4] = (no shr 8).toByte()
        frame[5] = data.size.toByte()
        frame[6] = (data.size shr 8).toByte()
        System.arraycopy(data, 0, frame, 7, data.size)
        frame[frame.size - 1] = BleCRC.calCRC8(frame)
        return frame
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8, and the appended NUL marks the end of the name.
     */
    private fun name(fileName: String): ByteArray = fileName.toByteArray() + 0.toByte()

    @JvmStatic
    fun readFileStart(fileName: String): ByteArray {
        pkgNo = 0
        return req(OXY_CMD_READ_START, 0, name(fileName))
    }

    @JvmStatic
    fun readFileContent(): ByteArray = req(OXY_CMD_READ_CONTENT, pkgNo++)

    @JvmStatic
    fun readFileEnd(): ByteArray = req(OXY_CMD_READ_END, 0)

    @JvmStatic
    fun readListStart(): ByteArray {
        pkgNo = 0
        return req(OXY_CMD_READ_LIST_START, 0)
    }

    @JvmStatic
    fun readListContent(): ByteArray = req(OXY_CMD_READ_LIST_CONTENT, pkgNo++)

    @JvmStatic
    fun readListEnd(): ByteArray = req(OXY_CMD_READ_LIST_END, 0)

    /** Name (NUL ended) followed by the file size (4, low first). */
    @JvmStatic
    fun writeFileStart(fileName: ByteArray, size: Int): ByteArray {
        pkgNo = 0
        // A size of 1000 (0x3E8) goes out as E8 03 00 00.
        val data = fileName + 0.toByte() + byteArrayOf(size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte())
        return req(OXY_CMD_WRITE_START, 0, data)
    }

    @JvmStatic
    fun writeFileData(content: ByteArray): ByteArray = req(OXY_CMD_WRITE_CONTENT, pkgNo++, content)

    @JvmStatic
    fun writeFileEnd(): ByteArray = req(OXY_CMD_WRITE_END, 0)

    /** Count of names, then each name NUL ended. */
    @JvmStatic
    fun deleteFile(num: Int, names: Array<String>): ByteArray {
        var data = byteArrayOf(num.toByte())
        // Only the first num names are sent. With a shorter array, all its names go out while the
        // count byte still holds num.
        names.take(num).forEach { data += name(it) }
        return req(OXY_CMD_DELETE_FILE, 0, data)
    }

    @JvmStatic
    fun getInfo(): ByteArray = req(OXY_CMD_INFO, 0)

    @JvmStatic
    fun ping(): ByteArray = req(OXY_CMD_PING, 0)

    /** The phone's time as {"SetTIME":"yyyy-MM-dd,HH:mm:ss"}. */
    @JvmStatic
    fun syncTime(): ByteArray {
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1. Locale.ENGLISH keeps the digits ASCII.
        val time = String.format(
            java.util.Locale.ENGLISH, "%04d-%02d-%02d,%02d:%02d:%02d",
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
        )
        return req(OXY_CMD_PARA_SYNC, 0, "{\"SetTIME\":\"$time\"}".toByteArray())
    }
}
