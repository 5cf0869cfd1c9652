package com.welsanex.blepro.ble.data

/** PC-80B ECG samples: 12-bit values around a 2048 baseline, 1 mV per 330 counts. */
object PC80DataController {
    const val BASELINE = 2048
    const val COUNTS_PER_MV = 330f

    /** The mV value of a sample given low byte first. */
    @JvmStatic
    fun byteTomV(low: Byte, high: Byte): Float {
        val v = ((low.toInt() and 0xFF) or ((high.toInt() and 0x0F) shl 8))
        return (v - BASELINE) / COUNTS_PER_MV
    }
}
