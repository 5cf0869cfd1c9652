/*
 * Holds one device's settings as a mutable data class, mostly as strings with defaults, so only
 * deviceName, mac and battery must be given when it is built.
 */
package com.jalrelia.db.room.config

/**
 * equals, hashCode and copy() cover every constructor property, and each property is a var, so
 * changing one after an instance is stored in a hash set or used as a map key changes its hash.
 */
data class O2Config(
    var deviceName: String,
    var mac: String,
    var region: String = "",
    var model: String = "",
    var time: String = "",
    var battery: String,
    var batteryState: String = "0",
    var oxyThr: String = "",
    var motor: String = "",
    var buzzer: String = "",
    var pedtar: String = "",
    var mode: String = "",
    var fileList: String = "",
    var lightStrength: String = "1",
    var lightingMode: String = "0",// 灯光
    var heartRateHighThr: String = "120",
    var heartRateLowThr: String = "50",
    var heartRateSwitch: String = "0",
    var oxySwitch: String = "",
    var state: String = "1",
    var motionSwitch: String = "",
    var motionThr: String = "",
    var noValueSwitch: String = "",
    var noValueThr: String = "",
    var spo2Switch: String = "", // App显示血氧开关
    var offlineSwitch: Boolean = false, // 离线测量
    var figureSwitch: Boolean = false, // 体指血氧
    var appSpo2Switch: Boolean = false, // 体指血氧APP结果显示开关
    var appPrSwitch: Boolean = false, // 体指心率APP结果显示开关
    var storageInterval: Int = 0,
)
