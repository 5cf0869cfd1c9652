package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.toUInt

/**
 * ECG wave file of the BP2 Wi-Fi devices: file version (1), file type (1), time (4, local
 * seconds), 4 reserved bytes, then signed samples (2 each, low first) at 250 Hz.
 */
class LeBp2wEcgFile(
    var fileName: String,
    var content: ByteArray,
    var deviceName: String
) {
    var fileVersion = ByteUtils.byte2UInt(content[0])
    var fileType = ByteUtils.byte2UInt(content[1])
    var timestamp = content.copyOfRange(2, 6).toUInt().toLong() - DateUtil.getTimeZoneOffset() / 1000
    var waveData = if (content.size > 10) content.copyOfRange(10, content.size) else byteArrayOf()
    var waveShortData = ShortArray(waveData.size / 2) { ByteUtils.toSignedShort(waveData[it * 2], waveData[it * 2 + 1]) }
    var duration = waveData.size / 2 / 250

    override fun toString(): String =
        "LeBp2wEcgFile(fileName=$fileName, fileVersion=$fileVersion, fileType=$fileType, timestamp=$timestamp, duration=$duration, samples=${waveShortData.size})"
}
