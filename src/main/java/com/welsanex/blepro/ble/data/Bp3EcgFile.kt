/*
 * Holds an ECG file: a header with version, type and a timestamp shifted by the time-zone offset,
 * followed by wave bytes from offset 10 that are paired into signed 16-bit samples.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.toUInt
import java.util.Date

class Bp3EcgFile(
    var fileName: String,
    var content: ByteArray,
    var deviceName: String
) {
    // 文件版本
    var fileVersion = ByteUtils.byte2UInt(content[0])
    // 文件类型
    var fileType = ByteUtils.byte2UInt(content[1])
    // 时间戳（秒），已减去时区偏移
    var timestamp = content.copyOfRange(2, 6).toUInt().toLong() - DateUtil.getTimeZoneOffset()/1000
    // 波形数据
    var waveData = content.copyOfRange(10, content.size)
    /**
     * Declared before the init block so that the array already exists when init fills it; an odd
     * trailing wave byte is dropped.
     */
    var waveShortData = ShortArray(waveData.size/2)
    /**
     * Duration divides the wave byte count, not the sample count, by 250: 5000 bytes give 2500
     * samples and a duration of 20.
     */
    init {
        for (i in waveShortData.indices)
            waveShortData[i] = ByteUtils.toSignedShort(waveData[i*2], waveData[i*2+1])
    }
    // 时长
    var duration = waveData.size/250

    override fun toString(): String {
        return """
            Bp3EcgFile:
            file name: $fileName
            file version: $fileVersion
            file type: $fileType
            duration: $duration
            timestamp: $timestamp
            time: ${DateUtil.stringFromDate(Date(timestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
            device name: $deviceName
            waveShortData.size: ${waveShortData.size}
            waveShortData: ${waveShortData.joinToString(",")}
        """.trimIndent()
    }

}
