/*
 * Holds one scan result: name, MAC, signal strength and raw SDK record.
 */
package com.evvelor.baselib.ble.lescale

import cn.icomon.icdevicemanager.model.device.ICScanDeviceInfo

data class LescaleLiteDevice(
    val name: String,
    val macAddress: String,
    val rssi: Int,
    val scanDevice: ICScanDeviceInfo
)
