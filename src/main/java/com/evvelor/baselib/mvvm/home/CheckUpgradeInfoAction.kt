/*
 * Asks the repository for firmware upgrade info using the device's type, bootloader and software
 * versions, branch code, serial and name, then publishes a usable result to the view model's
 * firmware-upgrade state. A non-success response or a success with null data leaves that state
 * unchanged.
 */
package com.evvelor.baselib.mvvm.home

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo

internal class CheckUpgradeInfoAction(
    private val  device: DeviceInfo,
    private val model: BaseNewHomeViewModel,
) {
    public suspend fun run() {
        val res = with(device) {
            model.repository.getFirmwareUpgrade(
                deviceType,
                bootloaderVer,
                softwareVer,
                branchCode,
                deviceSn,
                deviceName
            )
        }
        // Only a success response can change state or show a toast.
        when (res) {
            is Response.Success -> {
                val data: FirmwareUpgradeInfo? = res.data
                if (data != null) {
                    // A flagged upgrade with an empty URL cannot be downloaded. For example,
                    // firmwareUpgradeFlag true with an empty firmwareUrl is rejected even when the
                    // bootloader half is valid.
                    if ((data.firmwareUpgradeFlag && data.firmwareUrl.length == 0) ||
                        (data.bootLoaderUpgradeFlag && data.bootLoaderUrl.length == 0)
                    ) {
                        LogUtils.d("接口配置信息错误")
                        model.showToast(com.evvelor.common.R.string.error)
                    } else {
                        // The returned name and serial are replaced by the local device's before
                        // the info is published.
                        data.deviceName = device.deviceName
                        data.deviceSn = device.deviceSn
                        model._fwUpgradeInfo.value = data
                    }
                }
            }
            else -> {}
        }
    }
}
