/*
 * Queries the remote service for one device's bind info.
 */
package com.evvelor.baselib.repository

import java.util.TreeMap

suspend fun Repository.checkDeviceBindInfo(deviceType: Int, deviceName: String, sn: String)
= services.queryDeviceBindInfo(TreeMap<String, Any>().apply {
    this["deviceType"] = deviceType
    // The device name is sent under the bluetooth key.
    this["bluetooth"] = deviceName
    this["deviceSn"] = sn
})
