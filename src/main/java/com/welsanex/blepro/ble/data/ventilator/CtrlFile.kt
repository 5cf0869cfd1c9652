/*
 * Parses a control-settings file from raw bytes into a header version and type plus a list of
 * setting records. The property initializers read the two header bytes first. The init block then
 * cuts the rest into 36-byte chunks and hands each one to CtrlData, which decodes its fields at
 * fixed offsets.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.DateUtil.getTimeZoneOffset
import com.welsanex.blepro.utils.DateUtil.stringFromDate
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

/**
 * All parsing happens during construction, so bytes must hold at least two bytes or reading the
 * header throws.
 */
class CtrlFile(val fileName: String, val bytes: ByteArray) {

    var fileVersion: Int = byte2UInt(bytes[0])
    var fileType: Int = byte2UInt(bytes[1])
    var list: MutableList<CtrlData> = mutableListOf()

    /**
     * Decodes one record from fixed offsets 0 to 19, so each record passed in needs at least 20
     * bytes; bytes 20 to 35 of each 36-byte chunk are never read.
     */
    class CtrlData(val bytes: ByteArray) {
        // device local time in seconds, shifted by the time zone offset
        var timestamp: Long = bytes.copyOfRange(0, 4).toLong() - getTimeZoneOffset() / 1000
        var ventilationMode = byte2UInt(bytes[4])
        var cpapPressure = byte2UInt(bytes[5])
        var apapPressureMax = byte2UInt(bytes[6])
        var apapPressureMin = byte2UInt(bytes[7])
        var ipap = byte2UInt(bytes[8])
        var epap = byte2UInt(bytes[9])
        var inspiratoryTime = byte2UInt(bytes[10])
        var respiratoryFrequency = byte2UInt(bytes[11])
        // riseTime and sample are the only two-byte fields in the record, read with the toUInt
        // helper from offsets 12-13 and 16-17.
        var riseTime = bytes.copyOfRange(12, 14).toUInt()
        var iTrigger = byte2UInt(bytes[14])
        var eTrigger = byte2UInt(bytes[15])
        var sample = bytes.copyOfRange(16, 18).toUInt()
        var inspiratoryTimeMax = byte2UInt(bytes[18])
        var inspiratoryTimeMin = byte2UInt(bytes[19])

        override fun toString(): String {
            return """
                ControlData : 
                timestamp : $timestamp
                startTime : ${stringFromDate(Date(timestamp!! * 1000),"yyyy-MM-dd hh:mm:ss")}
                cpapPressure : $cpapPressure
                apapPressureMax : $apapPressureMax
                apapPressureMin : $apapPressureMin
                ipap : $ipap
                epap : $epap
                inspiratoryTime : $inspiratoryTime
                respiratoryFrequency : $respiratoryFrequency
                riseTime : $riseTime
                iTrigger : $iTrigger
                eTrigger : $eTrigger
                sample : $sample
                inspiratoryTimeMax : $inspiratoryTimeMax
                inspiratoryTimeMin : $inspiratoryTimeMin
            """
        }
    }

    init {
        // 10-byte file header, followed by 36-byte records
        var index = 10
        var length = 36
        // Integer division drops any trailing partial record: 100 bytes gives (100 - 10) / 36 = 2
        // records with 18 bytes unread, and fewer than 46 bytes gives no records.
        var times = (bytes.size - 10) / length
        for (i in 0 until times) {
            val tmp = bytes.copyOfRange(index, index + length)
            index += length
            list.add(CtrlData(tmp))
        }
    }

    override fun toString(): String {
        return """
            CtrlFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            list.size : ${list.size}
            list : ${list?.joinToString(",")}
        """.trimIndent()
    }
}
