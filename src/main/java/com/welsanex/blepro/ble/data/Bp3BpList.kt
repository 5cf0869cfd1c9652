/*
 * Parses a byte block into a header (version and type from the first two bytes) and a list of
 * blood pressure records read from offset 10 onward. The outer constructor cuts the content into
 * 38-byte chunks and hands each chunk to BpRecord, whose init block decodes every field at fixed
 * offsets. Both toString methods only format the decoded values for logging, and the outer one
 * embeds each record's own string.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import java.util.Date

/**
 * ClassName   : Bp3BpList
 * Description : 读取的列表信息
 */
class Bp3BpList(var bytes: ByteArray) {

    // 文件版本
    var fileVersion = bytes[0].toInt() and 0xff
    // 文件类型
    var fileType = bytes[1].toInt() and 0xff
    // 列表内容
    var listContent = bytes.copyOfRange(10, bytes.size)
    // BP列表
    var bpFileList: MutableList<BpRecord> = mutableListOf()

    /**
     * Only whole 38-byte chunks become records: 80 content bytes give 2 records and the last 4
     * bytes are ignored, while fewer than 38 bytes give an empty list. A block shorter than 10
     * bytes makes the copyOfRange for listContent throw before this runs.
     */
    init {
        for (i in 0 until (listContent.size / 38))
            bpFileList.add(BpRecord(listContent.copyOfRange(i * 38, (i + 1) * 38)))
    }

    ///血压记录文件
    class BpRecord(val bytes: ByteArray, ) {
        // 测量时间
        var measureTime: Long = 0L
        /**
         * Rebuilt on every read from measureTime, multiplying seconds by 1000 because Date takes
         * milliseconds.
         */
        val timestamp: Date get() = Date(measureTime * 1000)
        // 文件名
        var fileName: String = ""
        // Uid
        var uid: Long = 0L
        // 0--SYS模式；1--参考模式
        var mode: Int = 0
        // 0--设备连接时上传；1--设备连接时未上传
        var uploadTag: Boolean = false
        //-- 测量间隔，单位秒，如果为0，表示为手动测量
        var interval: Int = 0
        // 未定义
        var status: Int = 0
        // 收缩压
        var sys: Int = 0
        // 舒张压
        var dia: Int = 0
        // 平均压
        var mean: Int = 0
        // 脉率
        var pr: Int = 0
        // 测量结果标识：其中0-bit:1表示脉搏波不规则；1-bit:1表示脉动已经体动标志
        var result: Int = 0
        /**
         * Set from bit 0 and bit 1 of result during init; changing result later does not update
         * them.
         */
        var isIrregular = false
        var isMovement = false
        // 级别（0-9）
        var level: Int = 0
        // 有效时间长度，单位秒
        var duration: Int = 0
        // 脉搏波数据与ECG相比的偏移
        var pulseOffset: Int = 0
        // PPG标识
        var waveFlag: Boolean = false

        /**
         * Fields are read at fixed offsets, so bytes must hold at least 38 bytes or indexing and
         * copyOfRange throw; multi-byte fields go through the toUInt helper.
         */
        init {
            val tz = DateUtil.getTimeZoneOffset() / 1000
            // The time-zone offset, divided by 1000, is subtracted from the raw four-byte time,
            // and fileName is then formatted from this shifted value, so the two always agree.
            measureTime = bytes.copyOfRange(0, 4).toUInt().toLong() - tz
            fileName = DateUtil.stringFromDate(Date(measureTime * 1000), "yyyyMMddHHmmss")
            uid = bytes.copyOfRange(4, 8).toUInt().toLong()
            mode = bytes[8].toInt() and 0xff
            uploadTag = ByteUtils.byte2UInt(bytes[9]) == 1
            interval = bytes.copyOfRange(10, 12).toUInt()
            status = bytes[12].toInt() and 0xff
            sys = bytes.copyOfRange(13, 15).toUInt()
            dia = bytes.copyOfRange(15, 17).toUInt()
            mean = bytes.copyOfRange(17, 19).toUInt()
            pr = bytes[19].toInt() and 0xff
            result = bytes[20].toInt() and 0xff
            isIrregular = result and 0b01 == 1
            // Evaluated as ((result and 0b10) shr 1) == 1, so result 3 sets both isIrregular and
            // isMovement, and result 2 sets only isMovement.
            isMovement = result and 0b10 shr 1 == 1
            level = bytes[21].toInt() and 0xff
            duration = bytes.copyOfRange(22, 24).toUInt()
            pulseOffset = bytes.copyOfRange(24, 28).toUInt()
            // waveFlag comes from the last byte of the 38-byte chunk.
            waveFlag = ByteUtils.byte2UInt(bytes[37]) == 1
        }

        override fun toString(): String {
            return """
                BpRecord : 
                bytes : ${bytesToHex(bytes)}
                measureTime : $measureTime
                fileName : $fileName
                uid : $uid
                mode : $mode
                uploadTag : $uploadTag
                interval : $interval
                status : $status
                sys : $sys
                dia : $dia
                mean : $mean
                pr : $pr
                result : $result
                isIrregular : $isIrregular
                isMovement : $isMovement
                level : $level
                duration : $duration
                pulseOffset : $pulseOffset
                waveFlag : $waveFlag
            """
        }
    }


    override fun toString(): String {
        return """
            Bp3BpList : 
            bytes : ${bytesToHex(bytes)}
            fileVersion : $fileVersion
            fileType : $fileType
            bpFileList.size : ${bpFileList.size}
            bpFileList : ${bpFileList.joinToString(",")}
        """.trimIndent()
    }
}
