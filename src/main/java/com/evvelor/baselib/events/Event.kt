/*
 * Collects the string keys and integer codes that screens share: event names grouped by app area
 * in nested interfaces, activity request codes, home-entry flags, and login or register entry
 * sources. Every value is a compile-time constant reached as Event.Area.NAME, or as a top-level
 * constant, so sender and receiver must use the same constant for a match.
 */
package com.evvelor.baselib.events

object Event {

    //app
    interface AppEvent {

        /**
         * Kotlin interfaces cannot hold initialized properties, so the constants sit in a
         * companion object and are read as Event.AppEvent.NAME.
         */
        companion object {
            //app
            const val NOTIFY_CHANGE_DEVICE_FOR_HOME_ACTIVITY = "notify.change.device"
            const val WHEN_SUB_DEVICE_IF_NEED_CONNECT = "notify.to.reconnect.ble"

            const val VIP_END_CHANGE = "VIP_END_CHANGE"

            const val MEMBERSHIP_EXCHANGE = "MembershipExchange"

            /**
             * Separate keys for the weight history view and the blood-pressure history view.
             */
            const val HISTORY_SHOW_WEIGHT = "history_show_weight"
            const val HISTORY_SHOW_BP = "history_show_bp"

            const val WHEN_OPEN_MEMBERSHIP_FIRST = "when_open_membership_first"
            const val WHEN_RENEW_MEMBERSHIP = "when_renew_membership"

            /**
             * To close health page.
             */
            const val CloseHealthPageFlag = "CloseHealthPageFlag"
        }

    }

    //Dashboard
    interface DashboardEvent {
        companion object {
            /**
             * Declared over two lines for length only; the key is a single plain string.
             */
            const val NOTIFY_CHANGE_ER3_WAVE_MAX_INDEX =
                "notify_change_er3_wave_max_index"
        }
    }

    //Device
    interface DeviceEvent {
        companion object {
            const val NOTIFY_TO_ENTER_MAIN_ACTIVITY =
                "notify.to.enter.main.activity"
        }
    }

    //Navigate
    interface Navigate {
        companion object {
            const val NOTIFY_TO_ENTER_BIND_DEVICE_ACTIVITY =
                "notify.to.enter.bind.device.activity"


            /**
             * Request codes for flows started from device binding, numbered upward from 10001.
             */
            const val requestCode_bindDevice_Login = 10001
            const val requestCode_bindDevice_BpwWifiSetting = 10002
            const val requestCode_bindDevice_Noble = 10003
            const val requestCode_bindDevice_Login_RemoteShared = 10004 // 登录界面（共享集成功后）
            const val requestCode_bindDevice_Remote_AcceptShareCode = 10005 // 远程接收共享码




            /**
             * Part of the same 1000x sequence as the binding codes.
             */
            const val requestCode_ble_ACTION_LOCATION_SOURCE_SETTINGS =
                10006

            const val requestCode_to_bind_form_home = 10007
            const val requestCode_home_to_user_match = 10008




            /**
             * Continues the 1000x sequence after the home-screen codes.
             */
            const val requestCode_home_to_ad_detail = 10009




            const val requestCode_ble_ACTION_ENABLE = 10010
            const val requestCode_bind_to_fw_upgrade = 10010
            const val requestCode_home_to_fw_upgrade = 10011
            const val requestCode_device_setting_to_fw_upgrade = 10012




            /**
             * Sits in its own 3000x range, apart from the 1000x request codes.
             */
            const val requestCode_register_to_region = 30001

            /**
             * Home-entry flags use the 2000x range, apart from the 1000x request codes and the
             * 3000x region code.
             */
            const val enter_home_open_history = 20001
            const val enter_home_open_dashboard_with_skip = 20002
            const val enter_home_open_dashboard_with_bind_success = 20003
            const val enter_home_open_health = 20004
        }
    }

    //WlFat
    interface WlFat {
        companion object {
            const val WL_TO_GET_LATEST = "wl_to_get_latest"
            const val WL_TO_UPLOAD_HISTORY = "wl_to_upload_history"
            /**
             * Key value is camelCase, unlike the other keys in this group.
             */
            const val targetWeightUpdate = "targetWeightUpdate"
        }
    }

    //Mine
    interface MineEvent {
        companion object {
            const val FITBIT_REQUEST_PERMISSION_RESULT = "fitbit.request.permission.result"
            const val GOOGLE_FIT_REQUEST_PERMISSION_RESULT = "google.fit.request.permission.result"

            /**
             * Key value uses the dotted lowercase form, like the other keys in this group.
             */
            const val SIGN_OUT_SUCCESS = "sign.out.success"
        }
    }

    //History
    interface HistoryEvent {
        companion object {
            const val ON_HISTORY_REFRESH = "on_history_refresh"
            const val ON_HISTORY_SELECTED = "on_history_selected"
            const val ON_HISTORY_REFRESHED = "on_history_refreshed"
            const val ON_HISTORY_REFRESHED_BY_NET = "on_history_refreshed_by_net"
            /**
             * Key value mentions ECG, while the constant name refers to BLE download.
             */
            const val ON_CLICK_BLE_DOWNLOAD = "on_click_ecg_download"
            const val ON_HISTORY_SYNC = "on_history_sync"
            const val ON_HISTORY_ECG_UPLOADING = "on_history_ecg_uploading"
        }
    }

    //Notify
    interface Notify {
        companion object {
            const val NOTIFY_CLOSE_O2_SETTING_ACTIVITY = "notify_close_o2_setting_activity"
        }
    }

    interface UpgradeEvent {
        companion object {
            /**
             * Key for an upgrade progress value; the WL state key sits beside it.
             */
            const val UPGRADE_PERCENT = "upgrade_percent"
            const val UPGRADE_WL_STATE = "upgrade_wl_state"

            const val CLOSE_FW_UPGRADE_DIALOG = "close_fw_upgrade_dialog"
        }
    }

    interface CheckMePro {
        companion object {

            /**
             * set [DeviceParam] for share Remote linker
             */
            const val NOTIFY_SET_APP_SHARE_VM_DEVICE_PARAM =
                "notify_set_app_share_vm_device_param"
        }
    }
}

/**
 * Key name for passing a request code; its value equals the constant's name.
 */
const val REQ_CODE = "REQ_CODE"

/** 来自登录 **/
const val LOGIN_ENTER_FROM_LOGIN_MODE = 0

/** 来自默认 **/
const val LOGIN_ENTER_FROM_NORMAL = 1

/** 来自注册 **/
const val REGISTER_ENTER_FROM_LOGIN_MODE = 2
/**
 * Entry-source values 0 to 8 are all distinct. Login sources are 0, 1, 6 and 8; register sources
 * are 2, 3, 4, 5 and 7.
 */
const val REGISTER_ENTER_FROM_NORMAL = 3
const val REGISTER_ENTER_FROM_PAY = 4
const val REGISTER_ENTER_FROM_DEVICE_EXCHANGE = 5 // 从设备兑换页面过来
const val LOGIN_ENTER_FROM_DEVICE_EXCHANGE= 6 // 从设备兑换页面过来
const val REGISTER_ENTER_FROM_CARD_EXCHANGE = 7 //  从权益卡兑换页面过来
const val LOGIN_ENTER_FROM_CARD_EXCHANGE= 8 // 从设备权益卡兑换页面过来
