/*
 * Lists reminder and monitoring settings, each with a storage key string and a Boolean default.
 * O2DeviceSettingTool passes that default to DataStoreUtils.getData as the fallback. All four
 * alarm switches default to true, while the figure-out, abdominal-movement and feeling-temperature
 * entries default to false.
 */
package com.evvelor.device.o2

enum class AppSettingReminderDSKey(val key: String, val defaultValue: Boolean) {
    SAVE_FIGURE_OUT("save_figure_out", false),
    _OFFLINE_SWITCHDSKey("device_offline_switch", true),
    SPO2_REMINDER_DSKey_SWITCH("spo2_reminder_switch", true),
    PR_REMINDER_DSKey_SWITCH("pr_reminder_switch", true),
    MOTION_REMINDER_DSKey_SWITCH("motion_reminder_switch", true),
    NO_VALUES_SWITCH("no_values_reminder_switch", true),
    ROLLOVER_REMINDER_KEY("rollover_reminder_key", true),
    ABDOMINAL_MOVEMENT_KEY("abdominal_movement_reminder_key", false),
    FEELING_TEMPERATURE_KEY("feeling_temperature_reminder_key", false),
    ABDOMINAL_MOVEMENT_MONITORING("abdominal_movement_monitoring", false),
    FEELING_TEMPERATURE_MONITORING("feeling_temperature_monitoring", false),
}
