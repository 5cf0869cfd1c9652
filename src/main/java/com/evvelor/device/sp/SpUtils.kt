/*
 * Reads and writes one private SharedPreferences file, SpUtil, through static helpers that share a
 * lazily cached instance. Each put commits synchronously before it returns. Each get falls back to
 * a fixed default when the key is missing: an empty string, false or 0. The named accessors apply
 * these helpers to the constants in SpConfig, and two of them go through the application-wide
 * context.
 */
package com.evvelor.device.sp

import android.content.Context
import android.content.SharedPreferences
import com.evvelor.baselib.BaseApplication

/**
 * sp管理器
 */
class SpUtils {
    companion object {

        /**
         * Set on the first getSp call and kept for the life of the process, whatever Context later
         * callers pass.
         */
        private var sp: SharedPreferences? = null

        private fun getSp(context: Context): SharedPreferences? {
            if (sp == null) {
                sp = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE)
            }
            return sp
        }

        fun clearAllConfig(context: Context) {
            // Replaces the shared cache with a multi-process-mode handle, which every later get
            // and put then uses.
            sp = context.getSharedPreferences("SpUtil", Context.MODE_MULTI_PROCESS)
            val edit = sp!!.edit()
            edit.clear()
            // commit blocks until the emptied file is written.
            edit.commit()
        }

        /**
         * 写入sp
         */
        fun putString(context: Context, key: String, value: String) {
            val sp = getSp(context)
            val edit = sp!!.edit()
            edit.putString(key, value)
            edit.commit()
        }

        /**
         * 写入sp
         */
        fun putInt(context: Context, key: String, value: Int) {
            val sp = getSp(context)
            val edit = sp!!.edit()
            edit.putInt(key, value)
            edit.commit()
        }

        /**
         * 写入sp
         */
        fun putBoolean(context: Context, key: String, value: Boolean) {
            val sp = getSp(context)
            val edit = sp!!.edit()
            edit.putBoolean(key, value)
            edit.commit()
        }

        /**
         * 写入sp
         */
        fun putLong(context: Context, key: String, value: Long) {
            val sp = getSp(context)
            val edit = sp!!.edit()
            edit.putLong(key, value)
            edit.commit()
        }

        /**
         * 读取sp
         */
        fun getString(context: Context, key: String): String? {
            val sp = getSp(context)
            // A key that was never set reads as an empty string, the same as a stored empty value.
            return sp!!.getString(key, "")
        }

        /**
         * 读取sp
         */
        fun getBoolean(context: Context, key: String): Boolean? {
            val sp = getSp(context)
            return sp!!.getBoolean(key, false)
        }

        /**
         * 读取sp
         */
        fun getLong(context: Context, key: String): Long? {
            val sp = getSp(context)
            // A key that was never set reads as 0, as in getInt.
            return sp!!.getLong(key, 0)
        }

        /**
         * 读取sp
         */
        fun getInt(context: Context, key: String): Int? {
            val sp = getSp(context)
            return sp!!.getInt(key, 0)
        }

        /**
         * 读取离线开关
         */
        fun getDeviceOffline(context: Context): Boolean {
            // Returns false if the offline switch was never written.
            return getBoolean(context, DEVICE_OFFLINE_SWITCH) ?: false
        }

        /**
         * 获取设备震动情况
         */
        fun getLocationMotor(): Int {
            // Reads through BaseApplication.context, so callers need no Context; returns 0 until
            // saveLocationMotor stores a level.
            return getInt(BaseApplication.context, DEVICE_VIBRATION_LEVEL) ?: 0
        }

        /**
         * 保存设备震动
         */
        fun saveLocationMotor(deviceMotor: Int) {
            putInt(BaseApplication.context, DEVICE_VIBRATION_LEVEL, deviceMotor)
        }


        /**
         * 读取连续保存数据开关
         */
        fun getDashboardFigureReminderSwitch(context: Context): Boolean {
            // Reads save_figure_out and returns false when it is unset, like the SpO2 and
            // pulse-rate readers below.
            return getBoolean(context, SAVE_FIGURE_OUT) ?: false
        }

        /**
         * 读取血氧
         */
        fun getDashboardSpO2Switch(context: Context): Boolean {
            return getBoolean(context, SPO2_REMINDER_SWITCH) ?: false
        }

        /**
         * 读取脉率
         */
        fun getDashboardPrSwitch(context: Context): Boolean {
            return getBoolean(context, PR_REMINDER_SWITCH) ?: false
        }
    }
}
