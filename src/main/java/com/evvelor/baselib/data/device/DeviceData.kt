package com.evvelor.baselib.data.device

/**
 * status stays null until set; deviceList starts empty rather than null.
 */
class DeviceData {
    var status: String? = null
    var deviceList: List<DeviceInfo> = ArrayList()
}
