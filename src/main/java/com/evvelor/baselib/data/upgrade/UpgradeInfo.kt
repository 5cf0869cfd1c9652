package com.evvelor.baselib.data.upgrade

/**
 * 服务器固件信息
 */
data class UpgradeInfo(
        var version:String? ="",
        var forcedUpgradeVersion:String? = "",
        var forcedUpgrade:Int  = 0,
        var fileUrl:String? = "",
        var description:String? = "",
)
