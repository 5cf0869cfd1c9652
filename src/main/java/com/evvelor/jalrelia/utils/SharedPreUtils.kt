package com.evvelor.jalrelia.utils

import android.content.Context

/**
 * Small key/value store of the app shell (the cached ad and when it was shown or skipped), kept in
 * its own shared-preferences file.
 */
class SharedPreUtils {
    companion object {
        private const val PREF_NAME = "jalrelia_shared_pre"

        private fun pref(context: Context) =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun save(context: Context, key: String, value: String?) {
            pref(context).edit().putString(key, value).apply()
        }

        fun save(context: Context, key: String, value: Long) {
            pref(context).edit().putLong(key, value).apply()
        }

        /** The stored text, or null when the key was never saved. */
        fun readSharedString(context: Context, key: String): String? =
            pref(context).getString(key, null)

        /** The stored text, or "" when the key was never saved. */
        fun readString(context: Context, key: String): String =
            pref(context).getString(key, "") ?: ""

        /** The stored time in milliseconds, or 0 when the key was never saved. */
        fun readLong(context: Context, key: String): Long =
            pref(context).getLong(key, 0L)
    }
}
