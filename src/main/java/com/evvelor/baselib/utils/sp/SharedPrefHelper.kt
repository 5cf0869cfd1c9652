package com.evvelor.baselib.utils.sp

import android.content.Context
import android.content.SharedPreferences
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.utils.BasePrefUtils

/**
 * Reads and writes the app's shared preferences file, the same file BasePrefUtils uses.
 */
class SharedPrefHelper private constructor(context: Context) {

    private val pref: SharedPreferences =
        context.getSharedPreferences(BasePrefUtils.BASE_SHARED_PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(context: Context = BaseApplication.context): SharedPrefHelper {
            return SharedPrefHelper(context.applicationContext ?: context)
        }

        @JvmStatic
        fun removeStrPreferences(context: Context, key: String) {
            newInstance(context).pref.edit().remove(key).apply()
        }
    }

    /**
     * An empty string when the key is not set.
     */
    @JvmOverloads
    fun readStringValue(key: String, defValue: String = ""): String = pref.getString(key, defValue) ?: defValue

    @JvmOverloads
    fun readIntValue(key: String, defValue: Int = 0): Int = pref.getInt(key, defValue)

    @JvmOverloads
    fun readLongValue(key: String, defValue: Long = 0L): Long = pref.getLong(key, defValue)

    @JvmOverloads
    fun readBooleanValue(key: String, defValue: Boolean = false): Boolean = pref.getBoolean(key, defValue)

    /** Whether anything is stored under the key. */
    fun hasKey(key: String): Boolean = pref.contains(key)

    fun putStringValue(key: String, value: String?) {
        pref.edit().putString(key, value).apply()
    }

    fun putIntValue(key: String, value: Int) {
        pref.edit().putInt(key, value).apply()
    }

    fun putLongValue(key: String, value: Long) {
        pref.edit().putLong(key, value).apply()
    }

    fun putBooleanValue(key: String, value: Boolean) {
        pref.edit().putBoolean(key, value).apply()
    }
}
