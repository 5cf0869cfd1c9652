/*
 * Saves a device added without Bluetooth: builds a DeviceInfo for the logged-in user, inserts it
 * through the repository, then returns a flow that emits it once as a success.
 */
package com.evvelor.jalrelia.bind.viewmodel

import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NoBleBindViewModel: BaseViewModel() {
    suspend fun saveDevice(deviceType: Int):
            Flow<Response<DeviceInfo>> {
        val deviceName = DeviceTools.getProductName(null, 0, deviceType)

        val deviceInfo  = DeviceInfo(
            deviceName = deviceName,
            deviceType = deviceType,
            userId = LoginHelper.userId
        )
        repository.insertDeviceInfo(deviceInfo)
        // The insert runs when saveDevice is called, not when the flow is collected, so collecting
        // twice emits twice without inserting again.
        return flow {
            emit(Response.Success(deviceInfo))
        }
    }
}
