/*
 * Parses an ECG file. Two header bytes give the version and type, header bytes 10 to 13 give the
 * start time, and the init block fills a ShortArray from the data after the header.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.DateUtil.getTimeZoneOffset
import com.welsanex.blepro.utils.DateUtil.stringFromDate
import com.welsanex.blepro.utils.bytesToSignedShort
import com.welsanex.blepro.utils.toLong
import java.util.Date

class EcgFile(val fileName: String, val bytes: ByteArray) {

    var fileVersion: Int = byte2UInt(bytes[0])
    var fileType: Int = byte2UInt(bytes[1])
    var timestamp: Long = bytes.copyOfRange(10, 14).toLong() - getTimeZoneOffset() / 1000
    var list: ShortArray

    override fun toString(): String {
        return """
            EcgFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            timestamp : $timestamp
            startTime : ${stringFromDate(Date(timestamp!! * 1000),"yyyy-MM-dd HH:mm:ss")}
            list.size : ${list.size}
            list : ${list?.joinToString(",")}
        """.trimIndent()
    }

    init {
        // 78-byte file header, followed by 2-byte signed samples
        var index = 78
        // An odd trailing byte is dropped: 83 bytes gives (83 - 78) / 2 = 2 samples. A file
        // shorter than 78 bytes makes the count negative, and the ShortArray allocation throws.
        val times = (bytes.size - 78) / 2
        list = ShortArray(times)
        for (i in 0 until times) {
            list[i] = bytesToSignedShort(bytes[index], bytes[index + 1])
            index += 2
        }
    }

}
