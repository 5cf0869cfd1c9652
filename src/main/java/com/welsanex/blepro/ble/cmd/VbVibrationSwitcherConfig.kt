package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.u8

/** VBeat vibration switch and its two heart-rate thresholds: switch, hr1, hr2. */
class VbVibrationSwitcherConfig {
    var switcher: Boolean = false
    var hr1: Int = 0
    var hr2: Int = 0

    companion object {
        @JvmStatic
        fun parse(bytes: ByteArray): VbVibrationSwitcherConfig = VbVibrationSwitcherConfig().apply {
            switcher = bytes.u8(0) == 1
            hr1 = bytes.u8(1)
            hr2 = bytes.u8(2)
        }
    }
}
