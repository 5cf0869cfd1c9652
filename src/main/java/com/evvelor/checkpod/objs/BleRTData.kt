/*
 * Splits a real-time packet into 20 state bytes and waveform bytes.
 */
package com.evvelor.checkpod.objs

class BleRTData(bytes: ByteArray){
    var rtState = BleRtState(bytes.copyOfRange(0, 20))
    var rtWave = BleRtWave(bytes.copyOfRange(20, bytes.size))
}
