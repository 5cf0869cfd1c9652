/*
 * Gson adapter that writes a MedicalMetric as a JSON string holding its own JSON and reads such
 * strings back into MedicalMetric. Any other value passes through the context unchanged.
 */
package com.evvelor.common.util.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MedicalMetricStrictAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        // Every string element is tried as MedicalMetric JSON; when parsing throws or yields null,
        // the raw string is returned instead, so the result type depends on the string's content.
        return if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            // 先尝试反序列化为 MedicalMetric
            try {
                val mm: MedicalMetric? = Gson().fromJson(json.asString, MedicalMetric::class.java)
                mm ?: json.asString
            } catch (e: Exception) {
                // 如果不是 MedicalMetric 的JSON，保持原样字符串
                json.asString
            }
        } else {
            // 默认反序列化
            context.deserialize(json, typeOfT)
        }
    }

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return if (src is MedicalMetric) {
            // 序列化 MedicalMetric 为JSON字符串存储
            JsonPrimitive(Gson().toJson(src))
        } else {
            context.serialize(src)
        }
    }
}
