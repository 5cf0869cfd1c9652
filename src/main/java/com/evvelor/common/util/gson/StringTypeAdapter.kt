/*
 * Gson String adapter, usable as a streaming TypeAdapter and as a tree serializer and
 * deserializer. The streaming read turns JSON null into an empty string.
 */
package com.evvelor.common.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type

class StringTypeAdapter : TypeAdapter<String?>(), JsonSerializer<String?>, JsonDeserializer<String?> {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: String?) {
        // Exceptions during writing are swallowed, so a failing write is dropped without any error
        // reaching the caller.
        try {
            if (value == null) {
                out.nullValue()
                return
            }
            out.value(value)
        } catch (ex: Exception) {

        }
    }

    @Throws(IOException::class)
    override fun read(jr: JsonReader): String {
        try {
            // A JSON null is consumed and becomes ""; any other token, including a number, is read
            // as text by nextString.
            if (jr.peek() === JsonToken.NULL) {
                jr.nextNull()
                return ""
            }
        } catch (ex: Exception) {

        }
        return jr.nextString()
    }

    override fun serialize(src: String?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // Unlike write, which emits JSON null, the tree path turns a null string into an empty
        // string.
        return if (src == null) JsonPrimitive("")
        else JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        return json?.asJsonPrimitive?.asString
    }
}
