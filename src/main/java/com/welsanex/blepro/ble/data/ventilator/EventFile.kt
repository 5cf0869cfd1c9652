/*
 * Parses an event-log file into a header version and type plus a list of fixed-size event records.
 * During construction, Event decodes each record from its own slice of the byte array.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.DateUtil.getTimeZoneOffset
import com.welsanex.blepro.utils.DateUtil.stringFromDate
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

class EventFile(val fileName: String, val bytes: ByteArray) {

    var fileVersion: Int = byte2UInt(bytes[0])
    var fileType: Int = byte2UInt(bytes[1])
    var list: MutableList<Event> = mutableListOf()

    class Event(val bytes: ByteArray) {
        var timestamp: Long = bytes.copyOfRange(0, 4).toLong() - getTimeZoneOffset() / 1000
        // high bit of byte 4 marks a cleared event
        var isClear: Boolean = (byte2UInt(bytes[4]) and 0x80) shr 7 == 1
        // id joins the low 7 bits of byte 4 with byte 5 as the upper byte, so bit 7 of id is
        // always zero. For bytes 0x85 and 0x01, isClear is true and id is 5 + 256 = 261.
        var id: Int = (byte2UInt(bytes[4]) and 0x7F) + (byte2UInt(bytes[5]) shl 8)
        var para: Int = bytes.copyOfRange(6, 10).toUInt()

        override fun toString(): String {
            return """
                Event : 
                timestamp : $timestamp
                startTime : ${stringFromDate(Date(timestamp!! * 1000),"yyyy-MM-dd hh:mm:ss")}
                isClear : $isClear
                id : $id
                para : $para
            """
        }
    }

    init {
        // 10-byte file header, followed by 12-byte records
        var index = 10
        var length = 12
        // Trailing bytes that do not fill a whole 12-byte record are ignored: 40 bytes gives (40 -
        // 10) / 12 = 2 events.
        var times = (bytes.size - 10) / length
        for (i in 0 until times) {
            val tmp = bytes.copyOfRange(index, index + length)
            index += length
            list.add(Event(tmp))
        }
    }

    override fun toString(): String {
        return """
            EventFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            list.size : ${list.size}
            list : ${list?.joinToString(",")}
        """.trimIndent()
    }
}
