/*
 * Room entity for one settings row per device, read and written through Er3Dao.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

/**
 * Rows are keyed by the deviceName and mac pair together.
 */
@Entity(tableName = "er3_device_config", primaryKeys = ["deviceName", "mac"])
data class Er3Config (
    var deviceName : String,
    var mac : String,
    var er3Mode : Int = 0,
    var isEuroStandard : Boolean = false,
    var logo : Int = 0,

    var highHrSwitch : Boolean = false,
    var lowHrSwitch : Boolean = false,
    var lowHr : Int = 0,
    var highHr : Int = 0
)
