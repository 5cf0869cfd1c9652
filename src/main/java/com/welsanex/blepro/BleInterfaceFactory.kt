/*
 * Maps a numeric model to the BleInterface for its protocol. The model is passed into each
 * constructor, so one class can serve several models. create checks its branches top to bottom and
 * takes the first match; a model in none of them, such as 0 or 7, gets LpV2BleInterface. Nothing
 * is cached, so each call builds a new interface object.
 */
package com.welsanex.blepro

import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.AIViewVSBleInterface
import com.welsanex.blepro.ble.Aoj20aBleInterface
import com.welsanex.blepro.ble.BabytoneBleInterface
import com.welsanex.blepro.ble.BbsmP1BleInterface
import com.welsanex.blepro.ble.BiolandBgmBleInterface
import com.welsanex.blepro.ble.Bp2wBleInterface
import com.welsanex.blepro.ble.BpmBleInterface
import com.welsanex.blepro.ble.CheckmeBleInterface
import com.welsanex.blepro.ble.IxnedexBleInterface
import com.welsanex.blepro.ble.LemBleInterface
import com.welsanex.blepro.ble.LpV2BleInterface
import com.welsanex.blepro.ble.Lpm311BleInterface
import com.welsanex.blepro.ble.OxyBleInterface
import com.welsanex.blepro.ble.Pc100BleInterface
import com.welsanex.blepro.ble.Pc300BleInterface
import com.welsanex.blepro.ble.Pc60FwBleInterface
import com.welsanex.blepro.ble.Pc80BleInterface
import com.welsanex.blepro.ble.PoctorM3102BleInterface
import com.welsanex.blepro.ble.TmbBleInterface
import com.welsanex.blepro.ble.ZHSGBleInterface

/** Which interface speaks each model's protocol. */
internal object BleInterfaceFactory {
    /** O2 family (oximeter rings, sleep monitors): the O2 file / settings protocol. */
    private val OXY_MODELS = intArrayOf(1, 2, 3, 4, 5, 6, 10, 11, 13, 20, 25, 29, 63, 64, 65, 69, 112, 113, 199, 203)

    /** PC-60FW finger oximeters and the models speaking its protocol. */
    private val PC60FW_MODELS = intArrayOf(14, 30, 35, 36, 37, 42, 57, 58, 60, 70, 80, 81, 83, 84, 85, 86, 87, 88, 89, 90,
        97, 98, 109, 139, 140, 141, 162, 190)

    /** PC-300 and PC200 multi-parameter monitors. */
    private val PC300_MODELS = intArrayOf(55, 94, 111, 128, 104, 186, 187)

    /**
     * No model appears in two branches, so the order of the branches changes no result. For
     * example, 17 gives Pc100BleInterface, and 55 and 104 both give Pc300BleInterface. A model
     * added to two branches would go to the earlier one.
     */
    fun create(model: Int): BleInterface = when {
        OXY_MODELS.contains(model) -> OxyBleInterface(model)
        PC60FW_MODELS.contains(model) -> Pc60FwBleInterface(model)
        model == 17 -> Pc100BleInterface(model)
        PC300_MODELS.contains(model) -> Pc300BleInterface(model)
        model == 91 || model == 56 || model == 22 || model == 114 -> CheckmeBleInterface(model)
        model == 43 || model == 92 || model == 102 -> Pc80BleInterface(model)
        model == 18 -> Aoj20aBleInterface(model)
        model == 78 -> Lpm311BleInterface(model)
        model == 79 -> PoctorM3102BleInterface(model)
        model == 82 -> BiolandBgmBleInterface(model)
        model == 206 -> ZHSGBleInterface(model)
        model == 209 -> AIViewVSBleInterface(model)
        model == 185 -> BbsmP1BleInterface(model)
        model == 27 -> LemBleInterface(model)
        model == 26 -> BpmBleInterface(model)
        model == 9 || model == 207 -> IxnedexBleInterface(model)
        // Unlike the three lists held in fields, this array is built anew on every call that
        // reaches this branch.
        model in intArrayOf(131, 132, 167, 188, 189) -> TmbBleInterface(model)
        model == 12 || model == 50 -> BabytoneBleInterface(model)
        model == 32 || model == 136 || model == 195 || model == 196 -> Bp2wBleInterface(model)
        else -> LpV2BleInterface(model)
    }
}
