/*
 * Room converters that store a List<ErrorEvent> as Gson JSON text and read it back.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ErrorEventConverters {
    @TypeConverter
    fun stringToObject(value: String?): List<ErrorEvent> {
        val listType = object : TypeToken<List<ErrorEvent>>() {}.type
        return Gson().fromJson(value, listType) ?:  listOf()
    }

    @TypeConverter
    fun objectToString(list: List<ErrorEvent>?): String = Gson().toJson(list) ?: ""
}
