package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/**
 * BP2 real-time frame: the running state (Bp2BleRtState, 8 bytes), then the wave part: wave
 * data type (0 bp measuring, 1 bp result, 2 ecg measuring, 3 ecg result), 20 bytes of
 * typed data (Bp2DataBpIng, Bp2DataBpResult, Bp2DataEcgIng, Bp2DataEcgResult), the waveform
 * size (2) and the waveform bytes.
 */
class Bp2BleRtData(val bytes: ByteArray) {
    @get:JvmName("rtState")
    val rtState: Bp2BleRtState = Bp2BleRtState(bytes.part(0, Bp2BleRtState.SIZE))
    val rtWave: RtWave = RtWave(bytes.part(Bp2BleRtState.SIZE, bytes.size))

    fun getRtState(): Bp2BleRtState = rtState

    class RtWave(val bytes: ByteArray) {
        val waveDataType: Int = bytes.u8(0)
        val waveData: ByteArray = bytes.part(1, 20).copyOf(20)
        val waveformSize: Int = minOf(bytes.u16(21), (bytes.size - 23).coerceAtLeast(0))
        val waveform: ByteArray = bytes.part(23, waveformSize)
    }
}
