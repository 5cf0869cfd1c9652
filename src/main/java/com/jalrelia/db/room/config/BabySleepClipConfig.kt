/*
 * Room entity holding one settings row per device, keyed by the device name and MAC pair, with
 * reminder switches, light switches and limit values grouped by signal.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(
    primaryKeys = ["deviceName", "mac"]
)
/**
 * The RR, lie down and temp light switches have no defaults, so callers must pass them, while
 * every numeric limit starts at zero.
 */
data class BabySleepClipConfig(
    var deviceName: String,
    var mac: String,

    // offline reminder
    var offlineReminder: Boolean = true,

    // rr
    var rrMonitoring: Boolean = true,
    var rrDashReminder: Boolean = true,
    var lightSwitchRR: Boolean,
    var rrLow: Int = 0,
    var rrHigh: Int = 0,

    // lie down
    var lieDownDashReminder: Boolean = true,
    var lightSwitchLieDown: Boolean,
    var lieDownWarningSensitive: Int = 0,

    // temp
    var tempDashReminder: Boolean = true,
    var lightSwitchTemp: Boolean,
    var tempLow: Float = 0.0F,
    var tempHigh: Float = 0.0F,

    // kick off
    var lightSwitchKickOff: Boolean = false,

    // lamp work time
    var lampWorkTime: Int = 0
)
