/*
 * Decodes the waveform block into signed 16-bit samples.
 */
package com.evvelor.checkpod.objs

import com.evvelor.checkpod.ble.utils.toSignedShort
import com.evvelor.checkpod.ble.utils.toUInt

class BleRtWave(bytes: ByteArray) {
    /**
     * 2-byte sample count, followed by the samples, 2 bytes each (int16)
     */
    var waveformSize = bytes.copyOfRange(0, 2).toUInt()
    var waveform = bytes.copyOfRange(2, bytes.size)
    /**
     * Clamps the declared count to the whole byte pairs present, e.g. count 100 with 51 bytes
     * yields 25 samples.
     */
    var waveData = IntArray(waveformSize.coerceIn(0, waveform.size / 2))

    init {
        for (i in waveData.indices) {
            waveData[i] = toSignedShort(waveform[2 * i], waveform[2 * i + 1])
        }
    }
}
