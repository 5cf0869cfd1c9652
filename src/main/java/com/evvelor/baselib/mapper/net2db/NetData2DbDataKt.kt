@file:JvmName("NetData2DbDataKt")

package com.evvelor.baselib.mapper.net2db

import com.evvelor.baselib.data.device.DeviceInfoRes
import com.jalrelia.db.room.DeviceInfo

/**
 * A device bound in the cloud, as a local device record. The cloud keeps the device name under
 * "bluetooth" (the key bindDeviceWithUser sends it with) and the upload id under "id"; the
 * current/uploaded flags are left for the caller to set.
 */
fun DeviceInfoRes.convert2DeviceInfo(): DeviceInfo {
    return DeviceInfo(
        deviceName = bluetooth,
        deviceType = deviceType,
        deviceSn = deviceSn,
        branchCode = branchCode,
        hardwareVer = hardwareVersion,
        softwareVer = softwareVersion,
        mac = mac,
        protocolVer = protocolVersion,
        bootloaderVer = bootloaderVersion,
        uploadDeviceId = id,
        fileParsingProtocol = fileParsingProtocol,
        userId = userId,
        doNotAsyncDate = doNotAsyncDate
    )
}
