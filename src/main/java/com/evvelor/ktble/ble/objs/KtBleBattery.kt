/*
 * Parses a battery reply. Byte 0 is a state code from KtBleBatteryKt, byte 1 is the percent, and
 * bytes 2–3 are a count that is turned into volts.
 */
package com.evvelor.ktble.ble.objs

import com.evvelor.ktble.util.toUInt

/**
 * Battery information from BLE cmd
 */
class KtBleBattery() {
    var state: Int = 0
    var percent: Int = 0
    var vol: Float = 0f

    constructor(bytes: ByteArray) : this() {
        state = bytes[0].toInt()
        percent = bytes[1].toInt()
        // Dividing by 1000 turns 3900 into 3.9. The array needs at least four bytes.
        vol = (bytes.copyOfRange(2, 4).toUInt()).toFloat() / 1000
    }

    /**
     * Any state code outside the four constants prints as Normal.
     */
    override fun toString(): String {
        return """
            state: ${
            when (state) {
                NORMAL -> "Normal"
                CHARGING -> "Charging"
                CHARGED -> "Charged"
                LOW_BATTERY -> "Low battery"
                else -> "Normal"
            }
        }
            percent: $percent
            voltage: $vol
        """
    }
}
