/*
 * Lets Room store a list of SleepItem in one text column by turning it into JSON text and back
 * with Gson.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SleepItemConverters {

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds SleepItem objects rather than
     * generic maps.
     */
    @TypeConverter
    fun stringToObject(value: String): MutableList<SleepItem> {
        val listType = object: TypeToken<List<SleepItem>>(){}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun objectToString(list: MutableList<SleepItem>): String {
        return Gson().toJson(list)
    }
}
