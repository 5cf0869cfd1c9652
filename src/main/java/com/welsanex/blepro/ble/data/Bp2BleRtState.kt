package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.part
import com.welsanex.blepro.utils.u8

/**
 * BP2 running state (8 bytes): status, step, battery (state, percent, voltage (2)), averaging
 * count, averaging wait tick.
 */
class Bp2BleRtState(val bytes: ByteArray) {
    val status: Int = bytes.u8(0)
    val battery: KtBleBattery = KtBleBattery(bytes.part(2, 4).copyOf(4))
    val avgCnt: Int = bytes.u8(6)
    val avgWaitTick: Int = bytes.u8(7)

    override fun toString(): String =
        "Bp2BleRtState(status=$status, battery=$battery, avgCnt=$avgCnt, avgWaitTick=$avgWaitTick)"

    companion object {
        const val SIZE = 8
    }
}
