/*
 * Decides after connect whether to show the sub-device dialog: firmware 4001 and up is first asked
 * for its glucometer type, and the dialog shows only if canGetGluType is still false after the
 * wait; older firmware checks needSelectSubDevice directly. getInfo is sent last on both paths.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import com.evvelor.lpble.LpBleUtil
import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.delay

internal suspend fun handlePc300Connected(info: DeviceInfo, fragment: Pc300DashboardFragment) {
    val version = info.softwareVer.replace(".", "")
    if (version.isNotEmpty() && version.toInt() >= 4001) {
        LogUtils.d("version >= 4001")
        LpBleUtil.getPc300GlucometerType(fragment.viewModel.model)
        // About 3.1 s pass before canGetGluType is read.
        delay(100)
        delay(3000)
        LogUtils.d("canGetGluType ${fragment.canGetGluType}")
        if (!fragment.canGetGluType && fragment.viewModel.needSelectSubDevice(info)) {
            LogUtils.d("needSelectSubDevice ")
            fragment.activity?.let {
                fragment.showSelectSubDeviceDialog(it, info)
            }
        }
    } else {
        if (fragment.viewModel.needSelectSubDevice(info)) {
            LogUtils.d("needSelectSubDevice ")
            fragment.activity?.let {
                fragment.showSelectSubDeviceDialog(it, info)
            }
        }
    }

    LpBleUtil.getInfo(fragment.viewModel.model)
}
