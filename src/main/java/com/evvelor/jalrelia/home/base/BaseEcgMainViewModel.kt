/*
 * Base view model for ECG home screens that decides, from the inherited model number and the
 * device's info, whether heart-rate alarms are supported, then stores and logs the answer.
 */
package com.evvelor.jalrelia.home.base

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.RequireInoutController
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.jalrelia.db.room.DeviceInfo

abstract class BaseEcgMainViewModel : BaseBleHomeViewModel() {
    var isSupportEcgAlarm = false

    fun initSupportHrAlarm(deviceInfo: DeviceInfo){
        isSupportEcgAlarm = getSupportHrAlarm(model, deviceInfo)
        LogUtils.d("initSupportHrAlarm, $isSupportEcgAlarm")
    }

    /**
     * For example, model 151 gives true no matter what the device info holds, model 147 defers to
     * the check below, and any other model such as 24 gives false.
     */
    private fun getSupportHrAlarm(model: Int, deviceInfo: DeviceInfo): Boolean {
        if (model == 151){
            return true
        }else if (model == 147){
            // Model 147 supports the alarm depending on branch code and firmware version
            return RequireInoutController.isSupportEr1WHrAlarm(model, deviceInfo.branchCode, deviceInfo.softwareVer)
        }
        return false
    }

}
