/*
 * Holds only string constants, each a fixed key name, with no state or methods. Every value comes
 * from a literal, so each is a compile-time constant that javac copies into every class that reads
 * it, and a changed value reaches only code compiled afterwards. Code sees the value string, never
 * the constant's name, and several values differ from their names.
 */
package com.evvelor.baselib.constant;

public class BaseSharedPrefKey {
    /**
     * check-pod单位
     */
    public static final String CURRENT_CHECK_POD_TEMP_UNIT = "CURRENT_CHECK_POD_TEMP_UNIT";
    /**
     * Like CURRENT_CHECK_POD_TEMP_UNIT and KEY_ADMIN_MODE, this value repeats the constant name in
     * upper case, while most keys here use lower-case values.
     */
    public static final String CURRENT_AOJ20A_TEMP_UNIT = "CURRENT_AOJ20A_TEMP_UNIT";

    /**
     * 获取最新的版本号
     */
    public static final String APP_VERSION_CODE = "app_version_code";
    /**
     * 用户协议检查
     */
    public static final String CHECK_NEW_VERSION_AGREEMENT = "agreement_version_5.0";
    /**
     * The value is "current_device_branch_code", which has a word the name lacks, so search for
     * the value, not the name, to find where this key appears in data.
     */
    public static final String CURRENT_DEVICE_CODE = "current_device_branch_code";
    /**
     * 当前的设备连接的信息
     */
    public static final String CURRENT_DEVICE_NAME = "current_device_name";
    public static final String CURRENT_M1_SN = "current_m1_sn";
    public static final String CURRENT_M1_NAME = "current_m1_name";
    /**
     * This value is a prefix of the P600L address value on the next line. They are still two
     * distinct keys, and only an exact match tells them apart.
     */
    public static final String CURRENT_BABYONE_ADDRESS = "current_babyone_address";
    public static final String CURRENT_BABYONE_ADDRESS_P600L = "current_babyone_address_p600l";
    public static final String CURRENT_BABYONE_TYPE_AD5 = "current_babyone_type_ad5";
    public static final String CURRENT_BABYONE_TYPE_P600L = "current_babyone_type_p600l";
    public static final String CURRENT_BABYONE_TYPE_MD = "current_babyone_type_md";
    /**
     * The value drops "fat" from the name: it reads "current_body_device".
     */
    public static final String CURRENT_BODY_FAT_DEVICE = "current_body_device";
    public static final String CURRENT_INVITE_DIALOG_STATE = "invite_dialog_state";
    /**
     * The name says register time, but the value says dialog time.
     */
    public static final String LATEST_INVITE_REGISTER_TIME = "latest_invite_dialog_time";
    public static final String CURRENT_VISITOR_STATE = "visitor_state";

    /**
     * 当前登陆用户信息
     */
    public static final String CURRENT_LOGIN_USER_INFO_5_0 = "cur_login_user_info";
    /**
     * The 5_0 key above has no suffix in its value, while this one ends in "_5_5". They are
     * separate keys, and nothing here links their contents.
     */
    public static final String CURRENT_LOGIN_USER_INFO_5_5 = "cur_login_user_info_5_5";
    public static final String CURRENT_LOGIN_NODE_INFO = "cur_login_node_info";

    /**
     * 最近连接的设备列表-多用户
     */
    public static final String LAST_DEVICE_LIST = "last_device_list";
    public static final String LINKED_DEVICE_LIST = "linked_device_list";
    /**
     * 数据声明提示
     */
    public static final String DATA_CLAIM_HINT = "data_claim_hint";
    public static final String CURRENT_LOGIN_REMOTE_AUTHORIZATION = "cur_login_remote_authorization";
    public static final String CURRENT_LOGIN_REMOTE_PASSWORD = "cur_login_remote_password";
    public static final String CURRENT_LOGIN_FREEZE_MEMBER = "cur_login_freeze_member_state";
    /**
     * The five guide keys share the stem "guide_view_version_" and differ only after it. The
     * suffixes don't follow declaration order: the FAQ key ends in 3 and the change-member key
     * ends in 1.
     */
    public static final String GUIDE_VIEW_FAQ_VERSION_1 = "guide_view_version_5.1.5_3";
    public static final String GUIDE_VIEW_DISTRIBUTE_MEMBER_VERSION_1 = "guide_view_version_5.1.5_2";
    public static final String GUIDE_VIEW_CHANGE_MEMBER_VERSION_1 = "guide_view_version_5.1.5_1";
    public static final String GUIDE_VIEW_THIRD_PARTY_VERSION_1 = "guide_view_version_5.1.8_1";
    public static final String GUIDE_VIEW_OXY_DETAIL_UPDATE_VERSION_1 = "guide_view_version_5.1.8_2";
    /**
     * This is the only constant named in camel case, and its value starts with a lower-case
     * letter.
     */
    public static final String CloseHealthPageFlag = "closeHealthPageFlag";
    /**
     * These two values mix snake case and camel case, so "membership_opentime" would be a
     * different key.
     */
    public static final String MEMBERSHIP_OPEN_TIME = "membership_openTime";
    public static final String MEMBERSHIP_END_TIME = "membership_endTime";
    public static final String FCM_TOKEN_UPLOAD = "fcmTokenUpload";
    public static final String BETA_INVITE_VIEWED = "beta_invite_viewed";
    public static final String SPLASH_GUIDED = "splash_guided";
    public static final String FIRST_VIP_GUIDE = "first_vip_guide";
    public static final String MULTI_USER_MATCH = "multi_user_match";
    public static final String NEWEST_INVITED_RECORD = "newest_invited_record";
    public static final String STATION_OPEN_STATE = "station_open_tip_state";
    /**
     * The six unit keys share the "sp_unit_" stem, and each measurement kind gets its own key.
     */
    public static final String SP_UNIT_SUGAR = "sp_unit_sugar";
    public static final String SP_UNIT_LIPIDS = "sp_unit_lipids";
    public static final String SP_UNIT_URIC = "sp_unit_uric";
    public static final String SP_UNIT_TEMP = "sp_unit_temp";
    public static final String SP_UNIT_WEIGHT = "sp_unit_weight";
    public static final String SP_UNIT_HEIGHT = "sp_unit_height";
    public static final String FAT_BATTERY_HINT = "fat_battery_hint";

    public static final String FIRST_CARE_GROUP = "first_care_group";
    //pc300 has shown select sub device dialog?
    public static final String PC300_SHOWED_SELECT_SUB_DEVICE = "pc300_showed_select_sub_device";
    public static final String KEY_FW_UPGRADE_DIALOG_SHOW ="key_fw_upgrade_dialog_show";

    /**
     * This is the key that the isAdminMode comment in CommonConstant refers to.
     */
    public static final String KEY_ADMIN_MODE = "KEY_ADMIN_MODE";
    public static final String COUNT_APP_INSTALL = "count_app_install";
}
