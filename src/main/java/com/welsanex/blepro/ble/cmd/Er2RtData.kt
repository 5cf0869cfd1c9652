package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.toUInt

/**
 * Real-time data of the ER2 / DuoEK devices: the parameters (20 bytes) then the wave.
 */
class Er2RtData(val bytes: ByteArray) {
    var rtParam: RtParam = RtParam(bytes.copyOfRange(0, minOf(20, bytes.size)).copyOf(20))
    var waveData: RtWave = RtWave(if (bytes.size > 20) bytes.copyOfRange(20, bytes.size) else byteArrayOf())

    /**
     * hr (2), system flags (1; bits 0-1 battery state, bit 2 lead off), percent (1),
     * recordTime (4, s), currentState (1), then reserved.
     */
    class RtParam(val bytes: ByteArray) {
        var hr: Int = bytes.copyOfRange(0, 2).toUInt()
        var sysFlag: Int = ByteUtils.byte2UInt(bytes[2])
        var batteryState: Int = sysFlag and 0x03
        var leadOff: Boolean = (sysFlag and 0x04) != 0
        var percent: Int = ByteUtils.byte2UInt(bytes[3])
        var recordTime: Int = bytes.copyOfRange(4, 8).toUInt()
        var currentState: Int = ByteUtils.byte2UInt(bytes[8])

        override fun toString(): String =
            "RtParam(hr=$hr, batteryState=$batteryState, leadOff=$leadOff, percent=$percent, recordTime=$recordTime, currentState=$currentState)"
    }

    /**
     * Wave: sample count (2), then signed samples (2 each, low first). [datas] holds the samples
     * in mV (raw × 0.002467).
     */
    class RtWave(val bytes: ByteArray) {
        var len: Int = if (bytes.size >= 2) bytes.copyOfRange(0, 2).toUInt() else 0
        var wave: ShortArray = ShortArray(minOf(len, maxOf(0, (bytes.size - 2) / 2))) {
            ByteUtils.toSignedShort(bytes[2 + it * 2], bytes[3 + it * 2])
        }
        var datas: DoubleArray = DoubleArray(wave.size) { wave[it] * 0.002467 }

        override fun toString(): String = "RtWave(len=$len)"
    }

    override fun toString(): String = "Er2RtData(rtParam=$rtParam, waveData=$waveData)"
}
