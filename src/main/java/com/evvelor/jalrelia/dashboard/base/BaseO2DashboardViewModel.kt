/*
 * Provides model-specific dashboard rules and the offline alert for oxygen devices. The fragment
 * calls offlineIsRealTimeReminder when a connection drops. The method acts only while the main
 * view model reports the dashboard is showing. It may play an alarm, depending on a stored
 * per-device setting, and then shows a dialog. The visibility helpers test the constructor's model
 * code against fixed lists.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Context
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.jalrelia.home.viewmodel.BaseO2MainViewModel
import com.jalrelia.db.room.DeviceInfo

abstract class BaseO2DashboardViewModel(model: Int) : BaseOxyDashboardViewModel(model) {

    fun offlineIsRealTimeReminder(
        context: Context,
        mainViewModel: BaseO2MainViewModel,
        deviceInfo: DeviceInfo
    ) {
        // When the dashboard is not showing, neither the alarm nor the dialog appears.
        if (!mainViewModel.isDashboardFragment()) return
        // The switch key is built from the device info, so each device keeps its own setting. The
        // key's default applies when no value is stored.
        val isSwitchOn = dataStoreUtils.getData(
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(deviceInfo),
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue,
        )
        if (isSwitchOn) {
            // The device's branch code decides whether the alarm includes the low-level reminder.
            val supportLowLevelReminder =
                BranchCodeUtil.supportLowLevelAlarmCode(deviceInfo.branchCode)
            O2ReminderAudioTool.startAlarm(
                context,
                intervalLow = false,
                modelReminderExistLow = supportLowLevelReminder
            )
        }
        // The dialog is shown whether or not the alarm switch is on. It has only a confirm button.
        val confirmMsg = context.getString(R.string.device_offline_notification)
        DialogUtils.showCustomizeConfirmVerticalDialog(context, confirmMsg, isHideCancel = true)
    }


    fun piUiVisible(): Boolean = hasPiValue(model)

    // device model codes
    fun measureVideoHelpLinkVisible(): Boolean {
        return model == 64 || model == 65 || model == 199
    }

    // device model codes that report a PI value
    private fun hasPiValue(model: Int): Boolean {
        return model == 13 || model == 11 || model == 4
                || model == 203 || model == 63
                || model == 10 || model == 29
                || model == 64
                || model == 65
                || model == 113
                || model == 124
                || model == 144
                || model == 130
                || model == 175
                || model == 180
                || model == 199
    }
}
