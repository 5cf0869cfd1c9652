package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toUInt

object LepodBleResponse {
    /**
     * A common 0xA5 frame: 0xA5, cmd, ~cmd, pkgType, pkgNo, length (2, low first), content, CRC8.
     */
    class BleResponse(val bytes: ByteArray) {
        var cmd: Int = ByteUtils.byte2UInt(bytes[1])
        var pkgType: Byte = bytes[3]
        var pkgNo: Int = ByteUtils.byte2UInt(bytes[4])
        var len: Int = bytes.copyOfRange(5, 7).toUInt()
        var content: ByteArray = if (len <= 0 || 7 + len > bytes.size) byteArrayOf() else bytes.copyOfRange(7, 7 + len)
    }

    /** A real-time frame, laid out as the ER3's (see Er3BleResponse.RtData). */
    class RtData(val bytes: ByteArray) {
        private val rt = Er3BleResponse.RtData(bytes)
        val param: Er3BleResponse.RtParam = rt.param
        val wave: Er3BleResponse.RtWave = rt.wave
    }

    /** The 12 leads of a wave file, stored as the ER3 stores them. */
    @JvmStatic
    fun getAllLeadShortsFromWaveBytes(bytes: ByteArray, leadType: Int): MutableList<ShortArray> =
        Er3BleResponse.getAllLeadShortsFromWaveBytes(bytes, leadType)
}
