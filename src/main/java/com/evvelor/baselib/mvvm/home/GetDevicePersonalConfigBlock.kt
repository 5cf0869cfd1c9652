/*
 * Packages the arguments of one device-config lookup so the caller runs it as a suspend function
 * through `invoke`. The local database read runs inline in the caller's coroutine. The network
 * request is started through `model.launch` and not awaited, so `invoke` can return before the
 * remote result arrives. `res` can fire twice, first with the cached config and then with the
 * remote one or null. A remote result may also write a branch code back into `deviceInfo`, the
 * device table and `model.device`.
 */
package com.evvelor.baselib.mvvm.home

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.Device
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.room.config.DevicePersonalConfigDto
import kotlinx.coroutines.flow.firstOrNull

/**
 *
 * 获取设备配置信息(getDevicePersonalConfig)的网路请求逻辑的代码块
 *
 * 1. 如果branchCode不为空, 首先会从本地的数据库的devicePersonalConfig中查询一次,
 *  并立即通过res返回查询到的设备配置数据对象.
 *
 * 2. 其次发送网络请求getDevicePersonalConfig，请求后台的数据
 *  请求成功或失败都会调用res函数, 只是返回参数不同
 *
 * 2.1 如果网络请求成功，则会通过res返回最新的设备配置数据, 并更新本地数据库
 * 2.2 如果网络请求失败，则会通过res将null值返回给调用者.
 *
 * @param isEmptyCode 参数，表示是否branchCode为空. 如果为true,才会去更新设备的默认branchCode
 *
 */
class GetDevicePersonalConfigBlock(
    private val isEmptyCode: Boolean,
    val model: BaseNewHomeViewModel,
    val deviceInfo: DeviceInfo,
    private val res: (DevicePersonalConfig?) -> Unit,
    val needSync: Boolean
) {

    /**
     * With a known branch code, the cached config is delivered first, and `needSync` false ends
     * the lookup there. With an empty code, the lookup goes straight to the network.
     */
    suspend operator fun invoke() {
        if (!isEmptyCode) {
            val devicePerConfigFlow = model.repository.queryDevicePerConfig(deviceInfo.branchCode)
            // Takes only the first emission of the flow, or null if it completes empty.
            val devicePersonConfig = devicePerConfigFlow.firstOrNull()
            res(devicePersonConfig)
            // 如果不需要网络同步就不必执行后续请求了.
            if (!needSync) return
        }

        // 网络请求拿到最新的数据，并返回给调用者
        // 并且更新到对应的设备上.
        var deviceName = DeviceTools.getDeviceNameRemoveSn(deviceInfo.deviceName)
        // "BPM B02" is replaced by the B02 product name before being sent. The request sends the
        // serial's length, not the serial itself.
        if (deviceName == "BPM B02") {
            deviceName = Device.B02.productName
        }
        model.launch({
            val response = model.repository.getDevicePersonalConfig(deviceInfo.branchCode,  deviceName,
                deviceInfo.deviceSn.length)
            if(response != null){
                // A response that is neither Success nor Error leaves `res` uncalled.
                if(response is Response.Success<DevicePersonalConfigDto?>){
                    val devicePersonConfig = response.data?.convert2DevicePersonalConfig()
                    LogUtils.d("网络 config = $devicePersonConfig")
                    res.invoke(devicePersonConfig)
                    // The remote config is stored whether or not the local branch code was empty.
                    if(devicePersonConfig != null){
                        model.repository.insertDevicePerConfig(devicePersonConfig)
                        if(devicePersonConfig.branchCode.isNotEmpty()) {
                            // 如果在后续更新过程中,发现本地的branchCode为空. 就会立即更新这里的
                            // branchCode，并更新到数据库设备中，方便后续使用.
                            if(isEmptyCode){
                                deviceInfo.branchCode = devicePersonConfig.branchCode
                                LogUtils.d("本地branchCode缺失， 补全更新 $deviceInfo")
                                model.repository.setDeviceBranchCode(
                                    deviceInfo.userId,
                                    deviceInfo.deviceName,
                                    deviceInfo.deviceSn,
                                    deviceInfo.branchCode
                                )
                                // `model.device` is patched only when its own branch code is still
                                // empty, so an existing value is never overwritten.
                                if(model.device?.branchCode?.isEmpty() == true) {
                                    model.device?.branchCode = devicePersonConfig.branchCode
                                }
                            }
                        }
                    }
                }
                if(response is Response.Error){
                    val error = response.exception
                    res.invoke(null)
                }
            }
        }, {
            // 这里可能会出现网络问题
            res.invoke(null)
        })
    }
}
