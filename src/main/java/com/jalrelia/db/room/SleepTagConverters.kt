/*
 * Converts between JSON text and a list of SleepTag with Gson, for Room columns holding such
 * lists.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SleepTagConverters {
    @TypeConverter
    fun stringToObject(value: String): List<SleepTag> {
        val listType = object : TypeToken<List<SleepTag>>() {}.type
        // Gson yields null for empty input, which becomes an empty list here.
        return Gson().fromJson(value, listType) ?: emptyList()
    }

    @TypeConverter
    fun objectToString(list: List<SleepTag>): String {
        return Gson().toJson(list) ?: ""
    }
}
