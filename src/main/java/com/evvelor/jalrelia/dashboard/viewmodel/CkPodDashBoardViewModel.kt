/*
 * Backs the dashboard for one device family: realtime data and failure events arriving through the
 * base class are cast and republished on LiveData for the screen to observe. The reminder methods
 * read per-device settings through the inherited dataStoreUtils, using keys built from the
 * DeviceInfo, and fall back to defaults when no device is given. isSpo2Reminder and isPrReminder
 * share one stored underscore-separated limit string and decide whether a reading should alert.
 * offlineIsRealTimeReminder may play an alarm and shows a dialog when the device drops, and
 * setDashVolumeImg chooses the alarm icon from which reminder switches are on.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.baselib.mvvm.home.FragmentName
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.device.config.O2SettingValueConfig
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.measure.oxy.reminder.O2ReminderAudioTool
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.evvelor.jalrelia.home.viewmodel.CkPodMainViewModel
import com.jalrelia.db.room.DeviceInfo

class CkPodDashBoardViewModel(model: Int) : BaseDashboardViewModel(model) {
    var isWellue: Boolean = false
    private val _rtData = MutableLiveData<CheckmePodBleResponse.RtData>()
    val rtData: LiveData<CheckmePodBleResponse.RtData> get() = _rtData

    /**
     * True only for models 22 and 114, and offlineIsRealTimeReminder returns at once when it is
     * false.
     */
    var isSupportAppPolice: Boolean = (model == 22) || (model == 114)

    private val _rtDataError: MutableLiveData<Boolean> = MutableLiveData()
    val rtDataError: LiveData<Boolean> get() = _rtDataError

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        LogUtils.d("enter onReceiveRealtimeData")
        // The event payload must be a CheckmePodBleResponse.RtData, otherwise the cast throws
        // ClassCastException.
        val data: CheckmePodBleResponse.RtData = event.data as CheckmePodBleResponse.RtData
        // Assigning value directly requires the call to run on the main thread, as LiveData
        // demands.
        _rtData.value = data
    }

    override fun onReceiveRealtimeDataFail(event: InterfaceEvent) {
        // The base handling runs first, and only then is the failure flag published, taken from
        // the event payload as a Boolean.
        super.onReceiveRealtimeDataFail(event)
        LogUtils.d("enter onReceiveRealtimeDataFail")
        _rtDataError.value = event.data as Boolean
    }

    /**
     * 是否关闭了所有的APP提醒
     */
    fun isAllAppReminderClosed(deviceInfo: DeviceInfo?): Boolean {
        // These defaults stand when deviceInfo is null, so the result then depends only on the
        // default switch values.
        var spo2Switch: Boolean = AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var prSwitch: Boolean = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        val result: Boolean
        if (deviceInfo != null) {
            spo2Switch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            )
            prSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
            )
        }
        // True only when both the SpO2 and the PR switches are off.
        result = !spo2Switch && !prSwitch
        return result
    }

    fun isSpo2Reminder(
        context: Context,
        spo2: Int,
        curFragment: FragmentName,
        device: DeviceInfo?
    ): Boolean {
        // Readings only ever alert while the dashboard fragment is current.
        if (curFragment != FragmentName.DASHBOARD) return false
        var spo2Switch = O2SettingValueConfig.SPO2_REMINDER_SWITCH_DEFAULT
        // With no device the limit stays 0, so no non-negative reading can be below it.
        var spo2LowLimit = 0
        if (device != null) {
            spo2Switch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    device
                ), O2SettingValueConfig.SPO2_REMINDER_SWITCH_DEFAULT
            )
            // The stored value holds the SpO2 low limit, the PR low limit and the PR upper limit,
            // in that order; "94_0_0" is used when nothing is saved.
            val reminderKey = dataStoreUtils.getData(
                device.buildKeyWithDeviceInfo("ck_pod_reminder_key"),
                "94_0_0"
            )
            val reminderList = reminderKey.split("_")
            try {
                // For "90_50_120" the limit becomes 90, and a non-numeric first part falls back to
                // 0.
                spo2LowLimit = reminderList[0].toInt()
            } catch (e: NumberFormatException) {
                spo2LowLimit = 0
            }
        }
        // The comparison is strict: with limit 90, a reading of 89 alerts when the switch is on,
        // while 90 does not.
        return spo2Switch && spo2 < spo2LowLimit
    }


    fun isPrReminder(
        context: Context,
        pr: Int,
        curFragment: FragmentName,
        deviceInfo: DeviceInfo?
    ): Boolean {
        if (curFragment != FragmentName.DASHBOARD) return false
        var prSwitch = AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        var prUpLimit = 0
        var prLowLimit = 0
        if (deviceInfo != null) {
            prSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
            )
            val reminderKey = dataStoreUtils.getData(
                deviceInfo.buildKeyWithDeviceInfo("ck_pod_reminder_key"),
                "94_0_0"
            )
            val reminderList = reminderKey.split("_")
            try {
                // Parts 1 and 2 of the same string shared with isSpo2Reminder; with the default
                // "94_0_0" both limits are 0.
                prLowLimit = reminderList[1].toInt()
                prUpLimit = reminderList[2].toInt()
            } catch (e: NumberFormatException) {
                // Only the upper limit is reset when parsing fails.
                prUpLimit = 0
            }
        }
        // Alerts when pr lies outside the inclusive range: with "90_50_120", 130 and 49 alert,
        // while 50 and 120 do not; under the default 0..0 range any non-zero rate alerts.
        return prSwitch && !(pr <= prUpLimit && pr >= prLowLimit)
    }


    fun offlineIsRealTimeReminder(
        context: Context,
        mainViewModel: CkPodMainViewModel,
        deviceInfo: DeviceInfo
    ) {
        // Both gates must pass before any sound or dialog.
        if (!isSupportAppPolice) return
        if (!mainViewModel.isDashboardFragment()) return
        val reminderSwitch: Boolean = dataStoreUtils.getData(
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                deviceInfo
            ), AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
        )
        // The audible alarm depends on the stored offline switch, but the dialog below is shown
        // either way.
        if (reminderSwitch) {
            O2ReminderAudioTool.startAlarm(context, false)
        }

        val offlineNotification = context.getString(com.evvelor.common.R.string.device_offline_notification)
        // The dialog is shown with isAutoDismiss set to true.
        DialogUtils.showCustomizeConfirmVerticalDialog(context, offlineNotification, isAutoDismiss = true)
    }

    fun setDashVolumeImg(imageView: ImageView, deviceInfo: DeviceInfo?) {
        var spo2Switch: Boolean =
            AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
        var prSwitch: Boolean =
            AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
        var motionSwitch: Boolean =
            AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
        var ndValueSwitch: Boolean =
            AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
        var deviceOfflineSwitch: Boolean =
            AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue

        if (deviceInfo != null) {
            spo2Switch = dataStoreUtils.getData(
                AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.defaultValue
            )
            prSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.defaultValue
            )
            motionSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.MOTION_REMINDER_DSKey_SWITCH.defaultValue
            )
            ndValueSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey.NO_VALUES_SWITCH.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey.NO_VALUES_SWITCH.defaultValue
            )

            deviceOfflineSwitch = dataStoreUtils.getData(
                AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.buildKeyWithDeviceInfo(
                    deviceInfo
                ), AppSettingReminderDSKey._OFFLINE_SWITCHDSKey.defaultValue
            )
        }

        // Models 29 and 65 weigh the motion and no-value switches, and every other model weighs
        // the offline switch instead; oxy_alarm_4 is chosen only when every switch weighed is off,
        // else oxy_alarm_3.
        val res: Int = when (model) {
            29, 65 -> {
                if ((!spo2Switch && !prSwitch && !motionSwitch && !ndValueSwitch)) {
                    com.evvelor.baselib.R.drawable.oxy_alarm_4
                } else {
                    LogUtils.d("dddd $spo2Switch $prSwitch $motionSwitch $ndValueSwitch ")
                    com.evvelor.baselib.R.drawable.oxy_alarm_3
                }
            }

            else -> {
                if ((!spo2Switch && !prSwitch && !deviceOfflineSwitch)) {
                    com.evvelor.baselib.R.drawable.oxy_alarm_4
                } else {
                    LogUtils.d("dddd $spo2Switch $prSwitch $ndValueSwitch ")
                    com.evvelor.baselib.R.drawable.oxy_alarm_3
                }
            }
        }


        imageView.setImageResource(res)
    }


}
