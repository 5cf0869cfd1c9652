package com.welsanex.blepro.ble.cmd

/** DuoEK / ER2 switches: hr beep switch, vector, motion count and motion window. */
class SwitcherConfig {
    var switcher: Boolean = false
    var vector: Int = 0
    var motionCount: Int = 0
    var motionWindows: Int = 0
}
