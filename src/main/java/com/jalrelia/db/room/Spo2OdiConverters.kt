/*
 * Converts lists of Spo2Odi to and from JSON text with Gson, including the properties Room
 * ignores.
 */
package com.jalrelia.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Spo2OdiConverters {
    @TypeConverter
    fun stringToObject(value: String): List<Spo2Odi> {
        // The anonymous TypeToken keeps the element type, so elements come back as Spo2Odi.
        return Gson().fromJson(value, object : TypeToken<List<Spo2Odi>>() {}.type)
    }

    @TypeConverter
    fun objectToString(list: List<Spo2Odi>): String {
        return Gson().toJson(list)
    }
}
