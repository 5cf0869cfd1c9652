/*
 * Parses the BP2 Wi-Fi BP list file. After the 10-byte head, the content is cut into 37-byte
 * slices. Each BpRecord decodes one measurement, shifts its time by the local offset, names its
 * file from that time, and splits the result byte into the irregular and movement flags.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import java.util.Date

/**
 * BP list file of the BP2 Wi-Fi devices: file version (1), file type (1), 8 reserved bytes, then
 * 37-byte records.
 */
class LeBp2wBpList(var bytes: ByteArray) {
    var fileVersion = bytes[0].toInt() and 0xff
    var fileType = bytes[1].toInt() and 0xff
    /**
     * Content starts after the 10-byte head. A file of 10 bytes or fewer gives no records, but
     * bytes[0] and bytes[1] must still exist.
     */
    var listContent = if (bytes.size > 10) bytes.copyOfRange(10, bytes.size) else byteArrayOf()
    var bpFileList: MutableList<BpRecord> = mutableListOf()

    init {
        // A trailing partial record is dropped: 80 bytes of content give 2 records, with 6 bytes
        // left over.
        for (i in 0 until (listContent.size / 37))
            bpFileList.add(BpRecord(listContent.copyOfRange(i * 37, (i + 1) * 37)))
    }

    /**
     * time (4, local seconds), uid (4), mode (1), uploadTag (1), interval (2), status (1),
     * sys (2), dia (2), mean (2), pr (1), result (1; bit 0 irregular, bit 1 movement), then reserved.
     */
    class BpRecord(val bytes: ByteArray) {
        var time: Long = 0L
        var fileName: String = ""
        /** The measure time as a Date. */
        val timestamp: Date get() = Date(time * 1000)
        var uid: Long = 0L
        var mode: Int = 0
        var uploadTag: Boolean = false
        var interval: Int = 0
        var status: Int = 0
        var sys: Int = 0
        var dia: Int = 0
        var mean: Int = 0
        var pr: Int = 0
        var result: Int = 0
        var isIrregular = false
        var isMovement = false

        init {
            val tz = DateUtil.getTimeZoneOffset() / 1000
            // The DateUtil offset is divided by 1000 into seconds and subtracted from the device's
            // 4-byte time. timestamp and fileName both use this shifted value, not the raw one.
            time = bytes.copyOfRange(0, 4).toUInt().toLong() - tz
            fileName = DateUtil.stringFromDate(Date(time * 1000), "yyyyMMddHHmmss")
            uid = bytes.copyOfRange(4, 8).toUInt().toLong()
            mode = ByteUtils.byte2UInt(bytes[8])
            uploadTag = ByteUtils.byte2UInt(bytes[9]) == 1
            interval = bytes.copyOfRange(10, 12).toUInt()
            status = ByteUtils.byte2UInt(bytes[12])
            // sys, dia and mean are each 2 bytes, little-endian, while pr at offset 19 is a single
            // byte.
            sys = bytes.copyOfRange(13, 15).toUInt()
            dia = bytes.copyOfRange(15, 17).toUInt()
            mean = bytes.copyOfRange(17, 19).toUInt()
            pr = ByteUtils.byte2UInt(bytes[19])
            result = ByteUtils.byte2UInt(bytes[20])
            // A result of 3 (0b11) sets both flags, and 2 sets only isMovement. Higher bits stay
            // in result but are not split into flags.
            isIrregular = (result and 0b01) != 0
            isMovement = (result and 0b10) != 0
        }

        override fun toString(): String =
            "BpRecord(time=$time, fileName=$fileName, uid=$uid, mode=$mode, sys=$sys, dia=$dia, mean=$mean, pr=$pr, result=$result, bytes=${bytesToHex(bytes)})"
    }

    override fun toString(): String =
        "LeBp2wBpList(fileVersion=$fileVersion, fileType=$fileType, bpFileList=${bpFileList.joinToString(",")})"
}
