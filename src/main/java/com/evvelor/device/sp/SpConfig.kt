/*
 * Holds preference key names, plus helpers that tie a key to a user or a device by joining
 * strings.
 */
package com.evvelor.device.sp

import com.jalrelia.db.room.DeviceInfo

const val HISTORY_AD_DATA = "history_ad_data"

const val DEVICE_SOFTWARE_VER = "device_Software_Ver"

const val DEVICE_OFFLINE_SWITCH = "device_offline_switch"
const val SAVE_FIGURE_OUT = "save_figure_out"
const val SPO2_REMINDER_SWITCH = "spo2_reminder_switch"
const val PR_REMINDER_SWITCH = "pr_reminder_switch"
const val MOTION_REMINDER_SWITCH = "motion_reminder_switch"
const val DEVICE_VIBRATION_LEVEL = "vibration_level"
const val NO_VALUES_SWITCH = "no_values_reminder_switch"

const val CK_POD_REMINDER_KEY = "ck_pod_reminder_key"

const val OXY_REMINDER_BUBBLE = "oxy_reminder_bubble"

/**
 * For userId u1 this gives u1_oxy_reminder_bubble.
 */
fun oxyReminderBubbleKey(userId: String) = "${userId}_${OXY_REMINDER_BUBBLE}"

fun AppSettingReminderDSKey.buildKeyWithDeviceInfo(
    deviceInfo: DeviceInfo,
    isRemote: Boolean = false
): String {
    // Uses the enum constant's name, not its key field, and joins the parts without separators:
    // the remote form is name plus userId plus remoteId, and the local form uses deviceName and
    // deviceSn in place of remoteId.
    return if (isRemote) "${this}${deviceInfo.userId}${deviceInfo.remoteId}"
    else "${this}${deviceInfo.userId}${deviceInfo.deviceName}${deviceInfo.deviceSn}"
}


fun String.buildKeyWithDeviceInfo(deviceInfo: DeviceInfo): String {
    // Joins the parts with underscores and leaves out deviceName: vibration_level with user u1 and
    // sn 42 gives vibration_level_u1_42.
    return "${this}_${deviceInfo.userId}_${deviceInfo.deviceSn}"
}

/** The same, with the key passed as the first argument. */
@JvmName("buildKeyWithDeviceInfoOf")
fun buildKeyWithDeviceInfo(key: String, deviceInfo: DeviceInfo): String = key.buildKeyWithDeviceInfo(deviceInfo)
