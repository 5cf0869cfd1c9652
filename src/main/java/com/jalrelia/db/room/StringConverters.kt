/*
 * Keeps a list of strings in one Room text column as a JSON array and reads it back with Gson.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringConverters {

    @TypeConverter
    fun stringToObject(value: String): List<String> {
        val gson = Gson()
        // For example, the text ["a","b"] becomes listOf("a", "b"), and objectToString reverses
        // this.
        return gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun objectToString(list: List<String>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
