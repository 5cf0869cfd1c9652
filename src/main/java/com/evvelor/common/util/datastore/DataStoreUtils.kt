/*
 * Wraps a Preferences DataStore, reached through the context's getBaseDataStore extension, with
 * typed put, get and remove operations keyed by plain strings. The generic entry points check the
 * runtime type of the value or default (String, Boolean, Float, Double, Int, Long) and pass it to
 * a typed helper, which builds a typed preferences key from the same name. Blocking variants wrap
 * the suspend edit or the first read in runBlocking, so the calling thread waits until DataStore
 * finishes. Async variants return a Flow that emits again whenever the stored preferences change.
 * String sets have their own blocking put and get.
 */
package com.evvelor.common.util.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.evvelor.common.kt.SingletonHolder
import com.evvelor.common.util.kt.getBaseDataStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Because the constructor is internal, code outside this module gets instances through the
 * companion SingletonHolder, which uses this constructor as its factory.
 */
class DataStoreUtils internal constructor(val context: Context) {
    val mContext = context

    /**
     * Blocks the calling thread until putAsyncData has finished its edit.
     */
    fun <T> putData(key: String, value: T) {
        runBlocking { putAsyncData(key, value) }
    }


    /**
     * The storage type comes from the runtime class of value, so putAsyncData("n", 3) writes under
     * intPreferencesKey("n"). A null value, a Set or any other class matches no branch and throws
     * IllegalArgumentException, so string sets must go through putStringSetData.
     */
    suspend fun <T> putAsyncData(key: String, value: T) {
        when (value) {
            is String -> putStringData(key, value)
            is Boolean -> putBooleanData(key, value)
            is Float -> putFloatData(key, value)
            is Double -> putDoubleData(key, value)
            is Int -> putIntData(key, value)
            is Long -> putLongData(key, value)
            else -> throw IllegalArgumentException("data store does not contain this type")
        }
    }

