/*
 * Serializable holder of one organization's granted devices, each device entry carrying its model,
 * branch code and an enable flag.
 */
package com.evvelor.baselib.data.user

import java.io.Serializable

data class DeviceAuthorize(
        val orgId: Long,
        val orgName: String,
        val grantedDeviceList: List<DeviceList>,
) : Serializable {
    data class DeviceList(
            val relationId: Int,
            val deviceModel: String,
            val branchCode: String,
            val enable: Boolean,
    ) : Serializable
}
