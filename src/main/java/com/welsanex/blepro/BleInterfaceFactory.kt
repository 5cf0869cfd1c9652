package com.welsanex.blepro

import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.AIViewVSBleInterface
import com.welsanex.blepro.ble.CheckmeLpBleInterface
import com.welsanex.blepro.ble.LpV2BleInterface
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.ZHSGBleInterface

/** Which interface speaks each model's protocol. */
internal object BleInterfaceFactory {
    /** O2 family (oximeter rings, sleep monitors): the O2 file / settings protocol. */
    private val OXY_MODELS = intArrayOf(1, 2, 3, 4, 5, 6, 10, 11, 13, 20, 25, 29, 63, 64, 65, 69, 112, 113, 199, 203)

    fun create(model: Int): BleInterface = when {
        OXY_MODELS.contains(model) -> OxyBleInterface(model)
        model == 91 -> CheckmeLpBleInterface(model)
        model == 206 -> ZHSGBleInterface(model)
        model == 209 -> AIViewVSBleInterface(model)
        else -> LpV2BleInterface(model)
    }
}
