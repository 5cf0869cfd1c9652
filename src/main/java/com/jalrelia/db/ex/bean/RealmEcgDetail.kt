/*
 * Parses one raw ECG file into header values, a hrs section and a waveform section, and keeps the
 * whole buffer in file. Multi-byte sizes are read little-endian at fixed offsets, and both
 * sections are clamped to the buffer.
 */
package com.jalrelia.db.ex.bean

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class RealmEcgDetail : RealmObject {
    var fileName: String? =null // 文件名
    var deviceName: String? = null // 设备名称
    var duration: Int = 0  // 测量时长
    var hrsSize: Int = 0
    var wavedateSize: Int = 0
    var hr: Int = 0 // 心率
    var diagnosisBytes: ByteArray? = null
    var measureMode: Int = 0  //测量模式
    var filterMode : Int = 0    //滤波模式
    var hrs: ByteArray? = null
    var wavedate: ByteArray? = null
    var file: ByteArray? = null
    @Ignore
    var filterWave: DoubleArray = doubleArrayOf()  //滤波ecg数据
    var note : String? = ""  //备注
    var userId: String? = ""  //用户ID
    @Ignore
    var shortArrayData: ShortArray = shortArrayOf()

    constructor()

    // 解析文件：前 44 字节为头部，其后依次为 hrs 与波形数据
    constructor(fileName: String, deviceName: String?, buf: ByteArray) {
        this.fileName = fileName
        this.deviceName = deviceName
        // Bytes 0–1 form a 16-bit size: 0x10, 0x02 gives 0x0210 = 528.
        this.hrsSize = (buf[0].toInt() and 0x00ff) + ((buf[1].toInt() and 0x00ff) shl 8)
        // If byte 5 has its top bit set, the result is negative, and the clamping below then
        // yields an empty wavedate.
        this.wavedateSize = (buf[2].toInt() and 0x00ff) + ((buf[3].toInt() and 0x00ff) shl 8) + ((buf[4].toInt() and 0x00ff) shl 16) + ((buf[5].toInt() and 0x00ff) shl 24)
        // This is half of hrsSize, truncated: 528 gives 264.
        this.duration = hrsSize/2
        this.hr = buf[6].toInt() and ((buf[7].toInt() and 0x00ff shl 8) + 0x00ff)
        // Reads here and up to buf[21] need at least 22 bytes, or an exception is thrown.
        this.diagnosisBytes = buf.copyOfRange(16, 20)
        this.measureMode = buf[20].toInt() and 0xff
        this.filterMode = buf[21].toInt() and 0xff
        val hrsStart = 44.coerceAtMost(buf.size)
        // Long arithmetic avoids Int overflow. With a 300-byte buffer and hrsSize 528, hrs becomes
        // bytes 44–299 and wavedate is empty.
        val hrsEnd = (hrsStart.toLong() + hrsSize.toLong()).coerceIn(hrsStart.toLong(), buf.size.toLong()).toInt()
        val waveEnd = (hrsEnd.toLong() + wavedateSize.toLong()).coerceIn(hrsEnd.toLong(), buf.size.toLong()).toInt()
        this.hrs = buf.copyOfRange(hrsStart, hrsEnd)
        this.wavedate = buf.copyOfRange(hrsEnd, waveEnd)
        this.file = buf
    }
}
