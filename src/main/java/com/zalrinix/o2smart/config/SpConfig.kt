/*
 * Defines the string constants that serve as stored-setting keys and tags across the app.
 * AdminModeDialog, for one, passes ADMIN_MODE to SpUtils.putBoolean. Each const val is inlined at
 * its use sites, so renaming a constant changes only the source, while editing its string changes
 * which entry the key names.
 */
package com.zalrinix.o2smart.config

const val BACKUP_SWITCH_STATE = "backup_switch_state"
const val DEVICE_OFFLINE_SWITCH = "device_offline_switch"
const val DOWNLOAD_DATA_SN = "download_data_sn"
const val SLEEP_DOWNLOAD_NUMBER = "sleep_download_number"
const val SYNC_FINISH_TIME = "sync_finish_time"
const val SYNC_FINISH_NUMBER = "sync_finish_number"
const val SAVE_STATION_MAC = "save_station_mac"
const val SAVE_STATION_NAME = "save_station_name"
/**
 * AdminModeDialog stores true under this key for the code "204" and false for "404".
 */
const val ADMIN_MODE = "admin_mode"
const val CONNECT_DEVICE_MODEL = "connect_device_model"
const val AUTHORIZATION = "Authorization"
const val LOGIN_PASSWORD = "login_password"
const val SHOW_DIALOG = "0X123"
const val PROGRESS_DIALOG = "ProgressDialog"
const val NOTE_DIALOG = "NoteDialog"
const val PI_DIALOG = "PiDialog"
const val BABYO2N_GUIDE = "babyo2n_guide"
const val BABYO2_GUIDE = "babyo2_guide"
const val DFU_BLE_DEVICE_NAME = "dfu_device_name"
const val DFU_BLE_DEVICE_ADDRESS = "dfu_device_address"
const val MOTION_REMINDER_SWITCH = "motion_reminder_switch"
const val SPO2_REMINDER_SWITCH = "spo2_reminder_switch"
const val PR_REMINDER_SWITCH = "pr_reminder_switch"
const val NO_VALUES_SWITCH = "no_values_reminder_switch"
const val DEVICE_VIBRATION_LEVEL = "vibration_level"
const val BLE_TIMEOUT_DIALOG = "ble_timeout"

const val USER_ICON = "user_icon"
const val USER_BABY_ICON = "user_baby_icon"
const val SAVE_USER_INFO = "save_user_info"
const val SAVE_DEVICE_INFO = "save_device_info"
const val SAVE_DEVICE_SN = "save_device_sn"
const val SAVE_DEVICE_TYPE = "save_device_type"
const val SAVE_DEVICE_MAC = "save_device_mac"
const val SAVE_DEVICE_NAME = "save_device_name"
const val SAVE_APP_VERSION = "save_app_version"
const val SAVE_DEVICE_BRANCH_CODE = "device_branchCode"
const val SAVE_BATTERY = "save_battery"
const val DEVICE_SOFTWARE_VER = "device_Software_Ver"
const val SAVE_FIGURE_OUT = "save_figure_out"
const val FACTORY_RESET_DIALOG = "factoryResetDialog"
const val ADMIN_MODE_DIALOG = "adminModeDialog"
/**
 * The string repeats "offline" and does not mirror the constant name, so lookups should go through
 * this constant rather than a string typed by hand.
 */
const val DEVICES_OFFLINE_STATE = "offline_offline_state"
const val OFFLINE_ENTER = "offline_enter"
