/*
 * Room type converter that stores a DayErrorEvent list as a Gson JSON string.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DayErrorEventConverters {
    @TypeConverter
    fun stringToObject(value: String?): List<DayErrorEvent> {
        val listType = object : TypeToken<List<DayErrorEvent>>() {}.type
        // Gson yields null for null or empty input, which becomes an empty list. A null list is
        // stored as "null" and reads back empty.
        return Gson().fromJson(value, listType) ?: listOf()
    }

    @TypeConverter
    fun objectToString(list: List<DayErrorEvent>?): String {
        return Gson().toJson(list) ?: ""
    }
}