    /**
     * The default's runtime type decides which typed key is read, so it should match the type the
     * value was written with. A null default matches no branch and throws. The as T casts are
     * unchecked.
     */
    fun <T> getData(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is String -> getStringData(key, defaultValue) as T
            is Boolean -> getBooleanData(key, defaultValue) as T
            is Float -> getFloatData(key, defaultValue) as T
            is Double -> getDoubleData(key, defaultValue) as T
            is Int -> getIntData(key, defaultValue) as T
            is Long -> getLongData(key, defaultValue) as T
            else -> throw IllegalArgumentException("This type is not supported to the Data Store")
        }
    }

    /**
     * The returned flow maps each snapshot to the stored value, or to defaultValue when the key is
     * absent. Reading only happens when the caller collects it.
     */
    suspend fun <T> getAsyncData(key: String, defaultValue: T): Flow<T> {
        return when (defaultValue) {
            is String -> getStringAsyncData(key, defaultValue)
            is Boolean -> getBooleanAsyncData(key, defaultValue)
            is Float -> getFloatAsyncData(key, defaultValue)
            is Double -> getDoubleAsyncData(key, defaultValue)
            is Int -> getIntAsyncData(key, defaultValue)
            is Long -> getLongAsyncData(key, defaultValue)
            else -> throw IllegalArgumentException("This type is not supported to the Data Store")
        } as Flow<T>
    }

    /**
     * Removes every key in the underlying DataStore, including keys that were not written through
     * this class.
     */
    fun clearDataStore() {
        runBlocking {
            mContext.getBaseDataStore().edit { it.clear() }
        }
    }


    /**
     * The caller names the stored type explicitly. For example, clearDataStoreByKey<Long>("id")
     * removes longPreferencesKey("id"). Removing a key that is absent leaves the preferences
     * unchanged.
     */
    inline fun <reified T> clearDataStoreByKey(keyValue: String) {
        runBlocking {
            mContext.getBaseDataStore().edit {
                // The key type is chosen from the reified type argument
                when (T::class) {
                    Int::class -> it.remove(intPreferencesKey(keyValue))
                    Long::class -> it.remove(longPreferencesKey(keyValue))
                    String::class -> it.remove(stringPreferencesKey(keyValue))
                    Boolean::class -> it.remove(booleanPreferencesKey(keyValue))
                    Float::class -> it.remove(floatPreferencesKey(keyValue))
                    Double::class -> it.remove(doublePreferencesKey(keyValue))
                    else -> throw IllegalArgumentException("This type is not supported to the Data Store")
                }
            }
        }
    }

    /**
     * Only the runtime class of type is used, never its value. For example,
     * clearDataStoreByKey("id", 0L) removes the Long key "id", and a null type throws.
     */
    fun <T> clearDataStoreByKey(keyValue: String, type: T) {
        runBlocking {
            mContext.getBaseDataStore().edit {
                // The key type is chosen from the runtime type of the given value
                when (type) {
                    is Int -> it.remove(intPreferencesKey(keyValue))
                    is Long -> it.remove(longPreferencesKey(keyValue))
                    is String -> it.remove(stringPreferencesKey(keyValue))
                    is Boolean -> it.remove(booleanPreferencesKey(keyValue))
                    is Float -> it.remove(floatPreferencesKey(keyValue))
                    is Double -> it.remove(doublePreferencesKey(keyValue))
                    else -> throw IllegalArgumentException("This type is not supported to the Data Store")
                }
            }
        }

    }

    /**
     * Each put helper runs one atomic edit transaction and returns the Preferences snapshot that
     * the edit produced.
     */
    internal suspend fun putIntData(key: String, value: Int): Preferences {
        return mContext.getBaseDataStore().edit { it[intPreferencesKey(key)] = value }
    }

    internal suspend fun putLongData(key: String, value: Long): Preferences {
        return mContext.getBaseDataStore().edit { it[longPreferencesKey(key)] = value }
    }

    internal suspend fun putBooleanData(key: String, value: Boolean): Preferences {
        return mContext.getBaseDataStore().edit { it[booleanPreferencesKey(key)] = value }
    }

    internal suspend fun putDoubleData(key: String, value: Double): Preferences {
        return mContext.getBaseDataStore().edit { it[doublePreferencesKey(key)] = value }
    }

    internal suspend fun putFloatData(key: String, value: Float): Preferences {
        return mContext.getBaseDataStore().edit { it[floatPreferencesKey(key)] = value }
    }

    internal suspend fun putStringData(key: String, value: String): Preferences {
        return mContext.getBaseDataStore().edit { it[stringPreferencesKey(key)] = value }
    }

    /**
     * This is the only way to write a string set, because the generic put paths reject Set values.
     */
    fun putStringSetData(key: String, value: Set<String>) {
        runBlocking {
            mContext.getBaseDataStore().edit { it[stringSetPreferencesKey(key)] = value }
        }
    }

    /**
     * Each blocking getter reads the data flow, takes only its first emission (the current
     * snapshot) and returns. A missing key yields defaultValue. The parameter defaults here only
     * apply to direct calls, since getData always passes a value.
     */
    private fun getIntData(key: String, defaultValue: Int = 0): Int {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[intPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    private fun getLongData(key: String, defaultValue: Long = 0): Long {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[longPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    /**
     * The return type is nullable only because defaultValue may be null. getData always passes a
     * non-null String.
     */
    private fun getStringData(key: String, defaultValue: String? = null): String? {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[stringPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    private fun getBooleanData(key: String, defaultValue: Boolean = false): Boolean {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[booleanPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    private fun getFloatData(key: String, defaultValue: Float = 0f): Float {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[floatPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    private fun getDoubleData(key: String, defaultValue: Double = 0.0): Double {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[doublePreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    /**
     * Returns null when the key is missing and no default set is given.
     */
    fun getStringSetData(key: String, defaultValue: HashSet<String>? = null): Set<String>? {
        return runBlocking {
            mContext.getBaseDataStore().data.map { it[stringSetPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    // Read failures caused by I/O fall back to empty preferences, so the default value is emitted
    private suspend fun getIntAsyncData(key: String, defaultValue: Int = 0): Flow<Int> {
        // Any non-I/O exception is rethrown to the collector. After an I/O failure the upstream is
        // already finished, so the flow emits the default once and then completes instead of
        // tracking later changes.
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[intPreferencesKey(key)] ?: defaultValue }
    }

    private suspend fun getLongAsyncData(key: String, defaultValue: Long = 0): Flow<Long> {
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[longPreferencesKey(key)] ?: defaultValue }
    }

    private suspend fun getStringAsyncData(key: String, defaultValue: String? = null): Flow<String?> {
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[stringPreferencesKey(key)] ?: defaultValue }
    }

    /**
     * Both the default and the emitted values are nullable Boolean. When getAsyncData receives a
     * Boolean default, it never passes null.
     */
    private suspend fun getBooleanAsyncData(key: String, defaultValue: Boolean? = false): Flow<Boolean?> {
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[booleanPreferencesKey(key)] ?: defaultValue }
    }

    /**
     * Building the flow does no I/O and needs no suspension. The DataStore is read when the flow
     * is collected.
     */
    private fun getFloatAsyncData(key: String, defaultValue: Float = 0f): Flow<Float> {
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[floatPreferencesKey(key)] ?: defaultValue }
    }

    private fun getDoubleAsyncData(key: String, defaultValue: Double = 0.0): Flow<Double> {
        return mContext.getBaseDataStore().data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }
            .map { it[doublePreferencesKey(key)] ?: defaultValue }
    }


    /**
     * The companion extends SingletonHolder with the constructor reference as its factory, which
     * gives callers outside the module a way to obtain DataStoreUtils.
     */
    companion object : SingletonHolder<DataStoreUtils, Context>(::DataStoreUtils)

}
