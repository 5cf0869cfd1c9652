/*
 * Wraps one SharedPreferences file named "SpUtil" with typed put and get helpers, plus shortcuts
 * for the setting keys defined alongside in this package. The preferences object is opened on
 * first use and cached in the companion. The Context passed first therefore decides the instance
 * that later calls use, until clearAllConfig replaces it. Every write uses commit, which saves
 * synchronously on the calling thread. Some shortcuts take no Context and read through
 * BaseApplication.context instead.
 */
package com.evvelor.device.o2

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication

class SpUtils {
    companion object{
        /**
         * Cached preferences shared by every call; it stays null until getSp or clearAllConfig
         * first runs.
         */
        private var sp: SharedPreferences? = null;
        private fun getSp(context: Context): SharedPreferences {
            if (sp == null) {
                sp = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
            }
            return sp!!
        }

        fun clearAllConfig(context: Context){
            // Reopens the file with MODE_MULTI_PROCESS, keeps that instance as the new cache, and
            // then clears every key synchronously.
            sp = context.getSharedPreferences("SpUtil", Context.MODE_MULTI_PROCESS)
            sp!!.edit().clear().commit()
        }

        fun putString(context: Context, key: String, value: String) {
            val sp = getSp(context)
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
         * Missing keys read as the defaults given in these getters ("" for strings, false, 0 and
         * 0). A missing reminder switch therefore reads as off, even though O2SettingValueConfig
         * defaults those switches to true.
         */
        fun getString(context: Context, key: String): String? {
            val sp = getSp(context)
            return sp.getString(key, "")
        }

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

        fun getDeviceOffline(context: Context) : Boolean {
            return (getBoolean(context, DEVICE_OFFLINE_SWITCH) ?: false)
        }

        fun getLocationMotor() : Int {
            // Reads the stored vibration level through the application context and gives 0 when
            // none has been saved.
            return (getInt(BaseApplication.context, DEVICE_VIBRATION_LEVEL) ?: 0)
        }

        fun saveLocationMotor(deviceMotor: Int) {
            putInt(BaseApplication.context, DEVICE_VIBRATION_LEVEL, deviceMotor)
        }

        fun getDashboardFigureReminderSwitch(context: Context) : Boolean {
            return (getBoolean(context, SAVE_FIGURE_OUT) ?: false)
        }

        fun getDashboardSpO2Switch(context: Context) : Boolean {
            return (getBoolean(context, SPO2_REMINDER_SWITCH) ?: false)
        }

        fun getDashboardPrSwitch(context: Context) : Boolean {
            return (getBoolean(context, PR_REMINDER_SWITCH) ?: false)
        }

        fun getNoValuesSwitch(context: Context) : Boolean {
            return (getBoolean(context, NO_VALUES_SWITCH) ?: false)
        }

        fun getMotionSwitch(context: Context) : Boolean {
            return (getBoolean(context, MOTION_REMINDER_SWITCH) ?: false)
        }

        fun getSoftwareVer(context: Context) : String {
            // An unsaved version reads as an empty string from the getString default.
            return getString(context, DEVICE_SOFTWARE_VER)!!
        }

        fun containsKey(context: Context, key: String): Boolean {
            val sp = getSp(context);
            return sp.contains(key)
        }

        fun clearUserInfo(context: Context) {
            LogUtils.d("清除4.x登录信息")
            // Clears by storing an empty string, so the key still exists and containsKey returns
            // true afterwards.
            putString(context, "save_user_info", "")
        }

        fun getUserInfo(context: Context) : String? {
            return getString(context, "save_user_info")
        }

        fun getPassword() : String? {
            return getString(BaseApplication.context, "login_password")
        }

        fun clearPassword(context: Context) {
            // As with clearUserInfo, the key stays with an empty value, and getPassword then
            // returns "".
            putString(context, "login_password", "")
        }

        fun getRemoteAuthorization() : String? {
            return getString(BaseApplication.context, "Authorization")
        }
    }

}
