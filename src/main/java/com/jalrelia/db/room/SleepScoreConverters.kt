/*
 * Converts a list of SleepScore to a JSON column value and back with Gson, turning a null result
 * from Gson into an empty list when reading.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SleepScoreConverters {

    @TypeConverter
    fun stringToObject(value: String?): List<SleepScore> {
        // A null value makes Gson return null, which the elvis turns into an empty list.
        return Gson().fromJson(value, object : TypeToken<List<SleepScore?>?>() {}.type) ?: emptyList()
    }

    @TypeConverter
    fun objectToString(list: List<SleepScore?>?): String {
        // Gson writes a null list as the text null, so the empty-string fallback applies only if
        // toJson itself returns null.
        return Gson().toJson(list) ?: ""
    }
}
