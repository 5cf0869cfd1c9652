/*
 * Splits the BP2 Wi-Fi ECG list file into records. The 10-byte head gives the version and type,
 * and the content after it is cut into 52-byte slices. Each EcgRecord decodes one recording and
 * builds the wave file name from its time after the local shift.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

/**
 * ECG list file of the BP2 Wi-Fi devices: file version (1), file type (1), 8 reserved bytes, then
 * 52-byte records.
 */
class LeBp2wEcgList(var bytes: ByteArray) {
    var fileVersion = bytes[0].toInt() and 0xff
    var fileType = bytes[1].toInt() and 0xff
    /**
     * A file of 10 bytes or fewer yields empty content and no records. bytes[0] and bytes[1] are
     * still read, so at least 2 bytes are required.
     */
    var listContent = if (bytes.size > 10) bytes.copyOfRange(10, bytes.size) else byteArrayOf()
    var ecgFileList: MutableList<EcgRecord> = mutableListOf()

    init {
        // Only whole records are read: 110 bytes of content give 2 records, and the last 6 bytes
        // are ignored.
        for (i in 0 until (listContent.size / 52))
            ecgFileList.add(EcgRecord(listContent.copyOfRange(i * 52, (i + 1) * 52)))
    }

    /**
     * time (4, local seconds), uid (4), mode (1), uploadTag (1), duration (2, seconds),
     * result (4, diagnosis bits), hr (2), then reserved. The wave file is named from the time.
     */
    class EcgRecord(val bytes: ByteArray) {
        var time: Long = 0L
        var fileName: String = ""
        var uid: Long = 0L
        var mode: Int = 0
        var uploadTag: Boolean = false
        var recordingTime: Int = 0
        var result: Int = 0
        var hr: Int = 0

        init {
            val tz = DateUtil.getTimeZoneOffset() / 1000
            // The device's 4-byte time has the DateUtil offset, divided by 1000 into seconds,
            // subtracted from it. fileName is formatted from the shifted time, so the name depends
            // on that offset.
            time = bytes.copyOfRange(0, 4).toUInt().toLong() - tz
            fileName = DateUtil.stringFromDate(Date(time * 1000), "yyyyMMddHHmmss")
            uid = bytes.copyOfRange(4, 8).toLong()
            mode = ByteUtils.byte2UInt(bytes[8])
            uploadTag = ByteUtils.byte2UInt(bytes[9]) == 1
            recordingTime = bytes.copyOfRange(10, 12).toUInt()
            result = bytes.copyOfRange(12, 16).toUInt()
            hr = bytes.copyOfRange(16, 18).toUInt()
        }

        override fun toString(): String =
            "EcgRecord(time=$time, fileName=$fileName, uid=$uid, recordingTime=$recordingTime, result=$result, hr=$hr)"
    }

    override fun toString(): String =
        "LeBp2wEcgList(fileVersion=$fileVersion, fileType=$fileType, ecgFileList=${ecgFileList.joinToString(",")})"
}
