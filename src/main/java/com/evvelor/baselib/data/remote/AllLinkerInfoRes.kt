/*
 * Turns the server's list of a user's own and shared linkers into local DeviceInfo rows, one bean
 * at a time, each tagged with the caller's userId; the @JvmName overloads give Java callers the
 * same two conversions.
 */
package com.evvelor.baselib.data.remote

import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.DeviceInfo
import java.util.ArrayList

/**
 * Both lists are nullable, so a missing list differs from an empty one.
 */
data class AllLinkerInfoRes(
    var my: ArrayList<MyLinkerBean>?,
    var shared: ArrayList<SharedLinkerBean>?
)

/**
 * Owned devices get isOwner 1 and leave share fields at their defaults; branchCode becomes text (3
 * becomes "3") and deviceType comes from deviceName.
 */
fun MyLinkerBean.convert2DeviceInfo(userId: String): DeviceInfo {
    return DeviceInfo(
        deviceName = this.deviceName,
        deviceType = DeviceTools.remoteDeviceNameToDeviceType(this.deviceName),
        deviceSn = this.deviceSn,
        branchCode = this.branchCode.toString(),
        isOwner = 1,
        userId = userId,
        remoteId = this.id
    )
}


/**
 * Shared devices get isOwner 0 plus the sharer's link id, time and user, with userFromId stored as
 * text.
 */
fun SharedLinkerBean.convert2DeviceInfo(userId: String): DeviceInfo {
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

/** Same as [MyLinkerBean.convert2DeviceInfo], with the bean passed first. */
@JvmName("myLinkerToDeviceInfo")
fun convert2DeviceInfo(bean: MyLinkerBean, userId: String): DeviceInfo = bean.convert2DeviceInfo(userId)

/** Same as [SharedLinkerBean.convert2DeviceInfo], with the bean passed first. */
@JvmName("sharedLinkerToDeviceInfo")
fun convert2DeviceInfo(bean: SharedLinkerBean, userId: String): DeviceInfo = bean.convert2DeviceInfo(userId)
