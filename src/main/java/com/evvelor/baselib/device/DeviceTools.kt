package com.evvelor.baselib.device

import com.jalrelia.db.room.DeviceInfo

/**
 * True only with both a positive remoteId and a non-empty userId.
 */
fun DeviceInfo.isRemoteDevice(): Boolean {
    return remoteId > 0 && userId.isNotEmpty()
}

/**
 * 为null,不是远程设备
 */
fun DeviceInfo.isRemoteSharedDevice(): Boolean? {
    // null means remoteId is 0 or below, kept apart from false for a remote device that fails the
    // shared test.
    return if (remoteId < 1) {
        null
    } else userId.isNotEmpty() && isOwner() == 0
}

/**
 * 是否相同设备
 *
 * 比较的字段：deviceName、deviceSn、mac和userId
 */
fun DeviceInfo.isSameDevice(deviceInfo: DeviceInfo): Boolean {
    return deviceName == deviceInfo.deviceName && deviceSn == deviceInfo.deviceSn && mac == deviceInfo.mac && userId == deviceInfo.userId
}

/**
 * 根据硬件信息(CMD获取的)判断两个设备是否相同
 */
fun DeviceInfo.isSameDeviceForHardInfo(cmdInfo: DeviceInfo): Boolean {
    var result = (this.hardwareVer == cmdInfo.hardwareVer) &&
            (this.softwareVer == cmdInfo.softwareVer) &&
            (this.protocolVer == cmdInfo.protocolVer) &&
            (this.bootloaderVer == cmdInfo.bootloaderVer) &&
            (this.fileParsingProtocol == cmdInfo.fileParsingProtocol) &&
            (this.mac == cmdInfo.mac) &&
            (this.deviceName == cmdInfo.deviceName) &&
            (this.deviceSn == cmdInfo.deviceSn) &&
            (this.deviceType == cmdInfo.deviceType) &&
            (this.userId == cmdInfo.userId)
    // An empty branchCode from the command is skipped, not treated as a mismatch.
    if (cmdInfo.branchCode.isNotEmpty()) {
        result = result and (this.branchCode == cmdInfo.branchCode)
    }

    return result
}

/**
 * 根据硬件信息(CMD获取的)复制设备数据
 */
fun DeviceInfo.copyDeviceParamForHardInfo(cmdInfo: DeviceInfo) {
    this.softwareVer = cmdInfo.softwareVer
    this.bootloaderVer = cmdInfo.bootloaderVer
    this.hardwareVer = cmdInfo.hardwareVer
    this.protocolVer = cmdInfo.protocolVer
    this.fileParsingProtocol = cmdInfo.fileParsingProtocol
    // Copied even when empty, although the comparison above ignores an empty one; deviceType and
    // userId are never copied.
    this.branchCode = cmdInfo.branchCode
    this.deviceName = cmdInfo.deviceName
    this.deviceSn = cmdInfo.deviceSn
    this.mac = cmdInfo.mac
}

/**
 * 显示脉率
 */
fun Int.displayHr(deviceType: Int, endWith: String = "", replace: String = "--"): String {
    var result = replace
    // Type 53 caps at 240, others at 254: 250 gives "250" plus endWith, but the replacement for
    // type 53.
    if (deviceType == 53) {
        result = if (this in 30..240) this.toString() + endWith else replace
    } else {
        result = if (this in 30..254) this.toString() + endWith else replace
    }
    return result
}
