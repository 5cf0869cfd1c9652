package com.evvelor.common.util.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * One shared Gson; strings read as null come back as "" (StringTypeAdapter).
 */
object GsonUtil {

    @get:JvmName("gsonInstance")
    val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .registerTypeAdapter(String::class.java, StringTypeAdapter())
        .create()

    @JvmStatic
    fun getGson(): Gson? = gson

    /**
     * Null when [json] is null, empty or not of type [cls].
     */
    @JvmStatic
    fun <T> gson2Bean(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun bean2String(bean: Any?): String? {
        if (bean == null) return null
        return gson.toJson(bean)
    }

    /**
     * A JSON object of numbers as a map of Doubles. Empty when [json] is not such an object.
     */
    @JvmStatic
    fun gson2Maps(json: String?): Map<String, Double> {
        if (json.isNullOrEmpty()) return emptyMap()
        return try {
            Gson().fromJson<Map<String, Double>>(json, object : TypeToken<Map<String, Double>>() {}.type) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
