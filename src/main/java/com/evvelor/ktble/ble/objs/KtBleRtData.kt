/*
 * Splits a real-time reply. Bytes 0–6 build the state, and bytes from index 9 onward build a wave
 * only when the reply is longer than 31 bytes.
 */
package com.evvelor.ktble.ble.objs

class KtBleRtData(bytes: ByteArray) {

    var rtState: KtBleRtState = KtBleRtState(bytes.copyOfRange(0, 7))
    var rtWave: KtBleRtWave? = null

    init {
        if (bytes.size > 31) {
            this.rtWave = KtBleRtWave(bytes.copyOfRange(9, bytes.size))
        }
    }

}
