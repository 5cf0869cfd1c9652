package com.evvelor.baselib.data.remote

import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.DeviceInfo
import java.util.ArrayList

/**
 * Either list may be null, so callers must handle missing owned or shared devices.
 */
data class AllLinkerInfoRes(
    var my: ArrayList<MyLinkerBean>?,
    var shared: ArrayList<SharedLinkerBean>?
)

/**
 * Owned device: link and sharer fields keep DeviceInfo defaults; deviceType is derived from the
 * remote name.
 */
fun MyLinkerBean.convert2DeviceInfo(userId: String): DeviceInfo {
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = DeviceTools.remoteDeviceNameToDeviceType(this.deviceName),
        deviceSN = this.deviceSn,
        branchCode = this.branchCode.toString(),
        isCloudSupport = true,
        userId = userId,
        deviceId = this.id
    )
}


/**
 * Shared device: also carries linkId, shareAt and sharer details, with userFromId stored as a
 * string.
 */
fun SharedLinkerBean.convert2DeviceInfo(userId: String): DeviceInfo {
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = DeviceTools.remoteDeviceNameToDeviceType(this.deviceName),
        deviceSN = this.deviceSn,
        branchCode = this.branchCode.toString(),
        isCloudSupport = true,
        userId = userId,
        deviceId = this.id,
        linkId = this.linkId,
        shareAt = this.shareAt,
        userFromId = this.userFromId.toString(),
        userFromName = this.userFromName,
        userFromEmail = this.userFromEmail
    )
}
