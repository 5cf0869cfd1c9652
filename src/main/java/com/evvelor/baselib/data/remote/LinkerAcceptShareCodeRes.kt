/*
 * Holds the server's reply to accepting a share code and turns it into a local DeviceInfo row for
 * the accepting user, marked as not owned.
 */
package com.evvelor.baselib.data.remote

import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.DeviceInfo

data class LinkerAcceptShareCodeRes(
    var id: Int,
    var linkId: Int,
    var deviceName: String,
    var deviceSn: String,
    var branchCode: Int,
    var shareAt: String,
    var userFromId: Int,
    var userFromName: String,
    var userFromEmail: String
)

/**
 * Fills the same fields as the shared-linker conversion: isOwner 0, branchCode and userFromId as
 * text (12 becomes "12"), deviceType derived from deviceName.
 */
fun LinkerAcceptShareCodeRes.convertToDeviceInfo(userId: String): DeviceInfo {
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = DeviceTools.remoteDeviceNameToDeviceType(this.deviceName),
        deviceSn = this.deviceSn,
        branchCode = this.branchCode.toString(),
        isOwner = 0,
        userId = userId,
        remoteId = this.id,
        shareFromLinkId = this.linkId,
        shareAt = this.shareAt,
        shareFromUserId = this.userFromId.toString(),
        shareFromUserName = this.userFromName,
        shareFromUserEmail = this.userFromEmail
    )
}
