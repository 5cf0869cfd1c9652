/*
 * Builds an edit block that deletes one entry, choosing the typed key from the reified type
 * argument T at the call site. Nothing is removed until the returned lambda is invoked with a
 * MutablePreferences.
 */
package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Data storeからキー値を削除する。
 * -----------------------------------------------------------------------------------------------
 * DateTypeが Int, Long, Float, Double, Boolean, String に含まれていて、それ以外の場合は、動作しません。
 * */
inline fun <reified T : Any> clearDataStoreByKey(keyValue: String): suspend (MutablePreferences) -> Unit = {
    val key: Preferences.Key<*> = when (T::class) {
        // T::class is compared with Kotlin classes, so clearDataStoreByKey<Int>("count") picks
        // intPreferencesKey("count"); the inline reified parameter is what makes T's class
        // available at runtime.
        Int::class -> {
            intPreferencesKey(keyValue)
        }
        Long::class -> {
            longPreferencesKey(keyValue)
        }
        String::class -> {
            stringPreferencesKey(keyValue)
        }
        Boolean::class -> {
            booleanPreferencesKey(keyValue)
        }
        Float::class -> {
            floatPreferencesKey(keyValue)
        }
        Double::class -> {
            doublePreferencesKey(keyValue)
        }
        else -> {
            // Any other T, for example Short, throws only when the lambda runs, not when it is
            // built.
            throw IllegalArgumentException("This type is not supported to the Data Store")
        }
    }
    it.remove(key)
}
