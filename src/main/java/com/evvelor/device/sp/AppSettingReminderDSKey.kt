/*
 * Pairs each dashboard reminder setting with its key string and the default value of its switch;
 * six of the nine default to true. Most of these key strings are the same as constants in
 * SpConfig.
 */
package com.evvelor.device.sp

/**
 * 仪表盘提示
 */
enum class AppSettingReminderDSKey(val key: String, val defaultValue: Boolean) {
    SAVE_FIGURE_OUT("save_figure_out", false),
    _OFFLINE_SWITCHDSKey("device_offline_switch", true),
    SPO2_REMINDER_DSKey_SWITCH("spo2_reminder_switch", true),
    PR_REMINDER_DSKey_SWITCH("pr_reminder_switch", true),
    MOTION_REMINDER_DSKey_SWITCH("motion_reminder_switch", true),
    NO_VALUES_SWITCH("no_values_reminder_switch", true),
    BB_MONITOR_DASH_REMINDER("bb_monitor_dash_reminder", true),
    BB_MONITOR_LAST_DEVICE_RR_LIGHT_SWITCH("bb_monitor_last_device_rr_light_switch", false),
    BB_MONITOR_LAST_DASH_RR_SWITCH("bb_monitor_last_device_rr_dash_switch", false)
}
