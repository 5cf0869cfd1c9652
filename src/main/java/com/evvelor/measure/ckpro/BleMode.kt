/*
 * Integer codes for BleMode values, with -1 meaning UNKNOWN.
 */
package com.evvelor.measure.ckpro

interface BleMode {
    companion object {
        const val TO_MOBILE = 0
        const val MINI_MONITOR = 1
        const val UNKNOWN = -1
    }
}
