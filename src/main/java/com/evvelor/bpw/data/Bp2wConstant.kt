/*
 * Keeps mutable settings in a companion object, so every caller shares one value.
 */
package com.evvelor.bpw.data

class Bp2wConstant {
    companion object {
        var bpTestTargetPressure: Int = 0
        var avgMeasureMode: Byte = 0
        var isDeviceBind: Int = 2
        const val PREF_BP_SERVER_ID = "PREF_BP_SERVER_ID"
    }
}
