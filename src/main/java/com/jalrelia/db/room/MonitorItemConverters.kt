/*
 * Lets Room store a List<MonitorItem> as one JSON string column, using Gson in both directions.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MonitorItemConverters {

    @TypeConverter
    fun stringToObject(value: String): List<MonitorItem> {
        // The TypeToken keeps the generic element type, so Gson builds MonitorItem objects rather
        // than maps.
        val listType = object : TypeToken<List<MonitorItem>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: List<MonitorItem>): String {
        val gSon = Gson()
        return gSon.toJson(list)
    }

}
