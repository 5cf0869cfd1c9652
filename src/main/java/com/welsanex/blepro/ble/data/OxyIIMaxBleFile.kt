/*
 * Parses a downloaded oximetry file held in a byte array into header fields, per-sample readings
 * and a summary block, all in one pass in the init block. The layout is a 10-byte head, then a run
 * of 5-byte samples, then a 72-byte tail whose first 64 bytes hold a checksum, record metadata and
 * the summary. The fields are mutable vars filled by that parse. getString and toString only
 * format them, and getString also dumps every sample list.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toInt
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

class OxyIIMaxBleFile(val fileName: String, val bytes: ByteArray) {

    var fileVersion: Int = 0
    var fileType: Int = 0
    var deviceModel: Int = 0
    var checkSum: Long = 0
    var magic: Long = 0
    var timestamp: Long = 0
    var records: Int = 0
    var interval: Int = 0
    var channelType: Int = 0
    var channelBytes: Int = 0

    var fileVersion2: Int = 0
    var measureMode: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0
    var fileSize: Int = 0
    var recordingTime: Int = 0
    var asleepTime: Int = 0
    var avgSpo2: Int = 0
    var minSpo2: Int = 0
    var dropsTimes3Percent: Int = 0
    var dropsTimes4Percent: Int = 0
    var percentLessThan90: Int = 0
    var durationTime90Percent: Int = 0
    var dropsTimes90Percent: Int = 0
    var o2Score: Int = 0
    var stepCounter: Int = 0
    var avgHr: Int = 0

    // points
    var spo2List = mutableListOf<Int>()
    var prList = mutableListOf<Int>()
    var motionList = mutableListOf<Int>()
    var vibrations = mutableListOf<Int>()

    /**
     * Raw copy of everything between the head and the tail, including any leftover bytes that do
     * not fill a whole 5-byte sample.
     */
    var pointBytes: ByteArray = byteArrayOf()

    /**
     * The cursor index advances with each read, so the order of statements defines the layout. For
     * input shorter than 82 bytes the end index size - 72 falls below 10, and copyOfRange throws.
     */
    init {
        var index = 0
        fileVersion = ByteUtils.byte2UInt(bytes[index++])
        fileType = ByteUtils.byte2UInt(bytes[index++])
        // Bytes 2 to 7 are skipped unread.
        index = 8
        deviceModel = bytes.copyOfRange(index, index + 2).toUInt()
        index += 2
        pointBytes = bytes.copyOfRange(index, bytes.size - 72)

        // point bytes
        val pCount = (bytes.size - (10 + 72)) / 5
        // Each sample is 5 bytes: SpO2 (1), pulse rate (2), motion (1) and vibration (1). The four
        // lists therefore always end with equal length.
        for (i in 0 until pCount) {
            spo2List.add(ByteUtils.byte2UInt(bytes[index++]))
            prList.add(bytes.copyOfRange(index, index + 2).toInt())
            index += 2
            motionList.add(ByteUtils.byte2UInt(bytes[index++]))
            vibrations.add(ByteUtils.byte2UInt(bytes[index++]))
        }

        checkSum = bytes.copyOfRange(index, index + 4).toLong()
        index += 4
        magic = bytes.copyOfRange(index, index + 4).toLong()
        index += 4
        // Treated as seconds, since both formatters multiply it by 1000 to build a Date.
        timestamp = bytes.copyOfRange(index, index + 4).toLong()
        index += 4


        records = bytes.copyOfRange(index, index + 4).toUInt()
        index += 4
        interval = ByteUtils.byte2UInt(bytes[index++])
        channelType = ByteUtils.byte2UInt(bytes[index++])
        channelBytes = ByteUtils.byte2UInt(bytes[index++])

        // fileVersion2 starts 32 bytes after checkSum
        index += 13

        fileVersion2 = ByteUtils.byte2UInt(bytes[index++])
        measureMode = ByteUtils.byte2UInt(bytes[index++])
        year = bytes.copyOfRange(index, index + 2).toUInt()
        index += 2
        month = ByteUtils.byte2UInt(bytes[index++])
        day = ByteUtils.byte2UInt(bytes[index++])
        hour = ByteUtils.byte2UInt(bytes[index++])
        minute = ByteUtils.byte2UInt(bytes[index++])
        second = ByteUtils.byte2UInt(bytes[index++])
        fileSize = bytes.copyOfRange(index, index + 4).toUInt()
        index += 4

        // The summary from here to avgHr spans 19 bytes, for 64 bytes read from the checksum on.
        // With an exact sample count, the last 8 bytes of the tail are never read.
        recordingTime = bytes.copyOfRange(index, index + 2).toUInt()
        index += 2
        asleepTime = bytes.copyOfRange(index, index + 2).toUInt()
        index += 2
        avgSpo2 = ByteUtils.byte2UInt(bytes[index++])
        minSpo2 = ByteUtils.byte2UInt(bytes[index++])
        dropsTimes3Percent = ByteUtils.byte2UInt(bytes[index++])
        dropsTimes4Percent = ByteUtils.byte2UInt(bytes[index++])
        percentLessThan90 = ByteUtils.byte2UInt(bytes[index++])
        durationTime90Percent = bytes.copyOfRange(index, index + 2).toUInt()
        index += 2
        dropsTimes90Percent = ByteUtils.byte2UInt(bytes[index++])
        o2Score = ByteUtils.byte2UInt(bytes[index++])
        stepCounter = bytes.copyOfRange(index, index + 4).toUInt()
        index += 4
        avgHr = bytes.copyOfRange(index, index + 2).toUInt()

    }

    /**
     * Same report as toString, but it appends the full comma-joined sample lists, where toString
     * stops at the sample count.
     */
    fun getString(): String {
        return """
        OxyIIMaxBleFile : 
        bytes : ${bytes.bytesToHex()}
        fileVersion : $fileVersion
        fileType : $fileType
        deviceModel : $deviceModel
        checkSum : $checkSum
        magic : $magic
        timestamp : $timestamp
        timestamp : ${DateUtil.stringFromDate(Date(timestamp*1000), "yyyy-MM-dd HH:mm:ss")}
        records : $records
        interval : $interval
        channelType : $channelType
        channelBytes : $channelBytes
        fileVersion2 : $fileVersion2
        measureMode : $measureMode
        time : $year-$month-$day $hour:$minute:$second
        fileSize : $fileSize
        recordingTime : $recordingTime
        asleepTime : $asleepTime
        avgSpo2 : $avgSpo2
        minSpo2 : $minSpo2
        dropsTimes3Percent : $dropsTimes3Percent
        dropsTimes4Percent : $dropsTimes4Percent
        percentLessThan90 : $percentLessThan90
        durationTime90Percent : $durationTime90Percent
        dropsTimes90Percent : $dropsTimes90Percent
        o2Score : $o2Score
        stepCounter : $stepCounter
        avgHr : $avgHr
        spo2List.size : ${spo2List.size}
        spo2List : ${spo2List.joinToString(",")}
        prList : ${prList.joinToString(",")}
        motionList : ${motionList.joinToString(",")}
        vibrations : ${vibrations.joinToString(",")}
        """.trimIndent()
    }

    override fun toString(): String {
        return """
        OxyIIMaxBleFile : 
        bytes : ${bytes.bytesToHex()}
        fileVersion : $fileVersion
        fileType : $fileType
        deviceModel : $deviceModel
        checkSum : $checkSum
        magic : $magic
        timestamp : $timestamp
        timestamp : ${DateUtil.stringFromDate(Date(timestamp*1000), "yyyy-MM-dd HH:mm:ss")}
        records : $records
        interval : $interval
        channelType : $channelType
        channelBytes : $channelBytes
        fileVersion2 : $fileVersion2
        measureMode : $measureMode
        time : $year-$month-$day $hour:$minute:$second
        fileSize : $fileSize
        recordingTime : $recordingTime
        asleepTime : $asleepTime
        avgSpo2 : $avgSpo2
        minSpo2 : $minSpo2
        dropsTimes3Percent : $dropsTimes3Percent
        dropsTimes4Percent : $dropsTimes4Percent
        percentLessThan90 : $percentLessThan90
        durationTime90Percent : $durationTime90Percent
        dropsTimes90Percent : $dropsTimes90Percent
        o2Score : $o2Score
        stepCounter : $stepCounter
        avgHr : $avgHr
        spo2List.size : ${spo2List.size}
        """.trimIndent()
    }

}
