/*
 * Wraps one private SharedPreferences file named "SpUtil" in static helpers that store app state
 * by string key. It offers plain typed put and get calls, JSON round trips of device and user
 * records through Gson, a Basic authorization header, and derived answers such as device type,
 * motor level and whether HTTP requests may be sent. Every getter reads through a preferences
 * handle cached on first use, and missing keys come back as an empty string, false or 0, which
 * callers treat as "not set". The device record is read, changed by a status code and written back
 * whole, so updateDeviceInfo expects a record already saved by saveDeviceInfo.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.zalrinix.o2smart.bean.DeviceInfoResponse
import com.zalrinix.o2smart.bean.UserInfoDto
import com.zalrinix.o2smart.config.LOOKEE_CODES

/**
 * All helpers live in the companion object, so callers use SpUtils.putString(...) and the rest
 * without creating an instance.
 */
class SpUtils {


    companion object {
        /**
         * Shared handle for every helper; it stays null until getSp or clearAllConfig assigns it.
         */
        private var sp: SharedPreferences? = null

        /**
         * 使用单例模式
         */
        private fun getSp(context: Context): SharedPreferences {
            // The lazy check lets the first caller's Context open the file; later calls reuse that
            // handle whatever Context they pass.
            if (sp == null) {
                sp = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
            }
            return sp!!
        }

        /**
         * 清空全部
         */
        fun clearAllConfig(context: Context) {
            // Reassigns the shared handle from the same "SpUtil" file before clearing, so clearing
            // works even if no getter has run yet.
            sp = context.getSharedPreferences("SpUtil", Context.MODE_MULTI_PROCESS)
            sp!!.edit().clear().commit()
        }

        /**
         * 存入值
         */
        fun putString(context: Context, key: String, value: String) {
            val sp = getSp(context)
            // commit writes to disk synchronously, so the value is stored before this call
            // returns.
            sp.edit().putString(key, value).commit()
        }

        fun putInt(context: Context, key: String, value: Int) {
            val sp = getSp(context)
            sp.edit().putInt(key, value).commit()
        }

        fun putBoolean(context: Context, key: String, value: Boolean) {
            val sp = getSp(context)
            sp.edit().putBoolean(key, value).commit()
        }

        fun putLong(context: Context, key: String, value: Long) {
            val sp = getSp(context)
            sp.edit().putLong(key, value).commit()
        }

        /**
         * 获取值
         */
        fun getString(context: Context, key: String): String? {
            val sp = getSp(context)
            // A missing key yields "" rather than null, and putString only takes non-null strings,
            // so the many !! applied to this result hold for keys written through this class.
            return sp.getString(key, "")
        }

        /**
         * The defaults false, 0L and 0 can't be told apart from a stored false or 0; getUIMotor
         * and getLocationMotor rely on 0 meaning "unset".
         */
        fun getBoolean(context: Context, key: String): Boolean? {
            val sp = getSp(context)
            return sp.getBoolean(key, false)
        }

        fun getLong(context: Context, key: String): Long? {
            val sp = getSp(context)
            return sp.getLong(key, 0)
        }

        fun getInt(context: Context, key: String): Int? {
            val sp = getSp(context)
            return sp.getInt(key, 0)
        }

        /**
         * 清空数据
         */
        fun clearConfig(context: Context, key: String) {
            val sp = getSp(context)
            // Unlike the put helpers, removal uses apply, which updates memory at once and writes
            // to disk in the background.
            sp.edit().remove(key).apply()
        }

        /**
         * 保存设备返回信息
         */
        fun saveDeviceInfo(context: Context, info: DeviceInfoResponse.info) {
            // The whole device record is stored as one JSON string under "save_device_info".
            val jsonData = Gson().toJson(info)
            putString(context, "save_device_info", jsonData)
        }

        /**
         * 获取设备返回的数据
         */
        fun getDeviceData(context: Context): DeviceInfoResponse.info? {
            val value = getString(context, "save_device_info")!!
            // The "" default for a missing key maps to null, so callers can tell that no record
            // was saved.
            return if (value.isNotEmpty()) {
                Gson().fromJson(value, DeviceInfoResponse.info::class.java)
            } else {
                null
            }
        }

        /**
         * 保存用户信息
         */
        fun saveUserInfo(context: Context, infoDto: UserInfoDto) {
            val jsonData = Gson().toJson(infoDto)
            putString(context, "save_user_info", jsonData)
        }

        /**
         * 获取用户信息
         */
        fun getUserData(context: Context): UserInfoDto? {
            val value = getString(context, "save_user_info")!!
            // Same rule as getDeviceData: no stored user JSON gives null, which isLogin also
            // checks through the raw string.
            return if (value.isNotEmpty()) {
                Gson().fromJson(value, UserInfoDto::class.java)
            } else {
                null
            }
        }

        /**
         * base64编码
         */
        fun saveAuthorization(context: Context, email: String, password: String): String {
            val creds: String = String.format("%s:%s", email, password)
            val auth = "Basic " + Base64.encodeToString(creds.toByteArray(), Base64.NO_WRAP)
            // Stored under "Authorization", which getToken reads back unchanged.
            Companion.putString(context, "Authorization", auth)
            return auth
        }


        fun getToken(context: Context): String {
            return getString(context, "Authorization")!!
        }

        fun getLoginPassword(context: Context): String {
            return getString(context, "login_password")!!
        }

        /**
         * Maps an index to one field of the saved device record as text; 0 is hwVersion, 4 motor
         * (read by getUIMotor) and 13 mBranchCode, while oxiThr and pedTar are numbers turned into
         * text with toString. No saved record, or an index outside 0..22, gives "".
         */
        fun getDeviceInfo(context: Context, value: Int): String {
            val info = getDeviceData(context) ?: return ""
            var data = ""
            when (value) {
                0 -> {
                    data = info.hwVersion
                }
                1 -> {
                    data = info.swVersion
                }
                2 -> {
                    data = info.sn
                }
                3 -> {
                    data = info.oxiThr.toString()
                }
                4 -> {
                    data = info.motor
                }
                5 -> {
                    data = info.fileList
                }
                6 -> {
                    data = info.mSPCPVer
                }
                7 -> {
                    data = info.mCurBuzzer
                }
                8 -> {
                    data = info.mLightingMode
                }
                9 -> {
                    data = info.mHeartRateHighThr
                }
                10 -> {
                    data = info.mHeartRateLowThr
                }
                11 -> {
                    data = info.mHeartRateSwitch
                }
                12 -> {
                    data = info.mOxiSwitch
                }
                13 -> {
                    data = info.mBranchCode
                }
                14 -> {
                    data = info.pedTar.toString()
                }
                15 -> {
                    data = info.mFileVer
                }
                16 -> {
                    data = info.btlVersion
                }
                17 -> {
                    data = info.mLightStr
                }
                18 -> {
                    data = info.model
                }
                19 -> {
                    data = info.mCurState
                }
                20 -> {
                    data = info.motionSwitch
                }
                21 -> {
                    data = info.noValueSwitch
                }
                22 -> {
                    data = info.noValueThr
                }
            }
            return data
        }

        /**
         * Index 3 returns expireAt, which isHttpRequest checks for emptiness; 4 and 5 turn
         * hasTrial and userId into text. No user record, or any other index, gives "".
         */
        fun getUserInfo(context: Context, value: Int): String {
            val info = getUserData(context) ?: return ""
            var data = ""
            when (value) {
                0 -> {
                    data = info.email
                }
                1 -> {
                    data = info.name
                }
                2 -> {
                    data = info.membership
                }
                3 -> {
                    data = info.expireAt
                }
                4 -> {
                    data = info.hasTrial.toString()
                }
                5 -> {
                    data = info.userId.toString()
                }
            }
            return data
        }


        /**
         * Status codes 256–263, 276 and 288–292 each overwrite one field; for example, 257 with
         * "90" sets oxiThr to 90 through toInt, which throws NumberFormatException on non-numeric
         * text. Any other code leaves the fields unchanged but still rewrites the record.
         */
        fun updateDeviceInfo(context: Context, statues: Int, value: String) {
            val info = getDeviceData(context)
            when (statues) {
                256 -> {
                    info!!.mOxiSwitch = value
                }
                257 -> {
                    info!!.oxiThr = value.toInt()
                }
                258 -> {
                    info!!.mHeartRateSwitch = value
                }
                259 -> {
                    info!!.mHeartRateLowThr = value
                }
                260 -> {
                    info!!.mHeartRateHighThr = value
                }
                261 -> {
                    info!!.motor = value
                }
                262 -> {
                    info!!.mCurBuzzer = value
                }
                263 -> {
                    info!!.mLightingMode = value
                }
                276 -> {
                    info!!.mLightStr = value
                }
                288 -> {
                    info!!.swVersion = value
                }
                289 -> {
                    info!!.sn = value
                }
                290 -> {
                    info!!.motionSwitch = value
                }
                291 -> {
                    info!!.noValueSwitch = value
                }
                292 -> {
                    info!!.noValueThr = value
                }

            }
            // Writes the whole record back, so only the targeted field differs from what was
            // stored.
            saveDeviceInfo(context, info!!)

        }


        fun getDeviceFileList(fileList: String): List<String> {
            // A plain split: "" gives a list holding one empty string, unlike getSaveDeviceList,
            // which returns an empty list.
            return fileList.split(",")
        }

        /**
         * values is the preference key, not the data; the string stored under it is split on
         * commas, and a missing or empty value gives an empty list.
         */
        fun getSaveDeviceList(context: Context, values: String): List<String> {
            val array = ArrayList<String>()

            val data = Companion.getString(context, values)!!

            if (TextUtils.isEmpty(data)) {
                return array
            }

            array.addAll(data.split(","))

            return array
        }


        fun getDeviceType(context: Context): Int? {
            val type = Companion.getInt(context, "connect_device_model")

            // A stored model of 10 is reported as 5; every other value passes through, including 0
            // when nothing is set.
            return if (type == 10) {
                5
            } else {
                type
            }

        }

        /**
         * 离线使用
         */
        fun isOfflineEnter(context: Context): Boolean {
            // Returns the negation of the stored flag, so it is true while "offline_enter" is
            // false or unset.
            return !Companion.getBoolean(context, "offline_enter")!!
        }

        /**
         * 脱机提醒开关
         */
        fun getDeviceOffline(context: Context): Boolean? {
            return Companion.getBoolean(context, "device_offline_switch")
        }

        fun getSaveDeviceName(context: Context): String {
            return Companion.getString(context, "save_device_name")!!
        }

        fun getStationDeviceName(context: Context): String {
            return Companion.getString(context, "save_station_name")!!
        }

        fun getBattery(context: Context): Int? {
            return Companion.getInt(context, "save_battery")
        }

        fun getMacAddress(context: Context): String {
            return Companion.getString(context, "save_device_mac")!!
        }

        fun getStationMacAddress(context: Context): String {
            return Companion.getString(context, "save_station_mac")!!
        }

        fun getDfuAddress(context: Context): String {
            return Companion.getString(context, "dfu_device_address")!!
        }

        fun getDfuDeviceName(context: Context): String {
            return Companion.getString(context, "dfu_device_name")!!
        }

        /**
         * True when the stored branch code is in LOOKEE_CODES, or when the device type is 3 after
         * getDeviceType's mapping of 10 to 5.
         */
        fun isLookeeDevice(context: Context): Boolean {
            val branchCode = Companion.getString(context, "device_branchCode")!!
            val type = Companion.getDeviceType(context)!!
            return LOOKEE_CODES.contains(branchCode) || type == 3
        }

        fun getUIMotor(context: Context): Int? {
            val motor = getDeviceInfo(context, 4)

            //兼容电机值为0的问题
            return if (!TextUtils.isEmpty(motor) && motor != "0") {
                val nowMotor = motor.toInt()
                if (O2Tools.isUIMotorO2Style(context) && nowMotor == 50) {
                    60
                } else {
                    nowMotor
                }
            } else {
                getLocationMotor(context)!!
            }

        }

        /**
         * 本地电机值，未设置时按设备类型取默认值
         */
        private fun getLocationMotor(context: Context): Int? {
            val level = Companion.getInt(context, "vibration_level")

            // 0 means no level was stored; device type 9 then defaults to 17, and any other type
            // defaults to 60.
            if (level == 0) {
                return when (getDeviceType(context)) {
                    9 -> {
                        17
                    }
                    else -> {
                        60
                    }
                }

            } else {
                return level
            }
        }


        fun isHttpRequest(context: Context): Boolean {
            // Index 3 is expireAt, whatever the variable name says. A request is allowed only when
            // all six checks pass, and && stops at the first one that fails.
            val hasTrial = getUserInfo(context, 3)
            return O2Tools.isNetworkConnected(context) &&
                    getSyncSwitch(context) &&
                    isLogin(context) && O2Tools.isHasTrial(context) &&
                    TextUtils.isEmpty(hasTrial).not() &&
                    !isLookeeDevice(context)
        }

        fun getSyncSwitch(context: Context): Boolean {
            // An unset backup switch reads as false, which makes isHttpRequest return false.
            return Companion.getBoolean(context, "backup_switch_state")!!
        }


        fun isLogin(context: Context): Boolean {
            // Logged in means a user record JSON is stored; clearAllConfig, or clearConfig on
            // "save_user_info", makes this false.
            val data = Companion.getString(context, "save_user_info")!!
            return data.isNotEmpty()
        }


        fun getFigureSwitch(context: Context): Boolean {
            return getBoolean(context, "save_figure_out")!!
        }

        /**
         * Each reminder switch reads false until it is set, and closeAllReminder writes false to
         * all four reminder keys and to the offline switch.
         */
        fun getSpO2Switch(context: Context): Boolean {
            return getBoolean(context, "spo2_reminder_switch")!!
        }

        fun getPrSwitch(context: Context): Boolean {
            return getBoolean(context, "pr_reminder_switch")!!
        }

        fun getNoValuesSwitch(context: Context): Boolean {
            return getBoolean(context, "no_values_reminder_switch")!!
        }

        fun getMotionSwitch(context: Context): Boolean {
            return getBoolean(context, "motion_reminder_switch")!!
        }


        fun getDownloadNumber(context: Context): Int {
            return getInt(context, "sleep_download_number")!!
        }

        fun getSoftwareVer(context: Context): String {
            return Companion.getString(context, "device_Software_Ver")!!
        }

        fun getSyncNumber(context: Context): Int {
            return Companion.getInt(context, "sync_finish_number")!!
        }

        fun getSyncTime(context: Context): String {
            // The stored Long defaults to 0 when "sync_finish_time" was never written, and
            // DateUtils turns it into the displayed text.
            return DateUtils.getSyncUpdatedTime(getLong(context, "sync_finish_time")!!)
        }

        fun getSn(context: Context): String {
            // Tries three sources in order, "save_device_sn", then "download_data_sn", then
            // OldWithUtils.getCloudSn(context, 0), and keeps the first non-empty value.
            var sn = Companion.getString(context, "save_device_sn")!!
            val downloadSN = Companion.getString(context, "download_data_sn")!!

            if (sn.isEmpty()) {
                sn = downloadSN
            }

            if (sn.isEmpty()) {
                sn = OldWithUtils.getCloudSn(context, 0)
            }
            LogUtils.e(this, "SN：$sn")

            return sn
        }

        /**
         * 关闭全部的提醒模块
         */
        fun closeAllReminder(context: Context) {
            // Five separate synchronous commits, one per switch; afterwards getSpO2Switch,
            // getPrSwitch, getMotionSwitch, getNoValuesSwitch and getDeviceOffline all read false.
            Companion.putBoolean(context, "spo2_reminder_switch", false)
            Companion.putBoolean(context, "pr_reminder_switch", false)
            Companion.putBoolean(context, "motion_reminder_switch", false)
            Companion.putBoolean(context, "no_values_reminder_switch", false)
            Companion.putBoolean(context, "device_offline_switch", false)
        }
    }

}
