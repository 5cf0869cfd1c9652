package com.evvelor.baselib.data.user

/**
 * 用于记录服务器返回的设备状态, 及所要提示的内容
 */

data class DeviceSnStatus(
    var deviceType: Int,
    val deviceSn: String,
    val expireTime: String ,
    var deviceName: String ,
    var title:String,
    var content: String,
    val status: Int)
