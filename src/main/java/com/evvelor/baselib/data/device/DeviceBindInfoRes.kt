/*
 * Immutable data class describing a device binding and its bound user; of all its fields, only b
 * may be null.
 */
package com.evvelor.baselib.data.device

import com.welsanex.blepro.objs.Bluetooth

data class DeviceBindInfoRes(
    val model: Int,
    val bindState: Boolean,
    val userId: String,
    val bindUserEmail: String,
    val serverId: String,
    val deviceName: String,
    val b: Bluetooth?
)
