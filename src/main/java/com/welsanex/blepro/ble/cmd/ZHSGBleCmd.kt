package com.welsanex.blepro.ble.cmd

import java.util.Calendar

/**
 * Frames of the ZHSG glucose meter: '&', type ('C' command, 3 content bytes; 'D' data,
 * 12 content bytes), command letter, content, checksum (low byte of the sum of all the bytes
 * before it).
 */
object ZHSGBleCmd {

    /** The bytes the checksum covers: all but the last one. */
    @JvmStatic
    fun bytes2Check(frame: ByteArray): ByteArray = frame.copyOfRange(0, frame.size - 1)

    @JvmStatic
    fun getCheckSum(bytes: ByteArray): Int {
        var sum = 0
        for (b in bytes) sum += b.toInt() and 0xFF
        return sum and 0xFF
    }

    private fun frame(type: Char, cmd: Char, content: ByteArray): ByteArray {
        val body = byteArrayOf('&'.code.toByte(), type.code.toByte(), cmd.code.toByte()) + content
        return body + getCheckSum(body).toByte()
    }

    /** Tells the meter the phone is linked. */
    @JvmStatic
    fun connected(): ByteArray = frame('C', 'L', byteArrayOf(0, 0, 0))

    /** Answers an upload: 'S' received, 'F' failed (the meter sends it again). */
    @JvmStatic
    fun uploadDataAsk(state: Char): ByteArray = frame('C', state, byteArrayOf(0, 0, 0))

    /** The phone's time: year (since 2000), month, day, hour, minute, second, then 6 zeros. */
    @JvmStatic
    fun updateTime(): ByteArray {
        val c = Calendar.getInstance()
        val content = ByteArray(12)
        content[0] = (c.get(Calendar.YEAR) - 2000).toByte()
        content[1] = (c.get(Calendar.MONTH) + 1).toByte()
        content[2] = c.get(Calendar.DAY_OF_MONTH).toByte()
        content[3] = c.get(Calendar.HOUR_OF_DAY).toByte()
        content[4] = c.get(Calendar.MINUTE).toByte()
        content[5] = c.get(Calendar.SECOND).toByte()
        return frame('D', 'T', content)
    }
}
