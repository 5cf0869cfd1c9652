package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 *
 * ---------------------------------------------------------------
 * @param type: 保存するDatatypeを入力します。
 * @param keyValue： Key Nameの入力、一意性を確保します。
 * [Data Type][Preferences Key Type]
 * Boolean --- booleanKey(name: String)
 * Double --- doubleKey(name: String)
 * Float --- floatKey(name: String)
 * Int --- intKey(name: String)
 * Long --- longKey(name: String)
 * String --- stringKey(name: String)
 *
 * Data storeからキー値を削除します。
 * */
fun clearDataStoreByKey(type: Any, keyValue: String): suspend (MutablePreferences) -> Unit = {
    val key = when (type) {
        is Int -> {
            // Only the runtime class of type picks the key kind; its value is ignored, so passing
            // 0 removes the Int key named keyValue.
            intPreferencesKey(keyValue)
        }
        is Long -> {
            longPreferencesKey(keyValue)
        }
        is String -> {
            stringPreferencesKey(keyValue)
        }
        is Boolean -> {
            booleanPreferencesKey(keyValue)
        }
        is Float -> {
            floatPreferencesKey(keyValue)
        }
        is Double -> {
            doublePreferencesKey(keyValue)
        }
        else -> {
            // This runs inside the returned lambda, so an unsupported type fails during the edit,
            // not when clearDataStoreByKey is called.
            throw IllegalArgumentException("This type is not supported to the Data Store")
        }
    }
    it.remove(key)
}
