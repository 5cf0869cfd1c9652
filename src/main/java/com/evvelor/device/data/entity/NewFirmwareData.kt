package com.evvelor.device.data.entity

/**
 * Pairs a device's current firmware version with the newest one offered.
 */
data class NewFirmwareData(
    val deviceType: Int, // 设备类型
    val deviceName: String, // 设备名称
    val curVersion: String, // 当前版本
    val newVersion: String, // 最新版本
    val newVersionDes: String // 最新版本介绍
)
