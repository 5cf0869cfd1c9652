package com.evvelor.ktble.ble.objs

import com.evvelor.ktble.util.toUInt

/**
 * Real-time wave part: a 20-byte measurement parameter block (waveData), a 2-byte sample count,
 * then the samples, 2 bytes each. The sample bytes are capped at what is present.
 */
class KtBleRtWave(bytes: ByteArray) {
    var waveData: ByteArray = bytes.copyOfRange(0, minOf(20, bytes.size))
    var waveformSize: Int = if (bytes.size >= 22) bytes.copyOfRange(20, 22).toUInt() else 0
    var waveform: ByteArray =
        if (bytes.size > 22) bytes.copyOfRange(22, minOf(bytes.size, 22 + waveformSize * 2)) else byteArrayOf()
}
