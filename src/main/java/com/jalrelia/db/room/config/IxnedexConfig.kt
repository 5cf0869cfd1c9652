/*
 * Room entity storing one settings row per deviceName and mac pair; every other field defaults to
 * an empty string or zero.
 */
package com.jalrelia.db.room.config

import androidx.room.Entity

@Entity(tableName = "mtgf_ixnedex_config", primaryKeys = ["deviceName", "mac"])
data class IxnedexConfig(
    var deviceName : String, // 设备名字
    var mac : String, // MAC地址
    var region: String = "", // 客户端所在地区
    var model: String = "", // 客户端的手机型号
    var languageVer: Int = 0, // 语言版本号
    var language: String = "", // 语言名称
    var mode: String = "" // 功能设置
)
