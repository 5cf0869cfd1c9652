/*
 * Room entity for per-device settings in tb_config_oxy, keyed by deviceName and mac; every other
 * column defaults to empty or zero, so a row can be built from the key alone.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(tableName = "tb_config_oxy", primaryKeys = ["deviceName","mac"])
data class  OxyConfig (
    var  deviceName :String,
    var  mac:String,
    var  region:String = "",
    var  model:String = "",
    var  pedTar:Int = 0,
    var  time:String = "",
    var  batteryState:Int = 0,
    var  batteryValue:String = "",
    var  oxiThr:Int = 0,
    var  motor:Int = 0,
    var  mode:Int = 0,
    var  modeMsg:String = "",
    var  oxiSwitch:Int = 0,
    var  hrSwitch:Int = 0,
    var  hrLowThr:Int = 0,
    var  hrHighThr:Int = 0,
    var  state:Int = 0,
    var  lightingMode:Int = 0,
    var  lightStrength:Int = 0,
)
