/*
 * Collects wave bytes from BLE responses into one shared list; addWave appends to it and never
 * clears it.
 */
package com.evvelor.lib.pc100.objs.wave

import com.evvelor.lib.oxysmart.ble.objs.Response

class BaseWaveData {
    companion object {
        var data = mutableListOf<Wave>()

        fun addWave(waveResponse: Response.PcBleResponse) {
            val len = waveResponse.content.size
            if (len > 0) {
                for (i in 0 until len) {
                    data.add(Wave(waveResponse.content[i]))
                }
            }
        }
    }

    data class Wave(val byte: Byte) {
        /**
         * The low seven bits are the sample and the top bit is a flag; for example, 0x85 gives
         * data 5 and flag 1.
         */
        var data = byte.toInt() and 0x7f
        var flag = byte.toInt() and 0x80 shr 7 and 1
    }
}
