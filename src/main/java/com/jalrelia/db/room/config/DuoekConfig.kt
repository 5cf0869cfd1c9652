/*
 * Room entity storing one settings row per device; every field except the two key strings has a
 * default of zero, false or empty text.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

/**
 * The key is the pair, so equal names with different macs are separate rows.
 */
@Entity(tableName = "DuoekConfig", primaryKeys = ["deviceName", "mac"])
data class DuoekConfig(
    var deviceName : String,
    var mac : String,
    var productTypeName: String = "",
    var deviceType: Int = 0,
    var curTime: String = "",
    var protocolDataMaxLen: Int = 0,
    var snLength: Int = 0,

    var switcher: Boolean = false,
    var vector: Int = 0,
    var motionCount: Int = 0,
    var motionWindows: Int = 0,

    var hr1: Int = 0,
    var hr2: Int = 0,

    var eventSwitch: Boolean = false,

    var hrHighSwitch: Boolean = false,

    var hrLowSwitch: Boolean = false,
    var lowHr: Int = 0
)
