package com.welsanex.blepro

import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.AIViewVSBleInterface
import com.welsanex.blepro.ble.CheckmeLpBleInterface
import com.welsanex.blepro.ble.LpV2BleInterface
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.Pc60FwBleInterface
import com.welsanex.blepro.ble.ZHSGBleInterface

/** Which interface speaks each model's protocol. */
internal object BleInterfaceFactory {
    /** O2 family (oximeter rings, sleep monitors): the O2 file / settings protocol. */
    private val OXY_MODELS = intArrayOf(1, 2, 3, 4, 5, 6, 10, 11, 13, 20, 25, 29, 63, 64, 65, 69, 112, 113, 199, 203)

    /** PC-60FW finger oximeters and the models speaking its protocol. */
    private val PC60FW_MODELS = intArrayOf(14, 30, 35, 36, 37, 42, 57, 58, 60, 70, 80, 81, 83, 84, 85, 86, 87, 88, 89, 90,
        97, 98, 109, 139, 140, 141, 162, 190)

    fun create(model: Int): BleInterface = when {
        OXY_MODELS.contains(model) -> OxyBleInterface(model)
        PC60FW_MODELS.contains(model) -> Pc60FwBleInterface(model)
        model == 91 -> CheckmeLpBleInterface(model)
        model == 206 -> ZHSGBleInterface(model)
        model == 209 -> AIViewVSBleInterface(model)
        else -> LpV2BleInterface(model)
    }
}
