/*
 * Oxygen dashboard ViewModel that decides whether to show a finger-out alert, based on the lead
 * state and a per-device reminder setting.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.jalrelia.dashboard.base.BaseO2DashboardViewModel
import com.jalrelia.db.room.DeviceInfo

open class O2DashboardViewModel(model: Int) : BaseO2DashboardViewModel(model) {


    // 是否需要手指离体提醒
    fun isFingerOutReminder(leadState: Int, deviceInfo: DeviceInfo?): Boolean {
        // 手指离体
        val isFingerOutOfDevice = leadState == 0

        // The setting is read with a key built from deviceInfo. With no device, the key's default
        // is used instead.
        val isOpen = if (deviceInfo != null) {
            dataStoreUtils.getData(
                key = AppSettingReminderDSKey.SAVE_FIGURE_OUT.buildKeyWithDeviceInfo(deviceInfo),
                defaultValue = AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue
            )
        } else {
            AppSettingReminderDSKey.SAVE_FIGURE_OUT.defaultValue
        }

        // Example: leadState 0 with the setting on gives true; any other leadState gives false.
        return isFingerOutOfDevice && isOpen
    }
}
