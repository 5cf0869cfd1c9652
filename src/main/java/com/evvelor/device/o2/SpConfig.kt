/*
 * Defines shared preference key names for the o2 device settings, plus helpers that build per-user
 * or per-device keys from them.
 */
package com.evvelor.device.o2

import com.jalrelia.db.room.DeviceInfo

const val HISTORY_AD_DATA = "history_ad_data"

const val PI_DIALOG = "PiDialog"

const val OXY_REMINDER_BUBBLE = "oxy_reminder_bubble"

/**
 * For example, user "u1" gives "u1_oxy_reminder_bubble".
 */
fun oxyReminderBubbleKey(userId: String) = userId + "_" + OXY_REMINDER_BUBBLE
const val CK_POD_REMINDER_KEY = "ck_pod_reminder_key"


/**
 * builds a per-device key from this key and the device info
 */
fun AppSettingReminderDSKey.buildKeyWithDeviceInfo(
    deviceInfo: DeviceInfo,
    isRemote: Boolean = false
): String {
    // Remote devices are keyed by userId plus remoteId, and local ones by userId, deviceName and
    // deviceSn. These parts are joined to this key's toString() with no separator.
    return if (isRemote) {
         this.toString() + deviceInfo.userId + deviceInfo.remoteId
    } else {
        this.toString() + deviceInfo.userId + deviceInfo.deviceName + deviceInfo.deviceSn
    }
}

const val DEVICE_SOFTWARE_VER = "device_Software_Ver"

//是否保存图形
const val SAVE_FIGURE_OUT = "save_figure_out"

const val SPO2_REMINDER_SWITCH = "spo2_reminder_switch"

const val PR_REMINDER_SWITCH = "pr_reminder_switch"

const val MOTION_REMINDER_SWITCH = "motion_reminder_switch"

const val NO_VALUES_SWITCH = "no_values_reminder_switch"

const val DEVICE_OFFLINE_SWITCH = "device_offline_switch"

/**
 * device vibration level
 */
const val DEVICE_VIBRATION_LEVEL = "vibration_level"
