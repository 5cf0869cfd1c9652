/*
 * Room entity holding one settings row per device, keyed jointly by deviceName and mac, with no
 * column defaults.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(tableName = "tb_config_m1", primaryKeys = ["deviceName","mac"])
data class  M1Config (
    var  deviceName :String,
    var  mac:String,
    var  battery:Int,
    var  isHeating:Boolean,
    var  mode:Int,
    var  strength:Int,
    var  duration :Int,
)
