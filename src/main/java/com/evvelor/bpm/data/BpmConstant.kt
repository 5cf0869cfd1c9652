/*
 * Holds process-wide mutable current and previous device state bytes, both starting at 0.
 */
package com.evvelor.bpm.data

class BpmConstant {
    companion object {
        var currentDeviceState: Byte = 0

        var preDeviceState: Byte = 0
    }
}
