/*
 * Collects string key names, an int type code, two boxed temperature defaults, one mutable flag
 * and a set of endpoint URLs built by string concatenation. Every field except isAdminMode is
 * static final. isAdminMode is the one piece of shared mutable state: there is one copy per loaded
 * class, and it starts false each time the class is initialised.
 */
package com.evvelor.baselib.constant;

/**
 * 存在SharePref的Key集合
 */
public class CommonConstant {
    /** Admin mode of the app, read from pref KEY_ADMIN_MODE (ScanFragment) and toggled in AboutActivity. */
    public static boolean isAdminMode = false;
    public static final String MERGE_DATA = "merge_data";
    /**
     * Unlike most keys here, these two values are camel case: "deviceName" and "deviceMacAddress".
     */
    public static final String DEVICE_NAME = "deviceName";
    public static final String DEVICE_ADDRESS = "deviceMacAddress";
    public static final String NEED_FINISH_AFFINITY="need_finish_affinity";
    public static final String IS_F5 = "is_f5";
    /**
     * This is an int, not a key name. It sits beside IS_F5, but nothing here ties the two
     * together.
     */
    public static final int F5_WL_BODYFAT_TYPE = 5;
    public static final String MEASURE_INTERVAL = "measure_interval";
    public static final String MEASURE_INTERVAL_TIME = "measure_interval_time";
    /**
     * The value is plural ("ai_assigning_users") although the name is singular.
     */
    public static final String AI_ASSIGNING_USER = "ai_assigning_users";
    public static final String AI_USER_LIST_ENTER_TYPE = "ai_user_list_enter_type";
    public static final String AI_MEMBER_ID = "ai_member_id";
    public static final String AI_BP_ID = "ai_bp_id";
    public static final String AI_BP_FILENAME = "ai_bp_file_name";
    public static final String AI_ECG_ID = "ai_ecg_id";
    public static final String AI_ECG_DATE = "ai_ecg_date";
    public static final String SHOW_O2_MAX_QUESTION_POPUP = "show_o2_max_question_popup";
    public static final String OXY_Y_AXIS_VALUES = "oxy_y_axis_values";
    public static final String BP_STANDARD = "bp_standard";
    public static final String DEBUG_BLE_LOG = "debug_ble_log";
    public static final String DEBUG_LEPU_DEV_HOST = "debug_lepu_dev_host";
    public static final String BABY_TONE_RECORD_SWITCH = "baby_tone_record";
    public static final String USER_TYPE = "user_type";
    public static final String BB_CLIP_LOW_BATTERY_ALARM = "bb_clip_low_battery_alarm";
    /**
     * This is distinct from MEASURE_INTERVAL_TIME: "interval_time" and "measure_interval_time" are
     * separate keys.
     */
    public static final String INTERVAL_TIME = "interval_time";
    public static final String ER3_LEAD_GUIDE = "er3_lead_guide";

    /**
     * These are declared as boxed Float, not float, so they are not compile-time constants and are
     * read at run time. Comparing two Float objects with == compares references, so use equals or
     * unbox first. The defaults keep low below high: 34 < 38, a gap of 4.
     */
    public static final Float T31_TH_HIGH_DEFAULT = 38f;
    public static final Float T31_TH_LOW_DEFAULT = 34f;
    /**
     * Nothing here checks that values saved under the high and low keys keep low below high.
     */
    public static final String T31_TH_HIGH_VALUE = "t31_th_high_value";
    public static final String T31_TH_LOW_VALUE = "t31_th_low_value";
    public static final String ER3_LEAD_STANDARD = "er3_lead_standard";
    public static final String VENTILATOR_SUPPLY_TUBE_IGNORE_TIME = "ventilator_supply_tube_ignore_time";
    public static final String VENTILATOR_SUPPLY_FILTER_IGNORE_TIME = "ventilator_supply_filter_ignore_time";
    public static final String VENTILATOR_SUPPLY_MASK_IGNORE_TIME = "ventilator_supply_mask_ignore_time";
    public static final String VENTILATOR_SUPPLY_TUBE_SWITCH = "ventilator_supply_tube_switch";
    public static final String VENTILATOR_SUPPLY_FILTER_SWITCH = "ventilator_supply_filter_switch";
    public static final String VENTILATOR_SUPPLY_MASK_SWITCH = "ventilator_supply_mask_switch";
    /**
     * The value repeats the name in upper case, unlike its neighbours.
     */
    public static final String CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE = "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE";
    public static final String OBJECT_DATA = "object_data";

    /**
     * Old cloud endpoints posted through BaseHttpUtils (O2 account, BP2 Wi-Fi device and records).
     * The real addresses aren't known here: placeholder host, paths named after the constants.
     */
    public static final String LP_URL_HOST = "https://cloud.vendor.example/";
    /**
     * Joining two constant strings is itself a compile-time constant. Each URL is therefore fixed
     * at compile time and inlined where it is used, so changing the host means recompiling
     * dependent code.
     */
    public static final String LP_URL_LOGIN = LP_URL_HOST + "user/login";
    public static final String LP_URL_REGISTER = LP_URL_HOST + "user/register";
    public static final String LP_URL_CHECK_EMAIL = LP_URL_HOST + "user/checkEmail";
    /**
     * The remaining paths all sit under "bp2w/", split into device, bp, ecg and wifi groups.
     */
    public static final String LP_URL_BOUND_LIST = LP_URL_HOST + "bp2w/device/boundList";
    public static final String LP_URL_GET_BIND_STATE = LP_URL_HOST + "bp2w/device/bindState";
    public static final String LP_URL_BIND = LP_URL_HOST + "bp2w/device/bind";
    public static final String LP_URL_UNBIND = LP_URL_HOST + "bp2w/device/unbind";
    public static final String LP_URL_DEL_DEVICE = LP_URL_HOST + "bp2w/device/delete";
    public static final String LP_URL_GET_BP_LIST = LP_URL_HOST + "bp2w/bp/list";
    public static final String LP_URL_UPDATE_BP_DATA = LP_URL_HOST + "bp2w/bp/update";
    public static final String LP_URL_UPLOAD_BP_DATA = LP_URL_HOST + "bp2w/bp/upload";
    public static final String LP_URL_GET_ECG_LIST = LP_URL_HOST + "bp2w/ecg/list";
    public static final String LP_URL_UPDATE_ECG_DATA = LP_URL_HOST + "bp2w/ecg/update";
    public static final String LP_URL_UPLOAD_ECG_DATA = LP_URL_HOST + "bp2w/ecg/upload";
    public static final String LP_URL_UPLOAD_WIFI_INFO = LP_URL_HOST + "bp2w/wifi/upload";
}
