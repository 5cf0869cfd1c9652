/*
 * Renders a scale weight record as one log line of labelled fields.
 */
package com.evvelor.baselib.ble.lescale.data

import cn.icomon.icdevicemanager.model.data.ICWeightData

fun ICWeightData.toPrintString(): String {
    // The impedance list is turned into a double array and printed in bracketed form.
    var s = String.format(
        "weight_kg:%02f, bfa_type: %d, imp: %02f, imp2: %02f, imp3: %02f, imp4: %02f, imp5: %02f, imps: %s",
        weight_kg, bfa_type.value, imp, imp2, imp3, imp4, imp5, impendences.toDoubleArray().contentToString()
    )
    return s
}
